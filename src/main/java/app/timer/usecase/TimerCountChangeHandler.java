/*
 * Supplies three RxJava steps that follow a stopped timer, with kind choosing one. Kind 0 ignores
 * its input and returns the repository's running-manager count. Kind 1 turns that count into a
 * start or stop of the timer service. Any other kind loads the settings, vibrates if enabled,
 * plays the alarm sound and returns a Single of Unit. Only that last branch wraps its result in a
 * Single, while kind 1 returns a plain value.
 */
package app.timer.usecase;

import alarm.AlarmSoundInteractor;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import setting.SettingEntity;

public final class TimerCountChangeHandler implements io.reactivex.functions.Function {
    public final int kind;
    public final StopRunningTimer owner;

    public TimerCountChangeHandler(StopRunningTimer stopRunningTimer, int kind) {
        this.kind = kind;
        this.owner = stopRunningTimer;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    StopRunningTimer stopRunningTimer = owner;
                    Intrinsics.checkNotNullParameter(stopRunningTimer, "this$0");
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return stopRunningTimer.getTotalRunningTimerManager.timerRepository.getRunningTimerManagerCount();
                }
            case 1:
                {
                    StopRunningTimer stopRunningTimer = owner;
                    Integer count = (Integer) obj;
                    Intrinsics.checkNotNullParameter(stopRunningTimer, "this$0");
                    Intrinsics.checkNotNullParameter(count, "it");
                    TimerServiceControl serviceControl = stopRunningTimer.handleRunningTimerManagerCountChanges;
                    // Trace: count 1 gives 1 > 1 false and 1 >= 2 false, so the test is 1 and the
                    // service starts; count 0 gives 1 > 0 true, so it falls to the stop check.
                    int intValue = count;
                    // exactly one running timer manager starts the service, none stops it
                    if ((1 > intValue || intValue >= 2 ? 0 : 1) != 0) {
                        serviceControl.timerServiceInteractor.startService();
                    } else {
                        // Counts of 2 or more, and negative counts, leave the service untouched
                        // and return a fresh Object instead of Unit.
                        if (intValue != 0) {
                            return new Object();
                        }
                        serviceControl.timerServiceInteractor.stopService();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    StopRunningTimer stopRunningTimer = owner;
                    Intrinsics.checkNotNullParameter(stopRunningTimer, "this$0");
                    Intrinsics.checkNotNullParameter(obj, "it");
                    AlarmSettingsUseCase notifier = stopRunningTimer.notifyAfterTimerItemStopped;
                    // A null notifier fails here, before settings are loaded.
                    Objects.requireNonNull(notifier);
                    SettingEntity config = notifier.settingRepository.load();
                    // Vibration runs only when enabled, but the sound plays either
                    // way.
                    if (config.vibrationEnabled) {
                        notifier.vibrationInteractor.vibrate();
                    }
                    // Both halves of the volume pair must be Numbers; each is narrowed to a float
                    // for the VolumeConfig.
                    notifier.alarmSoundInteractor.play(new AlarmSoundInteractor.VolumeConfig(((Number) config.volume.getFirst()).floatValue(), ((Number) config.volume.getSecond()).floatValue()));
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return io.reactivex.Single.just(unit);
                }
        }
    }
}

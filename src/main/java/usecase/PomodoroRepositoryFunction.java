/*
 * Mapping steps for PomodoroUseCaseBundle, chosen by kind. Kind 0 maps a pomodoro to the
 * repository's running items for that pomodoro's manager id. Any other kind loads the settings and
 * vibrates at once if vibration is enabled. It then returns a SingleCreate around a TimerCallback
 * given the alert settings and the loaded settings.
 */
package usecase;

import java.util.Objects;

import app.dispatch.TimerCallback;
import entity.PomodoroRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import setting.SettingEntity;
import io.reactivex.internal.operators.single.SingleCreate;

public final class PomodoroRepositoryFunction implements Function {

    public final PomodoroUseCaseBundle owner;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroRepositoryFunction(PomodoroUseCaseBundle pomodoroUseCaseBundle, int n) {
        this.kind = n;
        this.owner = pomodoroUseCaseBundle;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            // Any kind other than 0 ignores its input after the null check.
            default: {
                PomodoroUseCaseBundle owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(t, "it");
                PomodoroAlertSettings alertSettings = owner.notifyAfterPomodoroItemStopped;
                Objects.requireNonNull(alertSettings);
                SettingEntity settings = alertSettings.settingRepository.load();
                // The vibration happens while apply runs, before the returned Single is
                // subscribed; settings are read once per call.
                if (settings.vibrationEnabled) {
                    alertSettings.vibrationInteractor.vibrate();
                }

                TimerCallback callback = new TimerCallback(alertSettings, settings, 17);
                return new SingleCreate<>(callback);
            }

            case 0: {
                PomodoroUseCaseBundle owner = this.owner;
                PomodoroRequest pomodoro = (PomodoroRequest) t;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(pomodoro, "it");
                GetTotalRunningPomoItem getTotalRunningPomoItem = owner.getTotalRunningPomoItem;
                Objects.requireNonNull(getTotalRunningPomoItem);
                // The repository's result for getRunningPomodoroItems is returned as is, with no
                // further mapping.
                return getTotalRunningPomoItem.pomodoroRepository.getRunningPomodoroItems(pomodoro.pomodoroManagerId);
            }
        }
    }
}

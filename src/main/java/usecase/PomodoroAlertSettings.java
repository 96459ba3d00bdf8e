/*
 * Groups the settings source with the vibration and alarm-sound interactors under one use case.
 * PomodoroUseCaseBundle receives an instance under the name notifyAfterPomodoroItemStopped. The
 * class runs no alert logic itself; each dependency is null-checked at construction and then
 * exposed as a public field.
 */
package usecase;

import alarm.AlarmSoundInteractor;
import alarm.VibrationInteractor;
import setting.SettingRepository;

public final class PomodoroAlertSettings extends usecase.UseCase {
    public SettingRepository settingRepository;
    public VibrationInteractor vibrationInteractor;
    public AlarmSoundInteractor alarmSoundInteractor;

    public PomodoroAlertSettings(SettingRepository settingRepository, VibrationInteractor vibrationInteractor, AlarmSoundInteractor alarmSoundInteractor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vibrationInteractor, "vibrationInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmSoundInteractor, "alarmSoundInteractor");
        this.settingRepository = settingRepository;
        this.vibrationInteractor = vibrationInteractor;
        this.alarmSoundInteractor = alarmSoundInteractor;
    }
}

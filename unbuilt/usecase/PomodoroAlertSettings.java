package usecase;

import alarm.AlarmSoundInteractor;
import alarm.VibrationInteractor;
import settings.SettingRepository;

/**
 * Settings, vibration and sound used to alert the user when an item stops; all three are required.
 */
public final class PomodoroAlertSettings extends android.support.v4.media.b_2 {
    public SettingRepository settingRepository;
    public VibrationInteractor vibrationInteractor;
    public AlarmSoundInteractor alarmSoundInteractor;

    public PomodoroAlertSettings(SettingRepository settingRepository, VibrationInteractor vibrationInteractor, AlarmSoundInteractor alarmSoundInteractor) {
        l5.d.d(settingRepository, "settingRepository");
        l5.d.d(vibrationInteractor, "vibrationInteractor");
        l5.d.d(alarmSoundInteractor, "alarmSoundInteractor");
        this.settingRepository = settingRepository;
        this.vibrationInteractor = vibrationInteractor;
        this.alarmSoundInteractor = alarmSoundInteractor;
    }
}

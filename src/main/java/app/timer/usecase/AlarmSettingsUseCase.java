package app.timer.usecase;

import alarm.AlarmSoundInteractor;
import alarm.VibrationInteractor;
import setting.SettingRepository;

/**
 * This class serves as a use case for alarm settings. It holds the setting repository
 * together with the vibration and alarm sound interactors.
 */
public final class AlarmSettingsUseCase extends usecase.UseCase {

    /**
     * Repository for managing application settings.
     */
    public SettingRepository settingRepository;

    /**
     * Interactor for managing vibration settings.
     */
    public VibrationInteractor vibrationInteractor;

    /**
     * Interactor for managing alarm sound settings.
     */
    public AlarmSoundInteractor alarmSoundInteractor;

    /**
     * Constructor for AlarmSettingsUseCase.
     *
     * @param settingRepository Repository for managing application settings.
     * @param vibrationInteractor Interactor for managing vibration settings.
     * @param alarmSoundInteractor Interactor for managing alarm sound settings.
     *
     * The constructor initializes a new instance of AlarmSettingsUseCase with
     * the provided setting repository, vibration interactor and alarm sound interactor.
     */
    public AlarmSettingsUseCase(SettingRepository settingRepository, VibrationInteractor vibrationInteractor, AlarmSoundInteractor alarmSoundInteractor) {
        // The three collaborators are stored as given, with no null check, so a null argument
        // surfaces only when a caller first uses that field.
        this.settingRepository = settingRepository;
        // Fields stay public and mutable, so any holder may swap the interactor after
        // construction; nothing here guards against that.
        this.vibrationInteractor = vibrationInteractor;
        this.alarmSoundInteractor = alarmSoundInteractor;
    }
}

/*
 * Saves settings synchronously through the repository.
 */
package usecase;

import setting.SettingEntity;
import setting.SettingRepository;

/** Saves the settings. */
public final class UpdateSetting {
    public final SettingRepository repository;

    public UpdateSetting(SettingRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes the repository's result back unchanged; nothing is mapped or scheduled.
     */
    public SettingEntity execute(SettingEntity setting) {
        return repository.save(setting);
    }
}

/*
 * Only keeps the settings repository; readers call its load through the field.
 */
package usecase;

import setting.SettingRepository;

/** Loads the saved settings. */
public final class GetSetting {
    public final SettingRepository repository;

    public GetSetting(SettingRepository repository) {
        this.repository = repository;
    }
}

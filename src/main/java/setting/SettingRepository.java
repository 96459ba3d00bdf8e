package setting;

/** Reads and writes the app settings. */
public interface SettingRepository {
    SettingEntity load();

    /**
     * Returns an entity, so a caller can continue with it without loading again.
     */
    SettingEntity save(SettingEntity settingEntity);
}

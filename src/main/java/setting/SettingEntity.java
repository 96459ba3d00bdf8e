package setting;

import kotlin.Pair;

/**
 * The saved settings: night mode, vibration and the alarm volume of the left and right channels.
 */
public final class SettingEntity {
    public final boolean nightMode;
    public final boolean vibrationEnabled;
    /**
     * First is the left channel, second the right; no range check on the values is done here.
     */
    public final Pair<Float, Float> volume;

    public SettingEntity(boolean nightMode, boolean vibrationEnabled, Pair<Float, Float> volume) {
        this.nightMode = nightMode;
        this.vibrationEnabled = vibrationEnabled;
        this.volume = volume;
    }
}

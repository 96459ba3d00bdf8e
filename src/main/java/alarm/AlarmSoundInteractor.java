package alarm;

/** Plays the alarm sound. */
public interface AlarmSoundInteractor {
    /**
     * Values are stored as passed; nothing here clamps them into 0 to 1.
     */
    void play(VolumeConfig volumeConfig);

    /** Volume of the left and right channels, 0 to 1. */
    final class VolumeConfig {
        public final float left;
        public final float right;

        public VolumeConfig(float left, float right) {
            this.left = left;
            this.right = right;
        }
    }
}

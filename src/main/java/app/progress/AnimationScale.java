package app.progress;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimationScale {
    /** The system animator duration scale; 1 when unset, 0 when animations are off. */
    public static float getScale(ContentResolver contentResolver) {
        // The 1.0 default covers devices where the setting was never written.
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }
}

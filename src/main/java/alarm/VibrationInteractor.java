/*
 * Looks up the vibrator service from the held context on each call and runs a single 1000 ms buzz;
 * when the service is missing, the call does nothing.
 */
package alarm;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Vibrates the device once when a timer or pomodoro item finishes. */
public class VibrationInteractor {
    public final Context context;

    public VibrationInteractor(Context context) {
        this.context = context;
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect exists from API 26 on; older devices take the plain millisecond overload
        // with the same length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(1000L);
        }
    }
}

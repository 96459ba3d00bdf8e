/*
 * Sends TimerService an Intent whose action asks it to show or hide its notification. Showing
 * starts the service as a foreground service through ContextCompat, and hiding sends a plain start
 * request with the other action.
 */
package service;

import android.content.Context;
import android.content.Intent;

import com.welrara.oras.timer.core.service.TimerService;

/** Starts TimerService's running notification while a timer runs, and hides it when none does. */
public class TimerServiceInteractor {
    public final Context context;

    public TimerServiceInteractor(Context context) {
        this.context = context;
    }

    public void startService() {
        Intent intent = new Intent(context, TimerService.class);
        intent.setAction("SHOW_NOTIFICATION");
        // On newer Android versions a service started this way must call startForeground soon
        // after it starts, or the system stops it.
        androidx.core.content.ContextCompat.startForegroundService(context, intent);
    }

    public void stopService() {
        Intent intent = new Intent(context, TimerService.class);
        intent.setAction("HIDE_NOTIFICATION");
        // A plain start request is used here, with no foreground start.
        context.startService(intent);
    }
}

/*
 * Sends intents to StopWatchService to show or hide its notification, using the stored context for
 * both; start goes through ContextCompat.startForegroundService, stop through a plain startService
 * call.
 */
package notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.welrara.oras.stopwatch.core.service.StopWatchService;

/** Shows and hides the stopwatch notification through StopWatchService. */
public final class StopWatchServiceInteractor {
    public final Context context;

    public StopWatchServiceInteractor(Context context) {
        this.context = context;
    }

    /**
     * On Android 8 and later this starts the service as a foreground service, which must then post
     * its notification within the platform's time limit.
     */
    public void start() {
        ContextCompat.startForegroundService(context, new Intent(context, StopWatchService.class).setAction("SHOW_NOTIFICATION"));
    }

    public void stop() {
        context.startService(new Intent(context, StopWatchService.class).setAction("HIDE_NOTIFICATION"));
    }
}

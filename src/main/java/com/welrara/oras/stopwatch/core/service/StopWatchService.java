/*
 * Handles service start commands by their action string, after the base class's onStartCommand has
 * run. HIDE_NOTIFICATION drops foreground status and stops the service. SHOW_NOTIFICATION, when
 * the helper reports the service is not running, creates a high-importance channel on Android O
 * and later. It then promotes the service to the foreground with an ongoing notification; tapping
 * it brings MainActivity to the front. The notificationManager and context fields are used in that
 * branch without a null check, so they must be set before such a command arrives. Returning
 * START_REDELIVER_INTENT asks the system to restart the service with the last delivered intent if
 * it is killed.
 */
package com.welrara.oras.stopwatch.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import app.service.StopWatchServiceBase;

import util.NavControllerHelper;

public final class StopWatchService extends StopWatchServiceBase 
{

    public NotificationManager notificationManager;
    public Context context;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, a null action or any other action string does nothing beyond the base
        // call.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "HIDE_NOTIFICATION": {
                        // Passing true also removes the foreground notification before the service
                        // stops itself.
                        stopForeground(true);
                        stopSelf();
                        break;
                    }
                    case "SHOW_NOTIFICATION": {
                        // The notification is posted only when this check is false. A repeated
                        // SHOW_NOTIFICATION while the helper sees the service running leaves
                        // things as they are.
                        if (!NavControllerHelper.isCounterServiceRunning(context, StopWatchService.class)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Channels exist only from API 26. Creating one again with the
                                // same id does not add a second channel.
                                notificationManager.createNotificationChannel(new NotificationChannel("STOPWATCH_SCHEDULED_NOTIFICATION_ID", "STOPWATCH_SCHEDULED_NOTIFICATION_NAME", NotificationManager.IMPORTANCE_HIGH));
                            }
                            // The builder's channel id must match the channel created above, or
                            // the notification has no channel on API 26 and later.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "STOPWATCH_SCHEDULED_NOTIFICATION_ID");
                            builder.setContentTitle("Oras StopWatch");
                            builder.setContentText("Stopwatch Ticking...");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            Intent notificationIntent = new Intent(context, MainActivity.class);
                            // This action string lets MainActivity tell a notification tap apart
                            // from other launches.
                            notificationIntent.setAction("samplecorp.oras.domain.stopwatch.interactor.StopWatchNotificationInteractor.ACTION");
                            // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                            // stacking a new instance.
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching
                            // pending intent is reused and its extras are replaced. Android 12 and
                            // later require a mutability flag to be given explicitly.
                            PendingIntent viewPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            builder.setContentIntent(viewPendingIntent);
                            builder.setAutoCancel(false);
                            // Ongoing plus no auto-cancel keeps the notification until
                            // stopForeground removes it.
                            builder.setOngoing(true);
                            builder.setOnlyAlertOnce(true);
                            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                            // Reposting under the same notification id replaces the earlier
                            // notification rather than adding one.
                            startForeground(10010, builder.build());
                        }
                    }
                }
            }
        }
        return START_REDELIVER_INTENT;
    }
}

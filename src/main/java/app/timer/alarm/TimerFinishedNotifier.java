/*
 * Posts one alarm-style notification each time a timer finishes. It makes sure the channel exists
 * before every post and prefixes the message with a running count of finishes for this instance.
 * Every post uses the same notification id, so each new finish replaces the shown notification.
 * Timers that are not stopped also get a full-screen intent. NotificationHelper holds the channel
 * setup and the builder configuration.
 */
package app.timer.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import timer.model.TimerEntity;

import interactor.TimerNotificationInteractor;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NotificationCompat;

public final class TimerFinishedNotifier extends TimerNotificationInteractor {
    public static final NotificationHelper Companion = new NotificationHelper(null);
    /**
     * Counts onTimerFinished calls on this instance; nothing in this class resets it.
     */
    public int finishedCount;
    public Context context;
    public NotificationManager notificationManager;

    public TimerFinishedNotifier(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getSystemService may return null; onTimerFinished then throws
        // UninitializedPropertyAccessException instead of posting.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onTimerFinished(Object o) {
       TimerEntity entity = (TimerEntity) o;
       // The count goes up before the text is built, so the first finish reads "1 " followed by
       // the finished-timer string, and the third reads "3 ...".
       this.finishedCount++;
       NotificationHelper companion = Companion;
       NotificationManager manager = this.notificationManager;
       if(manager != null) {
           // This runs before every post. Creating a channel whose id already exists does not add
           // a second channel.
           companion.createChannel(manager);
           NotificationManager notificationManager = this.notificationManager;
           if (notificationManager != null) {
               // The fixed id 10000 replaces the earlier notification rather than stacking another
               // one. A stopped timer passes false, so it gets no full-screen intent.
               notificationManager.notify(10000, (entity.isStopped() ?
                       companion.buildNotification(this.context, finishedCount + " " + context.getResources().getString(R.string.notification_message_timer_finished), false)
                       :
                       companion.buildNotification(this.context, finishedCount + " " + context.getResources().getString(R.string.notification_message_timer_finished), true)).build());
           }
           else {
               // throwUninitializedPropertyAccessException always throws, so the throw null after
               // it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
               throw null;
           }
       }
       else {
           Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
           throw null;
       }
    }

    /**
     * Stateless helper reached through the static Companion instance; its constructor argument is
     * ignored.
     */
    public static final class NotificationHelper {
        public NotificationHelper(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {}

        public final void createChannel(NotificationManager notificationManager) {
           // Notification channels exist only from API 26. On older versions the builder's channel
           // id has no effect.
           if(Build.VERSION.SDK_INT >= 26) {
               // IMPORTANCE_HIGH lets the notification make noise and peek.
               NotificationChannel channel = new NotificationChannel("TIMER_SCHEDULED_NOTIFICATION_ID",
                                       "TIMER_SCHEDULED_NOTIFICATION_NAME",
                                       NotificationManager.IMPORTANCE_HIGH);
               notificationManager.createNotificationChannel(channel);
           }
        }

        /**
         * Returns the builder rather than a Notification, so the caller must call build(). The
         * content intent opens MainActivity with a fixed action.
         */
        public final NotificationCompat.Builder buildNotification(Context context,
                                                 String message,
                                                 boolean hasStopAction) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TIMER_SCHEDULED_NOTIFICATION_ID");
            builder.setContentTitle("Oras Timer");
            builder.setContentText(message);
            builder.setSmallIcon(R.mipmap.ic_launcher);

            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("exampledev.oras.domain.timer.interactor.TimerNotificationInteractor.ACTION");

            // Request code 0 means every call reuses and updates a single PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);
            // Ongoing plus no auto-cancel means the notification cannot be swiped away and stays
            // after a tap. setOnlyAlertOnce keeps later updates to the same id silent while it is
            // still shown.
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);

            // unstopped timers also get a full-screen intent
            if(hasStopAction) {
                Intent fullScreenIntent = new Intent(context, MainActivity.class);
                fullScreenIntent.setAction("exampledev.oras.domain.timer.interactor.TimerNotificationInteractor.ACTION");
                // Request code 0 and an equal intent resolve to the same PendingIntent as the
                // content intent, refreshed by FLAG_UPDATE_CURRENT.
                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, fullScreenIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setFullScreenIntent(fullScreenPendingIntent, true);
            }

            return builder;
        }
    }
}

/*
 * Posts or refreshes one pomodoro notification. showNotification takes an update request and picks
 * a message: a fixed text for a stopped timer, or a counter line plus the first started or paused
 * session. It then hands the message to the shared NotificationFactory. The factory builds an
 * ongoing, high-priority alarm notification whose tap opens MainActivity with the request id,
 * adding a full-screen intent only for the stopped case. Posting reuses one notification id, so
 * each call replaces what is already shown.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import java.util.Iterator;

import app.pomodoro.interactor.PomodoroNotificationInteractor;
import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

public final class PomodoroNotifier extends PomodoroNotificationInteractor {
    public Context context;
    public NotificationManager notificationManager;
    /**
     * The factory has no fields, so one instance shared by every notifier builds its output from
     * the call's arguments alone.
     */
    public static final NotificationFactory factory = new NotificationFactory();


    public PomodoroNotifier(Context context) {
        this.context = context;
        // The system service is looked up once here, so the context must be usable when the
        // notifier is constructed.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void showNotification(Object any) {
        // The argument must be a PomodoroUpdateRequest: another type throws ClassCastException,
        // and null fails at the state check below.
        PomodoroUpdateRequest pomodoroUpdateRequest = (PomodoroUpdateRequest) any;

        NotificationCompat.Builder builder;

        // A stopped timer gets a fixed message and the full-screen intent; any other state shows
        // progress without it.
        if (pomodoroUpdateRequest.state == TimerState.STOP) {
            builder = factory.buildNotification(context, "...a pomo is done running", pomodoroUpdateRequest, true);
        } else {
            NotificationFactory factory = PomodoroNotifier.factory;
            Context context = this.context;
            String message;
            Object current;
            // first session that is running or paused
            Iterator iterator = pomodoroUpdateRequest.pomodoros.iterator();
            // This is a linear scan that stops at the first match; current stays null when no
            // session is started or paused, which selects the shorter message below.
            while (true) {
                if (!iterator.hasNext()) {
                    current = null;
                    break;
                }
                Object element = iterator.next();
                PomodoroRequest candidate = (PomodoroRequest) element;
                if (candidate.state == TimerState.START || candidate.state == TimerState.PAUSE) {
                    current = element;
                    break;
                }
            }
            PomodoroRequest session = (PomodoroRequest) current;
            if (session != null) {
                session.setTimeRanFormatted();
                // The first number is ceil(index / 2 + 0.5). With an integer index the division
                // truncates first, so index 3 gives 1, then 1.5, then 2, and index 0 gives 1. The
                // total is the list size halved with truncation, so 8 entries show 4 and 7 show 3.
                message = "Pomos " + (int) Math.ceil((double) (pomodoroUpdateRequest.currentIndexOfRunningPomodoro / 2) + 0.5D) + " / " + (pomodoroUpdateRequest.pomodoros.size() / 2)+"\n"+session.name + " " + session.getTimeRanFormatted();
            } else {
                // This is the same counter line without a session name, used when nothing is
                // started or paused.
                message = "Pomos " + (int) Math.ceil((double) (pomodoroUpdateRequest.currentIndexOfRunningPomodoro / 2) + 0.5D) + " / " + (pomodoroUpdateRequest.pomodoros.size() / 2);
            }
            builder = factory.buildNotification(context, message, pomodoroUpdateRequest, false);
        }

        // The fixed id makes every call replace the single posted notification instead of adding
        // another one.
        notificationManager.notify(10100, builder.build());
    }


    public static final class NotificationFactory {
        public final NotificationCompat.Builder buildNotification(Context context, String message, PomodoroUpdateRequest request, boolean showFullScreen) {
            // The channel id must name a channel registered with the system on platforms that use
            // notification channels, or the notification is not shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "POMODORO_SCHEDULED_NOTIFICATION_ID");
            builder.setContentTitle("Oras Pomodoro");
            builder.setContentText(message);
            builder.setSmallIcon(R.mipmap.ic_launcher);

            PendingIntent pendingIntent = buildPendingIntent(context, request);
            builder.setContentIntent(pendingIntent);
            // Because it is ongoing and not auto-cancelled, the notification stays until code
            // cancels it, and alerting only once keeps later updates under the same id from
            // sounding again.
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);

            // Public visibility shows the full text on the lock screen.
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);

            // Only the stopped case passes true; the second argument marks the full-screen intent
            // as high priority, matching the priority and alarm category set above.
            if (showFullScreen) {
                Intent fullScreenIntent = new Intent(context, MainActivity.class);
                fullScreenIntent.setAction("welrara.oras.domain.pomodoro.interactor.PomodoroNotificationInteractor.ACTION");
                if (request != null) {
                    fullScreenIntent.putExtra("POMODORO_MANAGER_ID", request.id);
                }
                // This intent has the same component, action and request code 0 as the content
                // intent, so both resolve to one PendingIntent, and FLAG_UPDATE_CURRENT overwrites
                // its extras with this request's id.
                PendingIntent fullscreenPendingIntent = PendingIntent.getActivity(context, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                builder.setFullScreenIntent(fullscreenPendingIntent, true);
            }
            return builder;
        }

        public final PendingIntent buildPendingIntent(Context context, PomodoroUpdateRequest request) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("welrara.oras.domain.pomodoro.interactor.PomodoroNotificationInteractor.ACTION");
            // A null request yields an intent without the manager id extra.
            if (request != null) {
                intent.putExtra("POMODORO_MANAGER_ID", request.id);
            }

            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
    }
}

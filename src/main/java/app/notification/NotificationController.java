/*
 * Asks the pomodoro service to show or hide its notification by starting that service with an
 * intent whose action string names the request. Both methods build an intent for the same service
 * class and differ only in that action, so the service must handle both actions.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;

import com.welrara.oras.pomodoro.core.service.PomodoroService;

import interactor.PomodoroServiceInteractor;

public final class NotificationController implements PomodoroServiceInteractor {
    public Context context;

    public NotificationController(Context context) {
        this.context = context;
    }

    @Override
    public void showNotification() {
        Intent intent = new Intent(context, PomodoroService.class);
        intent.setAction("SHOW_NOTIFICATION");
        context.startService(intent);
    }

    @Override
    public void hideNotification() {
        Intent intent = new Intent(context, PomodoroService.class);
        intent.setAction("HIDE_NOTIFICATION");
        context.startService(intent);
    }
}

/*
 * Wraps a notification interactor typed to PomodoroUpdateRequest. Its showNotification returns a
 * SingleCreate built around a TimerCallback that holds this use case and the given params.
 */
package usecase;

import app.dispatch.TimerCallback;
import entity.PomodoroUpdateRequest;
import app.pomodoro.interactor.PomodoroNotificationInteractor;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;

public final class ShowPomodoroNotificationUseCase extends UseCase {

    public PomodoroNotificationInteractor<PomodoroUpdateRequest> pomodoroNotificationInteractor;

    public static final class NotificationParams {
        public PomodoroUpdateRequest pomodoroManagerEntity;

        public NotificationParams(PomodoroUpdateRequest pomodoroManagerEntity) {
            this.pomodoroManagerEntity = pomodoroManagerEntity;
        }
    }

    public ShowPomodoroNotificationUseCase(PomodoroNotificationInteractor<PomodoroUpdateRequest> pomodoroNotificationInteractor) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroNotificationInteractor, "pomodoroNotificationInteractor");
        this.pomodoroNotificationInteractor = pomodoroNotificationInteractor;
    }

    public Single<PomodoroUpdateRequest> showNotification(NotificationParams params) {
        // The callback is only built here; SingleCreate runs it once per subscriber, not when
        // showNotification is called.
        TimerCallback callback = new TimerCallback(this, params, 20);
        return new SingleCreate<>(callback);
    }
}

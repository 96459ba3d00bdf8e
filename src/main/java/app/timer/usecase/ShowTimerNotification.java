/*
 * Pairs a notification interactor typed to TimerEntity with the GetTimer use case. The constructor
 * rejects a null for either argument, so later code can read both fields without checking them
 * again.
 */
package app.timer.usecase;

import interactor.TimerNotificationInteractor;
import timer.model.TimerEntity;

public final class ShowTimerNotification extends usecase.UseCase {
    public GetTimer getTimer;
    public TimerNotificationInteractor<TimerEntity> timerNotificationInteractor;

     public ShowTimerNotification(TimerNotificationInteractor<TimerEntity> timerNotificationInteractor, GetTimer getTimer) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerNotificationInteractor, "timerNotificationInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimer, "getTimer");
        this.timerNotificationInteractor = timerNotificationInteractor;
        this.getTimer = getTimer;
    }
}

/*
 * Wraps the timer alarm interactor and rejects a null one at construction. TimerChainFunction
 * hands this object to the mapper in its first case.
 */
package app.timer.usecase;

import interactor.TimerAlarmInteractor;

public final class TimerAlarmScheduler extends usecase.UseCase {
    public TimerAlarmInteractor timerAlarmInteractor;

     public TimerAlarmScheduler(TimerAlarmInteractor timerAlarmInteractor) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAlarmInteractor, "timerAlarmInteractor");
        this.timerAlarmInteractor = timerAlarmInteractor;
    }
}

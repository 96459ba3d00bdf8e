package app.timer.usecase;

import interactor.TimerAlarmInteractor;

/**
 * Holds the alarm interactor used for scheduling timer alarms; null fails.
 */
public final class TimerAlarmScheduler extends android.support.v4.media.ViewModel {
    public TimerAlarmInteractor timerAlarmInteractor;

     public TimerAlarmScheduler(TimerAlarmInteractor timerAlarmInteractor) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAlarmInteractor, "timerAlarmInteractor");
        this.timerAlarmInteractor = timerAlarmInteractor;
    }
}

package app.timer.usecase;

import interactor.TimerAlarmInteractor;

/**
 * Holds the alarm interactor used for scheduling timer alarms; null fails.
 */
public final class TimerAlarmScheduler extends android.support.v4.media.b_2 {
    public TimerAlarmInteractor timerAlarmInteractor;

     public TimerAlarmScheduler(TimerAlarmInteractor timerAlarmInteractor) {
        super();
        l5.d.d(timerAlarmInteractor, "timerAlarmInteractor");
        this.timerAlarmInteractor = timerAlarmInteractor;
    }
}

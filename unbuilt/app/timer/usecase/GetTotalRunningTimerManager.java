package app.timer.usecase;

import l5.Intrinsics;
import repository.TimerRepository;

/**
 * Holds the repository that TimerCountChangeHandler kind 0 queries for the running-manager count.
 */
public final class GetTotalRunningTimerManager extends android.support.v4.media.b_2 {

    public TimerRepository timerRepository;

    public GetTotalRunningTimerManager(TimerRepository timerRepository) {
        Intrinsics.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

package app.timer.usecase;

import l5.Intrinsics;
import repository.TimerRepository;

/**
 * Holds the repository that kind 0 steps of FindTimerItem and ChangeTimerItemState query for
 * running-item counts.
 */
public final class GetTotalRunningTimerItem extends android.support.v4.media.b_2 {

    public TimerRepository timerRepository;

    public GetTotalRunningTimerItem(TimerRepository timerRepository) {
        Intrinsics.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

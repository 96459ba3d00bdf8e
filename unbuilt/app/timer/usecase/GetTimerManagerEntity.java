package app.timer.usecase;

import l5.Intrinsics;
import repository.TimerRepository;

/**
 * Wraps the repository used to load timer manager entities; rejects a null repository.
 */
public final class GetTimerManagerEntity extends android.support.v4.media.b_2 {

    public TimerRepository timerRepository;

    public GetTimerManagerEntity(TimerRepository timerRepository) {
        Intrinsics.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

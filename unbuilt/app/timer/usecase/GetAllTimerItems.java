package app.timer.usecase;

import repository.TimerRepository;

/**
 * Wraps the repository used to load every timer item of a manager.
 */
public final class GetAllTimerItems extends android.support.v4.media.b_2 {
    public TimerRepository timerRepository;

     public GetAllTimerItems(TimerRepository timerRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

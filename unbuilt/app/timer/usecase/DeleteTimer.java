package app.timer.usecase;

import repository.TimerRepository;

/**
 * Holds the repository used to delete timers; null fails.
 */
public final class DeleteTimer extends android.support.v4.media.b_2 {
    public TimerRepository timerRepository;

     public DeleteTimer(TimerRepository timerRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

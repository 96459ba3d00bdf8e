package app.timer.usecase;

import repository.TimerRepository;

/**
 * Thin holder for a timer repository; construction fails on null.
 */
public final class TimerRepositoryUseCase extends android.support.v4.media.b_2 {
    public TimerRepository timerRepository;

     public TimerRepositoryUseCase(TimerRepository timerRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

/*
 * Carries a non-null timer repository; TimerManagerPlaybackHandler reads its timerRepository field
 * directly to load a manager's timer items.
 */
package app.timer.usecase;

import repository.TimerRepository;

public final class GetAllTimerItems extends usecase.UseCase {
    public TimerRepository timerRepository;

     public GetAllTimerItems(TimerRepository timerRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

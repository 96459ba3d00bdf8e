/*
 * Holds a non-null timer repository for a use case; the constructor rejects a null argument before
 * storing it.
 */
package app.timer.usecase;

import repository.TimerRepository;

public final class DeleteTimer extends usecase.UseCase {
    public TimerRepository timerRepository;

     public DeleteTimer(TimerRepository timerRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

/*
 * Wraps a timer repository for a use case and rejects null at construction; it adds no operations
 * of its own.
 */
package app.timer.usecase;

import repository.TimerRepository;

public final class TimerRepositoryUseCase extends usecase.UseCase {
    public TimerRepository timerRepository;

     public TimerRepositoryUseCase(TimerRepository timerRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

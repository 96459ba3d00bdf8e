/*
 * Holds the repository that TimerCountChangeHandler queries for the number of running timer
 * managers; the constructor rejects null.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import repository.TimerRepository;

public final class GetTotalRunningTimerManager extends usecase.UseCase {

    public TimerRepository timerRepository;

    public GetTotalRunningTimerManager(TimerRepository timerRepository) {
        Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

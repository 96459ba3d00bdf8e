package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import repository.TimerRepository;

/**
 * Wraps the repository used to load the total run time of a timer manager; rejects a null repository.
 */
public final class GetTimerManagerTotalTime extends usecase.UseCase {

    public TimerRepository timerRepository;

    public GetTimerManagerTotalTime(TimerRepository timerRepository) {
        // Checked before assignment, so this constructor never stores a null repository.
        Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

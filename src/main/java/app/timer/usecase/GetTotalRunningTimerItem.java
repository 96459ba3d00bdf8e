/*
 * Holds the repository that the start and stop flows query directly for the number of running
 * items under a manager; null is rejected.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import repository.TimerRepository;

public final class GetTotalRunningTimerItem extends usecase.UseCase {

    public TimerRepository timerRepository;

    public GetTotalRunningTimerItem(TimerRepository timerRepository) {
        Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import repository.TimerRepository;

/**
 * Wraps the repository used to load timer manager entities; rejects a null repository.
 */
public final class GetTimerManagerEntity extends android.support.v4.media.ViewModel {

    public TimerRepository timerRepository;

    public GetTimerManagerEntity(TimerRepository timerRepository) {
        Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
}

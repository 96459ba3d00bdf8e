/*
 * Fetches a timer manager by id and then chains a second asynchronous step built from this use
 * case, so the result arrives only after both steps finish. The same fetch-then-flat-map chain is
 * repeated inline by TimerChainFunction case 1 and TimerUpdateFunction case 0. Both pass a
 * GetTimerManagerWithTimerItems to the same PomodoroMapper case 23, so a change to this chain must
 * be made there as well.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

import java.util.Objects;

public final class GetTimerManagerWithTimerItems extends usecase.UseCase {
    public GetAllTimerItems getAllTimerItems;
    public TimerRepository timerRepository;

     public GetTimerManagerWithTimerItems(TimerRepository timerRepository, GetAllTimerItems getAllTimerItems) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAllTimerItems, "getAllTimerItems");
        this.timerRepository = timerRepository;
        this.getAllTimerItems = getAllTimerItems;
    }

    public io.reactivex.Single<TimerManagerEntity> execute(TimerManagerIdParams timerManagerIdParams) {
        io.reactivex.Single timerManagerSingle = this.timerRepository.getTimerManagerById(timerManagerIdParams.timerManagerId);
        PomodoroMapper mapper = new PomodoroMapper(this, 23);
        Objects.requireNonNull(timerManagerSingle);
        // A flat-map rather than a map, because the mapper returns another Single whose value
        // becomes the result; an error from either step ends the chain.
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(timerManagerSingle, mapper);
    }

    public static final class TimerManagerIdParams {
        public int timerManagerId;

        public TimerManagerIdParams(int timerManagerId) {
            this.timerManagerId = timerManagerId;
        }
    }
}

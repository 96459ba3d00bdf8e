package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import timer.model.TimerEntity;
import repository.TimerRepository;

import java.util.Objects;

/**
 * Deletes one timer item through the repository (the view models hold it as deleteTimer) and
 * passes the result through a mapper that receives the original params.
 */
public final class DeleteTimerItem extends usecase.UseCase {
    public TimerRepository timerRepository;

     public DeleteTimerItem(TimerRepository timerRepository) {
        super();
        // A null repository is rejected here, at construction, rather than on the first execute.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }

    /**
     * The returned single fails or stays empty exactly as the repository single does; the mapper
     * runs only on a value.
     */
    public io.reactivex.Single<TimerEntity> execute(TimerParams timerParams) {
        // A null timerParams fails here, before the mapper is built; the entity itself is passed
        // on unchecked.
        io.reactivex.Single deleteSingle = this.timerRepository.deleteTimer(timerParams.timerEntity);
        PomodoroMapper mapper = new PomodoroMapper(timerParams, 21);
        // The null check happens after the mapper is built but before wrapping, so a null
        // repository result fails here.
        Objects.requireNonNull(deleteSingle);
        // The mapper runs once per value the repository single emits, for each subscription.
        return new io.reactivex.internal.operators.single.SingleMap<>(deleteSingle, mapper);
    }

    public static final class TimerParams {
        public TimerEntity timerEntity;

        public TimerParams(TimerEntity timerEntity) {
            this.timerEntity = timerEntity;
        }
    }
}

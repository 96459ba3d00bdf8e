package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

import java.util.Objects;

/**
 * Deletes a timer manager through the repository (the view models hold it as deleteTimerManager)
 * and maps the result together with the original params.
 */
public final class DeleteTimerManager extends usecase.UseCase {
    public TimerRepository timerRepository;

     public DeleteTimerManager(TimerRepository timerRepository) {
        super();
        // A null repository fails at construction, so execute never needs to check it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }

    /**
     * Empty or failing repository results go through unchanged; the mapper runs only after a
     * successful delete.
     */
    public io.reactivex.Single<TimerManagerEntity> execute(TimerManagerParams timerManagerParams) {
        // A null params object fails here; the manager entity inside it goes to the repository
        // unchecked.
        io.reactivex.Single deleteSingle = this.timerRepository.deleteTimerManager(timerManagerParams.timerManagerEntity);
        // Same mapper class as timer deletion, with a different kind; keep each kind paired with
        // its own use case.
        PomodoroMapper mapper = new PomodoroMapper(timerManagerParams, 22);
        // The null check runs before wrapping, so a null repository single fails here instead of
        // inside the chain.
        Objects.requireNonNull(deleteSingle);
        // Nothing is mapped until the returned single is subscribed.
        return new io.reactivex.internal.operators.single.SingleMap<>(deleteSingle, mapper);
    }

    public static final class TimerManagerParams {
        public TimerManagerEntity timerManagerEntity;

        public TimerManagerParams(TimerManagerEntity timerManagerEntity) {
            this.timerManagerEntity = timerManagerEntity;
        }
    }
}

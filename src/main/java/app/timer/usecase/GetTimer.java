/*
 * Loads one timer by integer id straight from the repository, and the constructor rejects a null
 * repository. TimerSaveFunction reaches this object's repository directly instead of calling
 * execute.
 */
package app.timer.usecase;

import timer.model.TimerEntity;
import repository.TimerRepository;

public final class GetTimer extends usecase.UseCase {
    public TimerRepository timerRepository;

     public GetTimer(TimerRepository timerRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
    /**
     * No mapping or fallback is added, so a repository error reaches the subscriber unchanged.
     */
    public io.reactivex.Single<TimerEntity> execute(TimerIdParams timerIdParams) {
        return this.timerRepository.getTimer(timerIdParams.timerId);
    }

    public static final class TimerIdParams {
        public int timerId;

        public TimerIdParams(int timerId) {
            this.timerId = timerId;
        }
    }
}

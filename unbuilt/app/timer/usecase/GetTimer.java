package app.timer.usecase;

import timer.model.TimerEntity;
import repository.TimerRepository;

public final class GetTimer extends android.support.v4.media.b_2 {
    public TimerRepository timerRepository;

     public GetTimer(TimerRepository timerRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }
    /**
     * Returns the repository single as is, with no mapping or null check.
     */
    public i4.l_2<TimerEntity> execute(TimerIdParams timerIdParams) {
        return this.timerRepository.getTimer(timerIdParams.timerId);
    }

    public static final class TimerIdParams {
        public int timerId;

        public TimerIdParams(int timerId) {
            this.timerId = timerId;
        }
    }
}

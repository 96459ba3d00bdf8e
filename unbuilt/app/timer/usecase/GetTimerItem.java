package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import timer.model.TimerEntity;
import repository.TimerRepository;

import java.util.Objects;

/**
 * Loads one timer item from the repository and passes it through a mapper that receives the
 * original params.
 */
public final class GetTimerItem extends android.support.v4.media.b_2 {
    public TimerRepository timerRepository;

     public GetTimerItem(TimerRepository timerRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        this.timerRepository = timerRepository;
    }

    /**
     * The returned single fails or stays empty exactly as the repository single does; the mapper
     * runs only on a value.
     */
    public i4.l_2<TimerEntity> execute(TimerParams timerParams) {
        i4.l_2 timerItemSingle = this.timerRepository.getTimerItem(timerParams.timerEntity);
        PomodoroMapper mapper = new PomodoroMapper(timerParams, 21);
        // The null check happens after the mapper is built but before wrapping, so a null
        // repository result fails here.
        Objects.requireNonNull(timerItemSingle);
        return new v4.i_2<>(timerItemSingle, mapper);
    }

    public static final class TimerParams {
        public TimerEntity timerEntity;

        public TimerParams(TimerEntity timerEntity) {
            this.timerEntity = timerEntity;
        }
    }
}

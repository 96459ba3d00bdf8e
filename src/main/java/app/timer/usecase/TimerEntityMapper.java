package app.timer.usecase;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

public final class TimerEntityMapper implements Function, Predicate {

    public final int kind;

    public final TimerEntity timerEntity;

    @Override
    public Object apply(Object object) {
        // Every kind returns the held timer entity; the input is only cast, and a wrong input type
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                TimerEntity this$0 = timerEntity;
                TimerManagerEntity entity = (TimerManagerEntity) object;

                return this$0;
            case 1:
                TimerEntity timerEntity = this.timerEntity;
                TimerManagerEntity entity2 = (TimerManagerEntity) object;

                return timerEntity;
            case 3:
                TimerEntity entity3 = this.timerEntity;

                return entity3;
            case 4:
                TimerEntity e = this.timerEntity;
                TimerManagerEntity m = (TimerManagerEntity) object;

                return e;
            case 5:
                TimerEntity e2 = this.timerEntity;

                return e2;
            case 6:
                TimerEntity ent = this.timerEntity;

                return ent;
            default:
                TimerEntity e3 = this.timerEntity;
                // The default kind casts its input to Integer, so it must follow a count-producing
                // step.
                Integer in2 = (Integer) object;

                return e3;
        }
    }

    public TimerEntityMapper(TimerEntity timerEntity, int kind) {
        this.kind = kind;
        this.timerEntity = timerEntity;
    }

    @Override
    public boolean test(Object object) {
        TimerEntity timerEntity = this.timerEntity;
        TimerEntity it = (TimerEntity) object;

        // This test keeps only timers whose id differs from the held entity, which filters that
        // entity out of a list.
        return it.id != timerEntity.id;
    }
}

/*
 * An RxJava function and predicate that both work from one held TimerEntity. As a function, every
 * kind emits that held entity whatever the input. The kinds differ only in the cast: kinds 0, 1
 * and 4 expect a TimerManagerEntity, kinds 3, 5 and 6 do no cast, and every other kind expects an
 * Integer. As a predicate, it keeps every entity whose id differs from the held one.
 */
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
        // Kind 2 and any kind above 6 reach default. A non-Integer input there throws
        // ClassCastException.
        switch (kind) {
            case 0:
                TimerEntity heldEntity = timerEntity;
                TimerManagerEntity entity = (TimerManagerEntity) object;

                return heldEntity;
            case 1:
                TimerEntity timerEntity = this.timerEntity;
                TimerManagerEntity entity2 = (TimerManagerEntity) object;

                return timerEntity;
            case 3:
                TimerEntity entity3 = this.timerEntity;

                return entity3;
            case 4:
                TimerEntity entity4 = this.timerEntity;
                TimerManagerEntity manager = (TimerManagerEntity) object;

                return entity4;
            case 5:
                TimerEntity entity5 = this.timerEntity;

                return entity5;
            case 6:
                TimerEntity entity6 = this.timerEntity;

                return entity6;
            default:
                TimerEntity entity7 = this.timerEntity;
                Integer count = (Integer) object;

                return entity7;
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

        // With a held id of 4, entities with ids 3 and 5 pass and an entity with id 4 is dropped.
        return it.id != timerEntity.id;
    }
}

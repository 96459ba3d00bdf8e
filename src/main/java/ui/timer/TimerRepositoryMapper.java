/*
 * Rx mapping function that forwards each value to one conversion of mapper.TimerModelMapper,
 * picked by kind: kinds 0 and 1 turn a manager entity into a manager model, 2 turns a timer model
 * into an entity, and any other kind turns a timer entity into a timer model.
 */
package ui.timer;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import io.reactivex.functions.Function;

import mapper.TimerModelMapper;

import timer.TimerModel;

public final class TimerRepositoryMapper implements Function {
    public final TimerModelMapper repository;

    public TimerRepositoryMapper(
        final TimerModelMapper repository,
        final int kind
    ) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object data) {
        final Object value;

        // The cast follows kind, so a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                value = this.repository.toTimerManagerModel(
                    (TimerManagerEntity) data
                );

                break;
            case 1:
                value = this.repository.toTimerManagerModel(
                    (TimerManagerEntity) data
                );

                break;
            case 2:
                value = this.repository.toTimerEntity(
                    (TimerModel) data
                );

                break;
            default:
                value = this.repository.toTimerModel(
                    (TimerEntity) data
                );

                break;
        }

        return value;
    }

    public final int kind;
}

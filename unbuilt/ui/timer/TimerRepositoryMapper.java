package ui.timer;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import functions.Mapper;

import mapper.TimerModelMapper;

import timer.TimerModel;

/**
 * Converts between entity and model types; kinds 0 and 1 do the same mapping.
 */
public final class TimerRepositoryMapper implements Mapper {
    public final EntityMapper repository;

    public TimerRepositoryMapper(
        final EntityMapper repository,
        final int kind
    ) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object data) {
        final Object value;

        switch (this.kind) {
            case 0:
                value = this.repository.fromTimerManagerEntity(
                    (TimerManagerEntity) data
                );

                break;
            case 1:
                value = this.repository.fromTimerManagerEntity(
                    (TimerManagerEntity) data
                );

                break;
            case 2:
                value = this.repository.fromTimerModel(
                    (TimerModel) data
                );

                break;
            // Any kind other than 0, 1 or 2 treats the input as a TimerEntity.
            default:
                value = this.repository.fromTimerEntity(
                    (TimerEntity) data
                );

                break;
        }

        return value;
    }

    public final int kind;
}

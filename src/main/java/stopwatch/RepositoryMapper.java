/*
 * Adapts StopWatchMapper to an RxJava Function so it can be used in map steps. The kind fixed at
 * construction picks the mapping: kinds 1 and 5 turn a LapsEntity into a laps model, and every
 * other kind turns a StopwatchEntity into a stopwatch model.
 */
package stopwatch;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import mapper.StopWatchMapper;

// Maps stopwatch entities to models; the kind tells which mapping to use
public final class RepositoryMapper implements io.reactivex.functions.Function {
    public final StopWatchMapper mapper;
    /**
     * Decides the cast inside apply. A value of the wrong entity type for the kind throws
     * ClassCastException.
     */
    public final int kind;

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return mapper.toStopwatchModel((StopwatchEntity) value);
            case 1:
                return mapper.toLapsModel((LapsEntity) value);
            case 2:
                return mapper.toStopwatchModel((StopwatchEntity) value);
            case 3:
                return mapper.toStopwatchModel((StopwatchEntity) value);
            case 4:
                return mapper.toStopwatchModel((StopwatchEntity) value);
            case 5:
                return mapper.toLapsModel((LapsEntity) value);
            default:
                return mapper.toStopwatchModel((StopwatchEntity) value);
        }
    }

    /**
     * For example, kind 5 is used after a lap insert, so the emitted value must be a LapsEntity.
     */
    public RepositoryMapper(StopWatchMapper mapper, int kind) {
        super();
        this.kind = kind;
        this.mapper = mapper;
    }
}

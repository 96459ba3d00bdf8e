package stopwatch;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import mapper.StopWatchMapper;

// Maps stopwatch entities to models; the kind tells which mapping to use
public final class RepositoryMapper implements io.reactivex.functions.Function {
    public final StopWatchMapper repository;
    public final int kind;

    @Override
    public final Object apply(Object value) {
        // Kinds 1 and 5 expect a LapsEntity and every other kind a StopwatchEntity. A value of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return repository.toStopwatchModel((StopwatchEntity) value);
            case 1:
                return repository.toLapsModel((LapsEntity) value);
            case 2:
                return repository.toStopwatchModel((StopwatchEntity) value);
            case 3:
                return repository.toStopwatchModel((StopwatchEntity) value);
            case 4:
                return repository.toStopwatchModel((StopwatchEntity) value);
            case 5:
                return repository.toLapsModel((LapsEntity) value);
            default:
                return repository.toStopwatchModel((StopwatchEntity) value);
        }
    }

    public RepositoryMapper(StopWatchMapper repo, int type) {
        super();
        this.kind = type;
        this.repository = repo;
    }
}

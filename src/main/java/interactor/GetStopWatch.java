/*
 * Returns the repository's stopwatch Single unchanged; the argument is never read, so any object,
 * such as a new Object, may be passed.
 */
package interactor;

import io.reactivex.Single;

import stopwatch.data.StopWatchRepository;
import stopwatch.data.StopwatchEntity;

/** Loads the stopwatch. */
public final class GetStopWatch {
    public final StopWatchRepository stopWatchRepository;

    public GetStopWatch(StopWatchRepository stopWatchRepository) {
        this.stopWatchRepository = stopWatchRepository;
    }

    public Single<StopwatchEntity> execute(Object ignored) {
        return stopWatchRepository.getStopWatch();
    }
}

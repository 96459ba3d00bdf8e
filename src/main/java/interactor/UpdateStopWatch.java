/*
 * Stamps the stopwatch with the current time as its update time and saves it through the
 * repository.
 */
package interactor;

import app.dispatch.PomodoroMapper;

import io.reactivex.Single;

import stopwatch.data.StopWatchRepository;
import stopwatch.data.StopwatchEntity;

import time.TimeRepository;

/** Saves the stopwatch with a fresh update time. */
public final class UpdateStopWatch {
    public final TimeRepository clock;
    public final StopWatchRepository stopWatchRepository;

    public UpdateStopWatch(TimeRepository clock, StopWatchRepository stopWatchRepository) {
        this.clock = clock;
        this.stopWatchRepository = stopWatchRepository;
    }

    public Single<StopwatchEntity> execute(Params params) {
        // The stamp is written into the passed entity itself, before saving, so the caller's
        // object carries the new update time as well.
        params.stopWatch.updatedAt = clock.now();
        return stopWatchRepository.update(params.stopWatch).map(new PomodoroMapper(params.stopWatch, 15));
    }

    public static final class Params {
        public final StopwatchEntity stopWatch;

        public Params(StopwatchEntity stopWatch) {
            this.stopWatch = stopWatch;
        }
    }
}

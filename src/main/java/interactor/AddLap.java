/*
 * Holds the time source and stopwatch repository for adding a lap, plus a Params type pairing the
 * stopwatch with its current laps.
 */
package interactor;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopWatchRepository;
import stopwatch.data.StopwatchEntity;

import time.TimeRepository;

/** Adds a lap; the click listener runs the steps with these collaborators. */
public final class AddLap {
    public final TimeRepository timeProvider;
    public final StopWatchRepository repository;

    public AddLap(TimeRepository timeProvider, StopWatchRepository repository) {
        this.timeProvider = timeProvider;
        this.repository = repository;
    }

    /**
     * Both values are final and set only through the constructor.
     */
    public static final class Params {
        public final StopwatchEntity stopWatch;
        public final LapsEntity laps;

        public Params(StopwatchEntity stopWatch, LapsEntity laps) {
            this.stopWatch = stopWatch;
            this.laps = laps;
        }
    }
}

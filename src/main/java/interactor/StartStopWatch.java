package interactor;

import time.TimeRepository;

/** Starts the stopwatch; the view model runs the steps with these collaborators. */
public final class StartStopWatch {
    /**
     * Only holds the clock and updater; callers read these fields to run the start.
     */
    public final TimeRepository timeProvider;
    public final UpdateStopWatch updateStopWatch;

    public StartStopWatch(TimeRepository timeProvider, UpdateStopWatch updateStopWatch) {
        this.timeProvider = timeProvider;
        this.updateStopWatch = updateStopWatch;
    }
}

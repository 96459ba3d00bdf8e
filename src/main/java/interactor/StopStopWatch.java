package interactor;

import stopwatch.usecase.StopwatchSource;

/** Stops and resets the stopwatch and clears its laps; the click listener runs the steps. */
public final class StopStopWatch {
    /**
     * The stopwatch data the click listener stops, resets and clears laps from.
     */
    public final StopwatchSource source;
    public final UpdateStopWatch updateStopWatch;

    public StopStopWatch(StopwatchSource source, UpdateStopWatch updateStopWatch) {
        this.source = source;
        this.updateStopWatch = updateStopWatch;
    }
}

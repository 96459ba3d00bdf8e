package interactor;

import presentation.StopWatchModel;

import stopwatch.data.StopwatchState;

import time.TimeRepository;

/** The time the stopwatch has run: the banked total plus the running stretch since the last start. */
public final class ComputeTimeStopWatch {
    public final TimeRepository timeProvider;

    public ComputeTimeStopWatch(TimeRepository timeProvider) {
        this.timeProvider = timeProvider;
    }

    public long execute(StopWatchModel stopWatch) {
        // Total 5000, started 12000, now 15000 gives 8000; a stopwatch that is not started gives
        // 5000.
        return stopWatch.totalTimeRan + (stopWatch.state == StopwatchState.START ? timeProvider.currentTime() - stopWatch.timeStarted : 0L);
    }
}

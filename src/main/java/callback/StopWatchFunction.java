package callback;

import interactor.StartStopWatch;

import io.reactivex.functions.Function;

import stopwatch.data.StopwatchEntity;

// Maps a saved result back to the captured stopwatch; only kind 23 is used
public final class StopWatchFunction implements Function {
    public final StartStopWatch owner;
    public final StopwatchEntity stopWatch;
    public final int kind;

    public StopWatchFunction(StartStopWatch owner, StopwatchEntity stopWatch, int kind) {
        this.owner = owner;
        this.stopWatch = stopWatch;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Every kind returns the captured stopwatch; the saved value is ignored.
        return stopWatch;
    }
}

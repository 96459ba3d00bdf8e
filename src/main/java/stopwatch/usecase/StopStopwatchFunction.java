package stopwatch.usecase;

import interactor.StopStopWatch;
import interactor.UpdateStopWatch;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Pair;

import stopwatch.data.StopwatchEntity;

// Steps of the stop chain over a (stopwatch, laps) pair; kind 0 saves the stopwatch, 1 hands the pair on
public final class StopStopwatchFunction implements Function {
    public final StopStopWatch owner;
    public final int kind;

    public StopStopwatchFunction(StopStopWatch owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Every kind expects a Pair; any other value fails with ClassCastException.
        Pair<?, ?> pair = (Pair<?, ?>) value;
        // Kind 0 returns a Single, so it fits a flatMap step; other kinds return the pair for a
        // map step.
        if (kind == 0) {
            // Saves the reset stopwatch and pairs the saved one with the laps again
            return owner.updateStopWatch.execute(new UpdateStopWatch.Params((StopwatchEntity) pair.getFirst()))
                    .zipWith(Single.just(pair.getSecond()), PairZipper.INSTANCE);
        }
        // Any kind but 0 ends here with the pair unchanged.
        return pair;
    }
}

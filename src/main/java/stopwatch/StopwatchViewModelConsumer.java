/*
 * Receives RxJava results and posts them into StopWatchViewModel's live data. The kind given at
 * construction picks how each value is cast and which live data gets it. Kind 0 also starts the
 * stopwatch service when the loaded stopwatch is running, and the default case converts a pair of
 * entities into both models.
 */
package stopwatch;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import presentation.LapsModel;
import presentation.StopWatchModel;

// Pushes results into the view model's live data; the kind tells which result is expected
public final class StopwatchViewModelConsumer implements io.reactivex.functions.Consumer {
    public final StopWatchViewModel viewModel;
    /**
     * Kinds 0 and 2–5 post one model each. Any other kind, such as 6 from the reset click, handles
     * a pair.
     */
    public final int kind;

    @Override
    public final void accept(Object value) {
        // kind picks the expected type. 0 and 2–4 take a StopwatchModel, 1 and 5 take a LapsModel,
        // and any other kind takes a pair of entities. A mismatched value throws ClassCastException.
        switch (kind) {
            case 0:
                StopWatchModel loadedStopWatch = (StopWatchModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The service is started before the model is posted, and only when the loaded
                // stopwatch reports it is running.
                if (loadedStopWatch.isRunning()) {
                    viewModel.stopWatchServiceInteractor.start();
                }
                // postValue hands the value to the main thread, so these calls work when results
                // arrive on the io scheduler.
                viewModel.stopWatchLiveData.postValue(loadedStopWatch);
                return;
            case 1:
                LapsModel loadedLaps = (LapsModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.lapsLiveData.postValue(loadedLaps);
                return;
            case 2:
                StopWatchModel pausedStopWatch = (StopWatchModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.stopWatchLiveData.postValue(pausedStopWatch);
                return;
            case 3:
                StopWatchModel resumedStopWatch = (StopWatchModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.stopWatchLiveData.postValue(resumedStopWatch);
                return;
            case 4:
                StopWatchModel startedStopWatch = (StopWatchModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.stopWatchLiveData.postValue(startedStopWatch);
                return;
            case 5:
                LapsModel lapsWithNewLap = (LapsModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.lapsLiveData.postValue(lapsWithNewLap);
                return;
            default:
                kotlin.Pair pair = (kotlin.Pair) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // pair.getFirst must be a StopwatchEntity and pair.getSecond a LapsEntity. The
                // stopwatch is posted before the laps.
                StopWatchModel resetStopWatch = viewModel.stopWatchMapper.toStopwatchModel((StopwatchEntity) pair.getFirst());
                viewModel.stopWatchLiveData.postValue(resetStopWatch);
                LapsModel resetLaps = viewModel.stopWatchMapper.toLapsModel((LapsEntity) pair.getSecond());
                viewModel.lapsLiveData.postValue(resetLaps);
                return;
        }
    }

    /**
     * The kind must match the stream this consumer subscribes to, or accept throws
     * ClassCastException.
     */
    public StopwatchViewModelConsumer(StopWatchViewModel stopWatchViewModel, int kind) {
        this.kind = kind;
        viewModel = stopWatchViewModel;
    }
}

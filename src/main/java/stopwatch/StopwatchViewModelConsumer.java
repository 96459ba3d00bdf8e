package stopwatch;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import presentation.LapsModel;
import presentation.StopWatchModel;

// Pushes results into the view model's live data; the kind tells which result is expected
public final class StopwatchViewModelConsumer implements io.reactivex.functions.Consumer {
    public final StopWatchViewModel viewModel;
    public final int kind;

    @Override
    public final void accept(Object t) {
        // kind picks the expected type. 0 and 2–4 take a StopwatchModel, 1 and 5 take a LapsModel,
        // and any other kind takes a pair of entities. A mismatched t throws ClassCastException.
        switch (kind) {
            case 0:
                StopWatchViewModel this$0 = viewModel;
                StopWatchModel stopWatch = (StopWatchModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The service is started only for a running model, and the model is posted in
                // every case.
                if (stopWatch.isRunning()) {
                    this$0.stopWatchServiceInteractor.start();
                }
                this$0.stopWatchLiveData.postValue(stopWatch);
                return;
            case 1:
                StopWatchViewModel this$02 = viewModel;
                LapsModel laps = (LapsModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.lapsLiveData.postValue(laps);
                return;
            case 2:
                StopWatchViewModel this$03 = viewModel;
                StopWatchModel stopWatch2 = (StopWatchModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.stopWatchLiveData.postValue(stopWatch2);
                return;
            case 3:
                StopWatchViewModel this$04 = viewModel;
                StopWatchModel stopWatch3 = (StopWatchModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.stopWatchLiveData.postValue(stopWatch3);
                return;
            case 4:
                StopWatchViewModel this$05 = viewModel;
                StopWatchModel stopWatch4 = (StopWatchModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.stopWatchLiveData.postValue(stopWatch4);
                return;
            case 5:
                StopWatchViewModel this$06 = viewModel;
                LapsModel laps2 = (LapsModel) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.lapsLiveData.postValue(laps2);
                return;
            default:
                StopWatchViewModel this$07 = viewModel;
                kotlin.Pair pair = (kotlin.Pair) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                // pair.b must be a StopwatchEntity and pair.c a LapsEntity. The stopwatch is
                // posted before the laps.
                StopWatchModel stopWatch5 = this$07.stopWatchMapper.toStopwatchModel((StopwatchEntity) pair.getFirst());
                this$07.stopWatchLiveData.postValue(stopWatch5);
                LapsModel laps3 = this$07.stopWatchMapper.toLapsModel((LapsEntity) pair.getSecond());
                this$07.lapsLiveData.postValue(laps3);
                return;
        }
    }

    public StopwatchViewModelConsumer(StopWatchViewModel stopWatchViewModel, int i) {
        this.kind = i;
        viewModel = stopWatchViewModel;
    }
}

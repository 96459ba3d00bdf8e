package stopwatch;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import stopwatch.model.LapsModel;
import stopwatch.model.StopwatchModel;

// Pushes results into the view model's live data; the kind tells which result is expected
public final class StopwatchViewModelConsumer implements m4.c_2 {
    public final StopWatchViewModel viewModel;
    public final int kind;

    @Override
    public final void d(Object t) {
        // kind picks the expected type. 0 and 2–4 take a StopwatchModel, 1 and 5 take a LapsModel,
        // and any other kind takes a pair of entities. A mismatched t throws ClassCastException.
        switch (kind) {
            case 0:
                StopWatchViewModel this$0 = viewModel;
                StopwatchModel stopWatch = (StopwatchModel) t;
                l5.d.d(this$0, "this$0");
                // The service is started only for a running model, and the model is posted in
                // every case.
                if (stopWatch.isRunning()) {
                    this$0.stopWatchServiceInteractor.start();
                }
                this$0.stopWatchLiveData.k(stopWatch);
                return;
            case 1:
                StopWatchViewModel this$02 = viewModel;
                LapsModel laps = (LapsModel) t;
                l5.d.d(this$02, "this$0");
                this$02.lapsLiveData.k(laps);
                return;
            case 2:
                StopWatchViewModel this$03 = viewModel;
                StopwatchModel stopWatch2 = (StopwatchModel) t;
                l5.d.d(this$03, "this$0");
                this$03.stopWatchLiveData.k(stopWatch2);
                return;
            case 3:
                StopWatchViewModel this$04 = viewModel;
                StopwatchModel stopWatch3 = (StopwatchModel) t;
                l5.d.d(this$04, "this$0");
                this$04.stopWatchLiveData.k(stopWatch3);
                return;
            case 4:
                StopWatchViewModel this$05 = viewModel;
                StopwatchModel stopWatch4 = (StopwatchModel) t;
                l5.d.d(this$05, "this$0");
                this$05.stopWatchLiveData.k(stopWatch4);
                return;
            case 5:
                StopWatchViewModel this$06 = viewModel;
                LapsModel laps2 = (LapsModel) t;
                l5.d.d(this$06, "this$0");
                this$06.lapsLiveData.k(laps2);
                return;
            default:
                StopWatchViewModel this$07 = viewModel;
                e5.c_2 pair = (e5.c_2) t;
                l5.d.d(this$07, "this$0");
                // pair.b must be a StopwatchEntity and pair.c a LapsEntity. The stopwatch is
                // posted before the laps.
                StopwatchModel stopWatch5 = this$07.stopWatchMapper.toStopwatchModel((StopwatchEntity) pair.b);
                this$07.stopWatchLiveData.k(stopWatch5);
                LapsModel laps3 = this$07.stopWatchMapper.toLapsModel((LapsEntity) pair.c);
                this$07.lapsLiveData.k(laps3);
                return;
        }
    }

    public StopwatchViewModelConsumer(StopWatchViewModel stopWatchViewModel, int i) {
        this.kind = i;
        viewModel = stopWatchViewModel;
    }
}

package app.timer.rx;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;

import functions.Functions;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import timer.TimerManagerModel;
import timer.TimerModel;

import app.timer.usecase.ResetTimer;
import app.timer.usecase.TimerStopFunction;

import java.util.List;

public final class TimerModelUpdater implements Function {

    /**
     * 0 resets timers through ResetTimer; 1 and any other value replace the held model's timers
     * with the mapped list.
     */
    public final int kind;

    public final TimerManagerModel timerManagerModel;

    public final ExpandedTimerViewModel viewModel;

    public TimerModelUpdater(TimerManagerModel model, ExpandedTimerViewModel viewModel, int kind) {
        this.kind = kind;
        timerManagerModel = model;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object it) {
        switch(kind) {
            case 0: {
                TimerManagerModel timerModel = (TimerManagerModel)it;
                // The held model is changed in place before it is mapped, so the reset works on
                // the new timers and the holder sees them too.
                timerManagerModel.setTimers(timerModel.timers);
                ResetTimer resetTimer = viewModel.resetTimer;
                l_2 timerManager = l_2.f(viewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel));
                // The manager entity is wrapped, then passed through the reset stop function and
                // converted at the end.
                return new t4.b_2<>(timerManager, Functions.IDENTITY)
                        .e(new TimerStopFunction(resetTimer, 1))
                        .t();
            }
            default:
            // Returns the same held instance with its timers replaced; no copy is made.
            case 1: {
                List<TimerModel> updatedTimerModelList = (List<TimerModel>)it;
                timerManagerModel.setTimers(viewModel.timerModelMapper.toTimerModels(updatedTimerModelList));
                return timerManagerModel;
            }
        }
    }
}

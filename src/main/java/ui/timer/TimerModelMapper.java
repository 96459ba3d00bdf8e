/*
 * Rx mapping function bound to one timer manager model and its view model, with kind choosing the
 * step. Kind 0 copies a changed manager's timers onto the bound model and returns a Single holding
 * the results of resetting each timer. Any other kind converts a list to timer models, stores them
 * on the bound model and returns that same model.
 */
package ui.timer;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerViewModel;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import java.util.List;


import timer.TimerManagerModel;

import app.timer.usecase.ResetTimer;
import app.timer.usecase.TimerStopFunction;

public final class TimerModelMapper implements Function {
    public final TimerManagerModel timerManagerModel;
    public final TimerViewModel viewModel;

    public TimerModelMapper(
        final TimerManagerModel timerManagerModel,
        final TimerViewModel viewModel,
        final int kind
    ) {
        this.kind = kind;
        this.timerManagerModel = timerManagerModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(final Object input) {
        final Object value;

        switch (this.kind) {
            case 0: {
                TimerManagerModel timerManagerModel = this.timerManagerModel;
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel changed = (TimerManagerModel) input;
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(changed, "it");
                // The bound model is changed first, so the entity built from it next already holds
                // the new timers.
                timerManagerModel.setTimers(changed.timers);
                // flatMap may finish the per-timer streams in any order, so the collected list
                // follows completion order rather than timer order.
                ResetTimer stopAllTimer = viewModel.stopAllTimer;
                // Each timer of the mapped manager is reset, and the results are collected.
                value = Observable.fromIterable(viewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel).timers).flatMap(new TimerStopFunction(stopAllTimer, 1)).toList();

                break;
            }
            default: {
                TimerManagerModel timerManagerModel = this.timerManagerModel;
                TimerViewModel viewModel = this.viewModel;
                List list = (List) input;
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                timerManagerModel.setTimers(viewModel.timerModelMapper.toTimerModels(list));
                // Returns the bound instance itself, so whoever receives it shares the object this
                // mapper holds.
                value = timerManagerModel;

                break;
            }
        }

        return value;
    }

    public final int kind;
}

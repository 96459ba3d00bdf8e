package ui.timer;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerViewModel;

import flows.TaskStep;

import functions.Mapper;

import java.util.List;

import lambdas.SharedFunctions;

import timer.TimerManagerModel;

import reactive.Task;

import usecase.UpdateTimerManager;
import usecase.UseCaseFunction;

/**
 * Both branches write into the captured timer model, replacing its timers.
 */
public final class TimerModelMapper implements Mapper {
    public final TimerManagerModel timerModel;
    public final TimerViewModel viewModel;

    public TimerModelMapper(
        final TimerManagerModel timerModel,
        final TimerViewModel viewModel,
        final int kind
    ) {
        this.kind = kind;
        this.timerModel = timerModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(final Object timer) {
        final Object value;

        switch (this.kind) {
            case 0: {
                TimerManagerModel timerModel = this.timerModel;
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel changed = (TimerManagerModel) timer;
                Intrinsics.checkNotNullParameter(timerModel, "$timerManagerModel");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(changed, "it");
                // The captured model takes the timers of the changed one before it is mapped and
                // saved, so the save sees the new list.
                timerModel.setTimers(changed.timers);
                UpdateTimerManager update = viewModel.updateTimerManager;
                Task task = Task.of(viewModel.mapper.toTimerManagerEntity(timerModel));
                SharedFunctions passThrough = SharedFunctions.PASS_THROUGH;
                // Result of the update is reduced to completion.
                value = new TaskStep<>(task, passThrough).then(new UseCaseFunction(update, 1)).complete();

                break;
            }
            default: {
                TimerManagerModel timerModel = this.timerModel;
                TimerViewModel viewModel = this.viewModel;
                List list = (List) timer;
                Intrinsics.checkNotNullParameter(timerModel, "$timerManagerModel");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // Mapped timers replace the old list, and the same model instance is returned.
                timerModel.setTimers(viewModel.mapper.toTimers(list));
                value = timerModel;

                break;
            }
        }

        return value;
    }

    public final int kind;
}

/*
 * Rx callback object for TimerViewModel that serves as either a Function or a Consumer, with the
 * kind chosen at construction picking the branch of apply or accept. The apply branches chain the
 * view model's use cases and repositories into Rx pipelines: looking up a timer's manager,
 * fetching total run time, toggling play-in-sequence and persisting it, starting a timer through
 * playNextTimer, deleting timers, and starting or stopping the timer service from an integer
 * state. The accept branches either append a default timer to a manager entity or publish a timer
 * model list.
 */
package ui.timer;

import app.dispatch.PomodoroMapper;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerViewModel;

import kotlin.Unit;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.timer.rx.TimerRxFunctions;

import timer.TimerManagerModel;
import timer.TimerModel;

import io.reactivex.Single;

import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.TogglePlayInSequence;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.UpdateTimerManager;
import app.timer.usecase.TimerServiceControl;
import app.timer.usecase.TimerStopFunction;

public final class TimerViewModelMapper implements
        Consumer,
        Function {
    /**
     * The view model whose use cases, mapper and LiveData every branch reads.
     */
    public final TimerViewModel viewModel;

    public TimerViewModelMapper(
        final TimerViewModel viewModel,
        final int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(final Object data) {
        // Kinds 0 and 1 have no apply branch of their own and fall to default, which expects an
        // Integer.
        switch (this.kind) {
            case 2: {
                TimerViewModel viewModel = this.viewModel;
                TimerModel timerModel = (TimerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(timerModel, "it");
                GetTimerManagerWithTimerItems lookup = viewModel.getTimerManagerWithTimerItems;
                // The lookup uses the timer's timerManagerId, so the Single concerns the owning
                // manager rather than the timer itself.
                int timerId = timerModel.timerManagerId;
                Single task = lookup.timerRepository.getTimerManagerById(timerId);
                // 23 selects the function's behavior for the looked-up timer; it must match what
                // PomodoroMapper expects.
                PomodoroMapper function = new PomodoroMapper(lookup, 23);
                // requireNonNull throws if the repository handed back no Single, before anything
                // is subscribed.
                Objects.requireNonNull(task);
                return task.flatMap(function);
            }
            case 3: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerEntity entity = (TimerManagerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(entity, "it");
                // Errors from the total-time query go through ZERO_TIME_ON_ERROR instead of
                // failing the stream; kind 6 repeats this branch exactly.
                Single task = viewModel.getTotalTimeToRun.timerRepository.getTotalTimeToRun(entity).onErrorReturn(TimerRxFunctions.ZERO_TIME_ON_ERROR);
                TimerManagerUpdater function = new TimerManagerUpdater(entity, 1);
                return task.map(function);
            }
            case 4: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel model = (TimerManagerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                TogglePlayInSequence useCase = viewModel.togglePlayInSequence;
                TimerManagerEntity entity = viewModel.timerModelMapper.toTimerManagerEntity(model);
                // The entity is toggled and stamped before the write, so the stored row includes
                // both; the two now() calls go through separate timeRepository references and are
                // read at different moments, so the values may differ.
                entity.togglePlayInSequence(useCase.timeRepository.now());
                UpdateTimerManager writer = useCase.updateTimerManager;
                entity.updatedAt = writer.timeRepository.now();
                Single task = writer.timerRepository.update(entity);
                TimerManagerUpdater function = new TimerManagerUpdater(entity, 3);
                Objects.requireNonNull(task);
                Single mapped = task.map(function);
                TimerStopFunction next = new TimerStopFunction(useCase, 0);
                // The order is write, then map, then flatMap, so the TimerStopFunction step runs
                // only after the update Single succeeds.
                return mapped.flatMap(next);
            }
            case 5: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel model = (TimerManagerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                return viewModel.playNextTimer.startTimerAndIncrement(new StartTimerUseCase.StartTimerParams(viewModel.timerModelMapper.toTimerManagerEntity(model)));
            }
            case 6: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerEntity entity = (TimerManagerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(entity, "it");
                Single task = viewModel.getTotalTimeToRun.timerRepository.getTotalTimeToRun(entity).onErrorReturn(TimerRxFunctions.ZERO_TIME_ON_ERROR);
                TimerManagerUpdater function = new TimerManagerUpdater(entity, 1);
                return task.map(function);
            }
            case 7: {
                TimerViewModel viewModel = this.viewModel;
                TimerEntity timerEntity = (TimerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(timerEntity, "it");
                // Deletes one timer of the deleted manager; its result value is dropped later.
                return viewModel.deleteTimer.execute(new DeleteTimerItem.TimerParams(timerEntity));
            }
            default: {
                TimerViewModel viewModel = this.viewModel;
                Integer state = (Integer) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(state, "it");
                TimerServiceControl control = viewModel.handleRunningTimerManagerCountChanges;
                int intValue = state;
                // Only a state of exactly 1 starts the service and only 0 stops it; e.g. 2 or -1
                // returns a new Object and touches nothing, while the two handled states return
                // Unit.
                if (1 <= intValue && intValue < 2) {
                    control.timerServiceInteractor.startService();
                } else {
                    if (intValue != 0) {
                        return new Object();
                    }
                    control.timerServiceInteractor.stopService();
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void accept(final Object data) {
        switch (this.kind) {
            case 0: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerEntity entity = (TimerManagerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null entity or a null timer list is skipped silently; otherwise the entity is
                // changed in place by appending a converted default timer, so it ends with one
                // more timer.
                if (entity != null) {
                    ArrayList<TimerEntity> timers = entity.timers;
                    if (timers != null) {
                        timers.add(viewModel.timerModelMapper.toTimerEntity(TimerModel.CREATOR.createDefault()));
                    }
                }

                break;
            }
            default: {
                TimerViewModel viewModel = this.viewModel;
                List list = (List) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue hands the list to LiveData for delivery on the main thread, so this
                // may run on a background thread; if several posts happen before delivery,
                // observers see only the last one.
                viewModel.timerModels.postValue(list);

                return;
            }
        }
    }

    // Selects which of the callbacks above this instance runs.
    public final int kind;
}

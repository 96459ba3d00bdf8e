package ui.timer;

import app.dispatch.PomodoroMapper;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerViewModel;

import core.NoValue;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import functions.Mapper;
import functions.ValueConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lambdas.SharedFunctions;

import timer.TimerManagerModel;
import timer.TimerModel;

import operators.FlatMappedTask;
import operators.MappedTask;

import reactive.Task;

import usecase.AddTimer;
import usecase.EntityFunction;
import usecase.PlayInSequence;
import usecase.PlayTimer;
import usecase.TimerLookup;
import usecase.TimerManagerWriter;
import app.timer.usecase.TimerServiceControl;
import usecase.UseCaseFunction;

/**
 * One class serves several callbacks; kind picks which branch apply or accept runs.
 */
public final class TimerViewModelMapper implements
        ValueConsumer,
        Mapper {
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
        switch (this.kind) {
            case 2: {
                TimerViewModel viewModel = this.viewModel;
                TimerModel timerModel = (TimerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(timerModel, "it");
                TimerLookup lookup = viewModel.timerLookup;
                int timerId = timerModel.id;
                Task task = lookup.repository.getTimer(timerId);
                // 23 selects the function's behavior for the looked-up timer; it must match what
                // SelectorFunction expects.
                SelectorFunction function = new SelectorFunction(lookup, 23);
                Objects.requireNonNull(task);
                return new FlatMappedTask<>(task, function);
            }
            case 3: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerEntity entity = (TimerManagerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(entity, "it");
                Task task = viewModel.saveTimerManager.repository.update(entity).transform(SharedFunctions.CHECK_RESULT);
                EntityFunction function = new EntityFunction(entity, 1);
                return new MappedTask<>(task, function);
            }
            case 4: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel model = (TimerManagerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                PlayInSequence useCase = viewModel.sequencePlayer;
                TimerManagerEntity entity = viewModel.mapper.toTimerManagerEntity(model);
                // The start time and a fresh sequence id are set on the entity before the insert,
                // so the stored row carries both.
                entity.setStartTime(useCase.clock.now());
                TimerManagerWriter writer = useCase.writer;
                entity.sequenceId = writer.idGenerator.next();
                Task task = writer.repository.insert(entity);
                EntityFunction function = new EntityFunction(entity, 3);
                Objects.requireNonNull(task);
                MappedTask mapped = new MappedTask<>(task, function);
                UseCaseFunction next = new UseCaseFunction(useCase, 0);
                // The inserted entity is mapped and then passed to the sequence player's next
                // step.
                return new FlatMappedTask<>(mapped, next);
            }
            case 5: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerModel model = (TimerManagerModel) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                // The model is turned into an entity before it is handed to the play use case.
                return viewModel.playTimer.execute(new PlayTimer.Params(viewModel.mapper.toTimerManagerEntity(model)));
            }
            case 6: {
                TimerViewModel viewModel = this.viewModel;
                TimerManagerEntity entity = (TimerManagerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(entity, "it");
                Task task = viewModel.saveTimerManager.repository.update(entity).transform(SharedFunctions.CHECK_RESULT);
                EntityFunction function = new EntityFunction(entity, 1);
                return new MappedTask<>(task, function);
            }
            case 7: {
                TimerViewModel viewModel = this.viewModel;
                TimerEntity timerEntity = (TimerEntity) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(timerEntity, "it");
                // Only completion is kept; the added timer's result value is dropped.
                return viewModel.addTimer.execute(new AddTimer.Params(timerEntity)).toCompletion();
            }
            default: {
                TimerViewModel viewModel = this.viewModel;
                Integer state = (Integer) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(state, "it");
                TimerServiceControl control = viewModel.serviceControl;
                int intValue = state;
                // State 1 starts the service and 0 stops it; any other value returns a new plain
                // object and touches nothing.
                if (1 <= intValue && intValue < 2) {
                    control.controller.start();
                } else {
                    if (intValue != 0) {
                        return new Object();
                    }
                    control.controller.stop();
                }
                return NoValue.INSTANCE;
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
                // A null entity or a null timers list is skipped silently; otherwise one default
                // timer is appended in place.
                if (entity != null) {
                    ArrayList<TimerEntity> timers = entity.timers;
                    if (timers != null) {
                        timers.add(viewModel.mapper.toTimerEntity(TimerModel.CREATOR.createDefault()));
                    }
                }

                break;
            }
            default: {
                TimerViewModel viewModel = this.viewModel;
                List list = (List) data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Posts the list to the observable holder rather than setting it, so this may run
                // off the main thread.
                viewModel.timerManagers.post(list);

                return;
            }
        }
    }

    // Selects which of the callbacks above this instance runs.
    public final int kind;
}

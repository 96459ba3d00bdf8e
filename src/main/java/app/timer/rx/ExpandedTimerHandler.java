/*
 * Supplies the Rx callbacks that the expanded timer screen's view model wires into its streams,
 * with caseId choosing which behaviour the single-argument apply runs. That apply turns a timer,
 * manager entity, running count, manager model or timer entity into the matching repository or use
 * case call, reaching each dependency through fields of the held view model. accept publishes a
 * chosen manager model into the view model's selectedTimerManager. The two-argument apply joins a
 * timer list with a manager entity into a manager model whose list ends with one extra default
 * timer.
 */
package app.timer.rx;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;

import app.dispatch.PomodoroMapper;

import kotlin.Unit;


import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.TimerServiceControl;
import app.timer.usecase.TimerStopFunction;
import app.timer.usecase.TogglePlayInSequence;
import app.timer.usecase.UpdateTimerManager;


import java.util.ArrayList;
import java.util.List;

/**
 * Rx callbacks of {@link ExpandedTimerViewModel}; {@code caseId} selects the callback.
 */
public final class ExpandedTimerHandler implements Function, BiFunction, Consumer {

    /**
     * Picks the branch of the single-argument apply; any value other than 2 to 7 falls to the
     * default play-in-sequence toggle. accept and the two-argument apply ignore it.
     */
    public final int caseId;

    public final ExpandedTimerViewModel viewModel;

    public ExpandedTimerHandler(ExpandedTimerViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object it) {
        switch(caseId) {
            case 2: {
                TimerModel timerModel = (TimerModel)it;
                GetTimerManagerWithTimerItems fetchTimer = viewModel.getTimerManagerWithTimerItems;
                // Looks the manager up by the timer's timerManagerId and flat-maps the result
                // through a PomodoroMapper of kind 23 bound to the same fetch use case.
                return fetchTimer.timerRepository.getTimerManagerById(timerModel.timerManagerId)
                        .flatMap(new PomodoroMapper(fetchTimer, 23));
            }
            // Cases 3 and 6 are identical: load the manager's total time to run, then write it
            // onto the entity with a TimerManagerUpdater of kind 1.
            case 3: {
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity)it;
                return viewModel.getTotalTimeToRan.timerRepository.getTotalTimeToRun(timerManagerEntity)
                        .map(new TimerManagerUpdater(timerManagerEntity, 1));
            }
            case 4: {
                // A null count throws on unboxing in the comparison below.
                Integer runningManagerCount = (Integer)it;
                TimerServiceControl timerService = viewModel.handleRunningTimerManagerCountChanges;
                // Only a count of 1 starts the timer service and only 0 stops it; any other value
                // touches neither and returns a fresh Object in place of Unit.INSTANCE.
                if (1 <= runningManagerCount && runningManagerCount < 2) {
                    timerService.timerServiceInteractor.startService();
                } else if (0 == runningManagerCount) {
                    timerService.timerServiceInteractor.stopService();
                } else {
                    // Every other count lands here, so a caller that matches on Unit.INSTANCE will
                    // not see these.
                    return new Object();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TimerManagerModel timerManagerModel = (TimerManagerModel)it;
                // The model is first mapped to its entity form, because the start parameters are
                // built from a TimerManagerEntity.
                StartTimerUseCase.StartTimerParams timerParams = new StartTimerUseCase.StartTimerParams(
                        viewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel)
                );
                return viewModel.playNextTimer.startTimerAndIncrement(timerParams);
            }
            case 6: {
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) it;
                return viewModel.getTotalTimeToRan.timerRepository.getTotalTimeToRun(timerManagerEntity)
                        .map(new TimerManagerUpdater(timerManagerEntity, 1));
            }
            case 7: {
                TimerEntity timerEntity = (TimerEntity)it;
                return viewModel.deleteTimer.execute(new DeleteTimerItem.TimerParams(timerEntity))
                        .toObservable();
            }
            // The entity's play-in-sequence flag is toggled before the update call so the stored
            // row carries the new value. The mapped result then passes through a
            // TimerManagerUpdater of kind 3 and a TimerStopFunction of kind 0.
            default: {
                TimerManagerModel timerManagerModel = (TimerManagerModel)it;
                TogglePlayInSequence togglePlayInSequence = viewModel.togglePlayInSequence;
                TimerManagerEntity timerManagerEntity = viewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel);
                timerManagerEntity.togglePlayInSequence(togglePlayInSequence.timeRepository.now());
                UpdateTimerManager updateTimerManager = togglePlayInSequence.updateTimerManager;
                // This timestamp comes from a second now() call, so it can differ slightly from
                // the one passed to the toggle.
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.now();
                return updateTimerManager.timerRepository.update(timerManagerEntity)
                        .map(new TimerManagerUpdater(timerManagerEntity, 3))
                        .flatMap(new TimerStopFunction(togglePlayInSequence, 0));
            }
        }
    }

    @Override
    public void accept(Object it) {
        // A value that is not a TimerManagerModel fails this cast with ClassCastException.
        TimerManagerModel timerManagerModel = (TimerManagerModel)it;
        viewModel.selectedTimerManager.setValue(timerManagerModel);
    }

    @Override
    public Object apply(Object timers, Object manager) {
        List<TimerModel> timerModelList = (List<TimerModel>)timers;
        TimerManagerEntity timerManagerEntity = (TimerManagerEntity)manager;
        TimerManagerModel updatedModel = viewModel.timerModelMapper.toTimerManagerModel(timerManagerEntity);
        // The raw ArrayList cast means a list of any other List type fails here with
        // ClassCastException.
        updatedModel.setTimers((ArrayList)timerModelList);
        TimerModel timerModel = TimerModel.CREATOR.createDefault();
        updatedModel.timers.add(timerModel);
        // Tags the element just appended as view holder type 5; with 2 incoming timers the list
        // grows to 3 and index 2 gets the tag.
        updatedModel.timers.get(updatedModel.timers.size() - 1).setViewHolderType(5);
        return updatedModel;
    }
}

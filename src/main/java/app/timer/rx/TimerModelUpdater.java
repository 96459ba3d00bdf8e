/*
 * Maps loaded timer data back onto one held manager model for the expanded timer view model, with
 * kind choosing the step. Kind 0 takes a loaded manager model, copies its timers into the held
 * model, converts the held model to an entity and runs each of its timers through the view model's
 * stop-all reset, collecting the results into a Single list. Kind 1 and any other kind take a list
 * of timer entities, convert them to models and store them on the held model. Both steps change
 * the held model in place.
 */
package app.timer.rx;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;

import io.reactivex.Observable;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import timer.TimerManagerModel;
import timer.TimerModel;

import app.timer.usecase.ResetTimer;
import app.timer.usecase.TimerStopFunction;

import java.util.List;

public final class TimerModelUpdater implements Function {

    public final int kind;

    /**
     * Shared by both branches; its timer list is overwritten each time apply runs.
     */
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
                TimerManagerModel loadedManager = (TimerManagerModel)it;
                timerManagerModel.setTimers(loadedManager.timers);
                ResetTimer resetTimer = viewModel.stopAllTimer;
                // Must come after setTimers above, so the entity is built from the freshly loaded
                // timers.
                TimerManagerEntity timerManager = viewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel);
                // Each timer of the manager entity is passed through the reset stop function and
                // collected at the end.
                return Observable.fromIterable(timerManager.timers)
                        .flatMap(new TimerStopFunction(resetTimer, 1))
                        .toList();
            }
            default:
            case 1: {
                List<TimerEntity> timerEntities = (List<TimerEntity>)it;
                // Returns the held model itself rather than a copy.
                timerManagerModel.setTimers(viewModel.timerModelMapper.toTimerModels(timerEntities));
                return timerManagerModel;
            }
        }
    }
}

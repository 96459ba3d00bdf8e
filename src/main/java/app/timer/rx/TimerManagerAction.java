/*
 * Provides Rx steps bound to one held manager model, with kind choosing the step. Kinds 0, 2, 7
 * and 8 take an emitted manager model, copy the held model's play-in-sequence flag onto it and
 * append a default timer at the end. Kind 1 and unlisted kinds hand back the held model. Kinds 3,
 * 4 and 5 stream the held model's new, deleted or updated timers. accept starts a drag of the
 * given view holder through the held model's itemTouchHelper.
 */
package app.timer.rx;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import java.util.List;

/**
 * Model mutation function for a timer manager.
 */
public final class TimerManagerAction implements Function, Consumer {

    /**
     * Source of the playInSequence value and of the new, deleted and updated timer lists, and the
     * owner of the itemTouchHelper used by accept.
     */
    public final TimerManagerModel timerManagerModel;

    /**
     * Selects the branch of apply; accept does not read it.
     */
    public final int kind;

    public TimerManagerAction(TimerManagerModel timerManagerModel, int kind) {
        this.kind = kind;
        this.timerManagerModel = timerManagerModel;
    }

    @Override
    public Object apply(Object it) {
        switch(kind) {
            case 7: {
                // The emitted model is changed in place and returned, not copied.
                TimerManagerModel updatedTimerManagerModel = (TimerManagerModel)it;
                updatedTimerManagerModel.playInSequence = timerManagerModel.playInSequence;
                TimerModel emptyTimer = TimerModel.CREATOR.createDefault();
                int size = updatedTimerManagerModel.timers.size();
                // The new timer's position equals the old list size, so with 3 timers it gets
                // position 3 and is inserted at index 3, the end of the list.
                emptyTimer.position = updatedTimerManagerModel.timers.size();
                updatedTimerManagerModel.timers.add(size, emptyTimer);
                return updatedTimerManagerModel;
            }
            case 0: {
                TimerManagerModel updatedTimerManagerModel = (TimerManagerModel)it;
                updatedTimerManagerModel.playInSequence = timerManagerModel.playInSequence;
                TimerModel emptyTimer = TimerModel.CREATOR.createDefault();
                int size = updatedTimerManagerModel.timers.size();
                emptyTimer.position = updatedTimerManagerModel.timers.size();
                updatedTimerManagerModel.timers.add(size, emptyTimer);
                return updatedTimerManagerModel;
            }
            case 2: {
                TimerManagerModel updatedTimerManagerModel = (TimerManagerModel)it;
                updatedTimerManagerModel.playInSequence = timerManagerModel.playInSequence;
                TimerModel emptyTimer = TimerModel.CREATOR.createDefault();
                int size = updatedTimerManagerModel.timers.size();
                emptyTimer.position = updatedTimerManagerModel.timers.size();
                updatedTimerManagerModel.timers.add(size, emptyTimer);
                return updatedTimerManagerModel;
            }
            case 8: {
                TimerManagerModel updatedTimerManagerModel = (TimerManagerModel)it;
                updatedTimerManagerModel.playInSequence = timerManagerModel.playInSequence;
                TimerModel emptyTimer = TimerModel.CREATOR.createDefault();
                int size = updatedTimerManagerModel.timers.size();
                emptyTimer.position = updatedTimerManagerModel.timers.size();
                updatedTimerManagerModel.timers.add(size, emptyTimer);
                return updatedTimerManagerModel;
            }
            default:
            // Returns the held model itself, so later changes to the result also show on the held
            // model.
            case 1: {
                List<TimerModel> timerModels = (List<TimerModel>)it;
                timerManagerModel.playInSequence = timerManagerModel.playInSequence;
                return timerManagerModel;
            }
            case 4: {
                List<TimerModel> timerModels = (List<TimerModel>)it;
                // Cases 4, 3 and 5 ignore their input and emit the held deleted, new or
                // updated timers respectively.
                return Observable.fromIterable((Iterable)timerManagerModel.deletedTimers);
            }
            case 3: {
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity)it;
                return Observable.fromIterable((Iterable)timerManagerModel.newTimers);
            }
            case 5: {
                List<TimerEntity> timerEntityList = (List<TimerEntity>)it;
                return Observable.fromIterable((Iterable)timerManagerModel.updatedTimers);
            }
        }
    }

    @Override
    public final void accept(Object holder) {
        // The argument must be a RecyclerView.ViewHolder or the cast throws ClassCastException.
        timerManagerModel.itemTouchHelper.startDrag((RecyclerView.ViewHolder)holder);
    }
}

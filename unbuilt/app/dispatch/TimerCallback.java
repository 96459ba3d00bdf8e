package app.dispatch;

import app.timer.usecase.CancelAlarmForTimer;
import app.timer.usecase.ChangeStateTimerManager;
import app.timer.usecase.ChangeTimerManagerState;
import app.timer.usecase.ToggleAllUsabilityTimer;
import app.timer.usecase.UpdateTimer;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

/**
 * Lambdas that capture two values, merged by R8 into one class; id picks the branch. Each id is
 * used as one kind of callback only (function, subscribe source, consumer, ...).
 */
public final class TimerCallback implements io.reactivex.functions.Function, io.reactivex.SingleOnSubscribe,
        io.reactivex.functions.Consumer, io.reactivex.CompletableOnSubscribe, io.reactivex.functions.Action {
    public final Object first;
    public final Object second;
    public final int id;

    public TimerCallback(Object first, Object second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object apply(Object obj) {
        switch (id) {
            case 24: {
                // Cancels the alarm of the params' timer and passes the timer on.
                CancelAlarmForTimer cancelAlarmForTimer = (CancelAlarmForTimer) first;
                CancelAlarmForTimer.Params params = (CancelAlarmForTimer.Params) second;
                cancelAlarmForTimer.timerAlarmInteractor.cancelAlarm(params.timerEntity.id);
                return obj;
            }
            case 25: {
                // The manager runs while any of its timers runs.
                ChangeTimerManagerState.IndexedTimerEntity indexed = (ChangeTimerManagerState.IndexedTimerEntity) first;
                ChangeStateTimerManager changeStateTimerManager = ((ChangeTimerManagerState) second).changeStateTimerManager;
                TimerState state = indexed.runningTimerCount > 0 ? TimerState.START : TimerState.STOP;
                return changeStateTimerManager.changeState(new ChangeStateTimerManager.Params((TimerManagerEntity) obj, state));
            }
            case 28: {
                // One timer of the list gets the params' modifiability and is saved.
                ToggleAllUsabilityTimer.Params params = (ToggleAllUsabilityTimer.Params) second;
                UpdateTimer updateTimer = ((ToggleAllUsabilityTimer) first).toggleUsabilityTimer.updateTimer;
                TimerEntity timer = (TimerEntity) obj;
                timer.setTimerModifiability(params.modifiability);
                timer.updatedAt = updateTimer.timeRepository.now();
                return updateTimer.timerRepository.updateTimer(timer).map(count -> timer);
            }
            default:
                throw new IllegalStateException("TimerCallback: no function for id " + id);
        }
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        switch (id) {
            default:
                throw new IllegalStateException("TimerCallback: no single source for id " + id);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (id) {
            default:
                throw new IllegalStateException("TimerCallback: no consumer for id " + id);
        }
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) {
        switch (id) {
            default:
                throw new IllegalStateException("TimerCallback: no completable source for id " + id);
        }
    }

    @Override
    public void run() {
        switch (id) {
            default:
                throw new IllegalStateException("TimerCallback: no action for id " + id);
        }
    }
}

/*
 * An RxJava function whose behaviour is chosen by kind and whose collaborators come from a
 * TimerController. Kind 0 turns a TimerEntity into a Single that is mapped through a TimerCallback
 * bound to the CancelAlarmForTimer use case. Every other kind pauses a TimerManagerEntity: it sets
 * PAUSE, stamps updatedAt, persists the entity and maps the repository result through
 * TimerManagerUpdater, the same steps as ChangeStateTimerManager.changeState with the state fixed.
 */
package app.timer.usecase;

import app.dispatch.TimerCallback;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

public final class TimerActionFunction implements Function {

    public final int kind;
    public final TimerController owner;

    @Override
    public final Object apply(Object object) {
        // Only 0 selects the cancel branch, so kinds 1 and 5 both pause.
        switch (this.kind) {
            case 0:
                TimerController alarmOwner = this.owner;
                TimerEntity timerEntity = (TimerEntity) object;
                CancelAlarmForTimer cancelAlarmForTimer = alarmOwner.cancelAlarmForTimer;
                CancelAlarmForTimer.Params params = new CancelAlarmForTimer.Params(timerEntity);
                // Single.just gives the caller a Single to flatMap into.
                return new SingleMap<>(Single.just(params.timerEntity), new TimerCallback(cancelAlarmForTimer, params, 24));
            default:
                TimerController timerController = this.owner;
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) object;
                ChangeStateTimerManager changeStateTimerManager = timerController.changeStateTimerManager;
                TimerState timerState = TimerState.PAUSE;
                // PAUSE and the new updatedAt are set before the write, so the entity handed to
                // the repository already carries both.
                timerManagerEntity.state = timerState;
                // Stamp the update time before persisting the paused manager
                UpdateTimerManager updateTimerManager = changeStateTimerManager.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.now();
                Single single = updateTimerManager.timerRepository.updateTimerManager(timerManagerEntity);
                return new SingleMap<>(single, new TimerManagerUpdater(timerManagerEntity, 3));
        }
    }

    public TimerActionFunction(TimerController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

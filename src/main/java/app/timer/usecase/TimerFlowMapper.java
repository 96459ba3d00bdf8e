/*
 * Steps for StartTimerManager chains, with the step chosen by kind. Kind 0 wraps a TimerEntity in
 * a Single and maps it through PomodoroMapper bound to the alarm scheduler. Kind 1 loads the
 * incoming entity's manager with its timers and flatMaps that through PomodoroMapper bound to
 * GetTimerManagerWithTimerItems. Any other kind starts a TimerManagerEntity: it sets START, stamps
 * updatedAt, persists the entity and maps the result through TimerManagerUpdater. This mirrors the
 * pause branch of TimerActionFunction with the state START.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

public final class TimerFlowMapper implements Function {

    public final int kind;

    public final StartTimerManager owner;

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                StartTimerManager alarmOwner = this.owner;
                TimerEntity timerEntity = (TimerEntity) object;

                TimerAlarmScheduler scheduleAlarmForTimer = alarmOwner.scheduleAlarmForTimer;
                // Single.just makes the result fit a flatMap; the scheduling work sits in
                // PomodoroMapper's map step.
                return new SingleMap<>(Single.just(timerEntity), new PomodoroMapper(scheduleAlarmForTimer, 26));
            case 1:
                StartTimerManager startTimerManager = this.owner;
                TimerEntity timerEntity1 = (TimerEntity) object;

                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = startTimerManager.getTimerManagerWithTimerItems;
                // Unlike TimerEntityFlowFunction, the manager id is read from the emitted entity,
                // not from a held one.
                Single timerManagerSingle = getTimerManagerWithTimerItems.timerRepository.getTimerManagerWithTimers(timerEntity1.timerManagerId);
                return new SingleFlatMap<>(timerManagerSingle, new PomodoroMapper(getTimerManagerWithTimerItems, 23));
            default:
                StartTimerManager stateOwner = this.owner;
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) object;
                ChangeStateTimerManager changeStateTimerManager = stateOwner.changeStateTimerManager;
                // START is set before the timestamp and the repository write, so the persisted
                // entity carries it.
                timerManagerEntity.state = TimerState.START;
                // Stamp the update time before persisting the started manager
                UpdateTimerManager updateTimerManager = changeStateTimerManager.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.now();
                Single updatedSingle = updateTimerManager.timerRepository.updateTimerManager(timerManagerEntity);
                // The same manager object is given to TimerManagerUpdater, so the result refers to
                // the instance just updated.
                return new SingleMap<>(updatedSingle, new TimerManagerUpdater(timerManagerEntity, 3));
        }
    }

    public TimerFlowMapper(StartTimerManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

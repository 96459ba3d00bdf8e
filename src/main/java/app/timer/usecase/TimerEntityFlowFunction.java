/*
 * Steps for a TimerController flow that concern one TimerEntity, fixed at construction, with the
 * step chosen by kind. Kind 0 asks the repository how many timer items are running in the held
 * entity's manager. Kind 1 takes that Integer and passes it, paired with the held entity, to
 * ChangeTimerManagerState.changeTimerState. Any other kind loads the held entity's manager
 * together with its timers and flatMaps it through PomodoroMapper. Chaining kind 0 and then kind 1
 * gives the count-then-state sequence.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import timer.model.TimerEntity;

public final class TimerEntityFlowFunction implements Function {

    public final int kind;

    public final TimerController owner;

    public final TimerEntity timerEntity;

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                TimerController countOwner = this.owner;
                TimerEntity timerEntity = this.timerEntity;
                TimerEntity it = (TimerEntity) object;

                // The manager id comes from the held entity, not from the emitted value.
                return countOwner.getTotalRunningTimerItem.timerRepository.getRunningTimerItemCount(timerEntity.timerManagerId);
            case 1:
                TimerController stateOwner = this.owner;
                TimerEntity timerEntity1 = this.timerEntity;
                Integer runningCount = (Integer) object;

                // A count of 0 from kind 0, for example, arrives here as runningCount 0, paired
                // with the held entity.
                return stateOwner.handleRunningTimerItemCountChanges.changeTimerState(new ChangeTimerManagerState.IndexedTimerEntity(runningCount, timerEntity1));
            default:
                TimerController loadOwner = this.owner;
                TimerEntity timerEntity2 = this.timerEntity;

                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = loadOwner.getTimerManagerWithTimerItems;
                int timerManagerId = timerEntity2.timerManagerId;

                // The manager is looked up by the held entity's timerManagerId.
                Single single = getTimerManagerWithTimerItems.timerRepository.getTimerManagerWithTimers(timerManagerId);
                return new SingleFlatMap<>(single, new PomodoroMapper(getTimerManagerWithTimerItems, 23));
        }
    }

    public TimerEntityFlowFunction(TimerController owner, TimerEntity timerEntity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timerEntity = timerEntity;
    }
}

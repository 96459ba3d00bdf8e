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
        // Kind 0 fetches the running count for the timer's manager, kind 1 changes the manager
        // state from that count, and any other kind loads the manager with its timers.
        switch (this.kind) {
            case 0:
                TimerController this$0 = this.owner;
                TimerEntity timerEntity = this.timerEntity;
                TimerEntity it = (TimerEntity) object;

                // The lookup uses the captured entity's manager id, not the incoming value, which
                // is ignored.
                return this$0.getTotalRunningTimerItem.timerRepository.getRunningTimerItemCount(timerEntity.timerManagerId);
            case 1:
                TimerController this$02 = this.owner;
                TimerEntity timerEntity1 = this.timerEntity;
                Integer it1 = (Integer) object;

                // The running count is paired with the captured timer so the state change sees
                // both.
                return this$02.handleRunningTimerItemCountChanges.changeTimerState(new ChangeTimerManagerState.IndexedTimerEntity(it1, timerEntity1));
            default:
                TimerController this$03 = this.owner;
                TimerEntity timerEntity2 = this.timerEntity;

                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = this$03.getTimerManagerWithTimerItems;
                int timerManagerId = timerEntity2.timerManagerId;

                Single single = getTimerManagerWithTimerItems.timerRepository.getTimerManagerWithTimers(timerManagerId);
                // The loaded manager is flattened through the mapper built on this same query use
                // case.
                return new SingleFlatMap<>(single, new PomodoroMapper(getTimerManagerWithTimerItems, 23));
        }
    }

    public TimerEntityFlowFunction(TimerController owner, TimerEntity timerEntity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timerEntity = timerEntity;
    }
}

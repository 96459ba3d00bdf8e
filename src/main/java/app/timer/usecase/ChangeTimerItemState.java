/*
 * Supplies two consecutive steps of the stop-timer flow as one RxJava Function, with kind choosing
 * the step. With kind 0 it ignores its input beyond a null check and asks the owner's running-item
 * repository for the count of running items under the captured entity's timerManagerId. With any
 * other kind it takes that count as an Integer, pairs it with the captured entity and hands the
 * pair to the owner's ChangeTimerManagerState, returning whatever changeTimerState returns.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import timer.model.TimerEntity;

public final class ChangeTimerItemState implements io.reactivex.functions.Function {
    public final int kind;
    public final StopRunningTimer owner;
    public final TimerEntity timerEntity;

    public ChangeTimerItemState(StopRunningTimer stopRunningTimer, TimerEntity timerEntity, int kind) {
        this.kind = kind;
        this.owner = stopRunningTimer;
        this.timerEntity = timerEntity;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    StopRunningTimer stopRunningTimer = this.owner;
                    TimerEntity timerEntity = this.timerEntity;
                    // Only null-checked; the manager id below comes from the captured entity, not
                    // from this value.
                    TimerEntity it = (TimerEntity) obj;
                    Intrinsics.checkNotNullParameter(stopRunningTimer, "this$0");
                    Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                    Intrinsics.checkNotNullParameter(it, "it");
                    GetTotalRunningTimerItem getTotalRunningTimerItem = stopRunningTimer.getTotalRunningTimerItem;
                    int timerManagerId = timerEntity.timerManagerId;
                    return getTotalRunningTimerItem.timerRepository.getRunningTimerItemCount(timerManagerId);
                }
            default:
                {
                    StopRunningTimer stopRunningTimer = this.owner;
                    TimerEntity timerEntity = this.timerEntity;
                    // A null count fails the check below before any state change starts.
                    Integer count = (Integer) obj;
                    Intrinsics.checkNotNullParameter(stopRunningTimer, "this$0");
                    Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                    Intrinsics.checkNotNullParameter(count, "it");
                    return stopRunningTimer.handleRunningTimerItemCountChanges.changeTimerState(
                            new ChangeTimerManagerState.IndexedTimerEntity(count, timerEntity));
                }
        }
    }
}

/*
 * Supplies two consecutive steps of the start-timer flow as one RxJava Function, with kind
 * selecting the step. With kind 0 the incoming entity is only null-checked and the owner's
 * running-item repository is asked for the count of running items under the captured entity's
 * timerManagerId. With any other kind the incoming Integer count is paired with the captured
 * entity and passed to the owner's ChangeTimerManagerState, whose result is returned.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import timer.model.TimerEntity;

public final class FindTimerItem implements io.reactivex.functions.Function {
    public final int kind;
    public final StartTimerItem owner;
    public final TimerEntity timerEntity;

    public FindTimerItem(StartTimerItem startTimerItem, TimerEntity timerEntity, int kind) {
        this.kind = kind;
        this.owner = startTimerItem;
        this.timerEntity = timerEntity;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 0 reaches the count step, so only 0 selects the lookup.
        switch (this.kind) {
            case 0:
                {
                    StartTimerItem startTimerItem = this.owner;
                    TimerEntity timerEntity = this.timerEntity;
                    TimerEntity it = (TimerEntity) obj;
                    Intrinsics.checkNotNullParameter(startTimerItem, "this$0");
                    Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                    Intrinsics.checkNotNullParameter(it, "it");
                    GetTotalRunningTimerItem getTotalRunningTimerItem = startTimerItem.getTotalRunningTimerItem;
                    int timerManagerId = timerEntity.timerManagerId;
                    return getTotalRunningTimerItem.timerRepository.getRunningTimerItemCount(timerManagerId);
                }
            default:
                {
                    StartTimerItem startTimerItem = this.owner;
                    TimerEntity timerEntity = this.timerEntity;
                    Integer count = (Integer) obj;
                    Intrinsics.checkNotNullParameter(startTimerItem, "this$0");
                    Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                    // A null count is rejected here, before the pair is built.
                    Intrinsics.checkNotNullParameter(count, "it");
                    return startTimerItem.handleRunningTimerItemCountChanges.changeTimerState(
                            new ChangeTimerManagerState.IndexedTimerEntity(count, timerEntity));
                }
        }
    }
}

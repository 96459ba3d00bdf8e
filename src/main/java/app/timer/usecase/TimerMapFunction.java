/*
 * Provides two steps around a captured timer, chosen by caseIndex, using collaborators from a
 * TimerManagerStateHolder. Case 0 ignores the timer it receives and returns whatever
 * countRunningTimerItems gives for the captured timer's manager id. The default case takes an
 * Integer count and passes it, wrapped together with the captured timer in
 * ChangeTimerManagerState.IndexedTimerEntity, to changeTimerState. The captured timer, not the
 * incoming value, decides which manager is counted and which timer is handed on.
 */
package app.timer.usecase;

import timer.model.TimerEntity;

public final class TimerMapFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final TimerManagerStateHolder owner;
    public final TimerEntity timerEntity;

    public TimerMapFunction(TimerManagerStateHolder timerManagerStateHolder, TimerEntity timerEntity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = timerManagerStateHolder;
        this.timerEntity = timerEntity;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        TimerManagerStateHolder timerManagerStateHolder = this.owner;
        TimerEntity timerEntity = this.timerEntity;
        switch (caseIndex) {
            case 0:
                // The incoming timer is only null-checked; the manager id comes from the captured
                // timerEntity.
                TimerEntity timerEntity2 = (TimerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity2, "it");
                GetTotalRunningTimerItem getTotalRunningTimerItem = timerManagerStateHolder.getTotalRunningTimerItem;
                int timerManagerId = timerEntity.timerManagerId;
                return getTotalRunningTimerItem.timerRepository.countRunningTimerItems(timerManagerId);
            default:
                Integer num = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity, "$timerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "it");
                return timerManagerStateHolder.handleRunningTimerItemCountChanges.changeTimerState(new ChangeTimerManagerState.IndexedTimerEntity(num, timerEntity));
        }
    }
}

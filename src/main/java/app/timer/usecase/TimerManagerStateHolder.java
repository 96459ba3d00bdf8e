/*
 * Holds the collaborators for acting on counts of running timers and managers: a timer updater,
 * counters for running managers and running items, and two handlers for those counts.
 * TimerMapFunction uses getTotalRunningTimerItem to count a manager's running items. It then
 * passes that count with a timer to handleRunningTimerItemCountChanges. The constructor rejects
 * null for every argument.
 */
package app.timer.usecase;

public final class TimerManagerStateHolder extends usecase.UseCase {
    public GetTotalRunningTimerItem getTotalRunningTimerItem;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    /**
     * Typed ChangeTimerManagerState; TimerMapFunction calls its changeTimerState with the
     * running-item count paired with the timer.
     */
    public ChangeTimerManagerState handleRunningTimerItemCountChanges;
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public UpdateTimer updateTimer;

    public TimerManagerStateHolder(UpdateTimer updateTimer, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl handleRunningTimerManagerCountChanges, GetTotalRunningTimerItem getTotalRunningTimerItem, ChangeTimerManagerState handleRunningTimerItemCountChanges) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalRunningTimerManager, "getTotalRunningTimerManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningTimerManagerCountChanges, "handleRunningTimerManagerCountChanges");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalRunningTimerItem, "getTotalRunningTimerItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningTimerItemCountChanges, "handleRunningTimerItemCountChanges");
        this.updateTimer = updateTimer;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = handleRunningTimerManagerCountChanges;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        this.handleRunningTimerItemCountChanges = handleRunningTimerItemCountChanges;
    }
}

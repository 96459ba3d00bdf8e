package app.timer.usecase;

/**
 * Holds the use cases that count running timers and react to count changes; all five are checked
 * for null when it is built.
 */
public final class TimerManagerStateHolder extends android.support.v4.media.b_2 {
    public GetTotalRunningTimerItem getTotalRunningTimerItem;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    public HandleRunningTimerItemCountChanges handleRunningTimerItemCountChanges;
    public HandleRunningTimerManagerCountChanges handleRunningTimerManagerCountChanges;
    public UpdateTimer updateTimer;

    public TimerManagerStateHolder(UpdateTimer updateTimer, GetTotalRunningTimerManager getTotalRunningTimerManager, HandleRunningTimerManagerCountChanges handleRunningTimerManagerCountChanges, GetTotalRunningTimerItem getTotalRunningTimerItem, HandleRunningTimerItemCountChanges handleRunningTimerItemCountChanges) {
        // Every dependency is checked before it is stored, so a missing one fails at construction
        // instead of at first use.
        super();
        l5.d.d(updateTimer, "updateTimer");
        l5.d.d(getTotalRunningTimerManager, "getTotalRunningTimerManager");
        l5.d.d(handleRunningTimerManagerCountChanges, "handleRunningTimerManagerCountChanges");
        l5.d.d(getTotalRunningTimerItem, "getTotalRunningTimerItem");
        l5.d.d(handleRunningTimerItemCountChanges, "handleRunningTimerItemCountChanges");
        this.updateTimer = updateTimer;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = handleRunningTimerManagerCountChanges;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        this.handleRunningTimerItemCountChanges = handleRunningTimerItemCountChanges;
    }
}

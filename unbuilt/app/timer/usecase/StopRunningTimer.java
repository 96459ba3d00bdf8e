package app.timer.usecase;

import l5.Intrinsics;

/**
 * Holds the collaborators read by TimerCountChangeHandler and ChangeTimerItemState through their
 * owner field; every one must be non-null.
 */
public final class StopRunningTimer extends android.support.v4.media.b_2 {
    public UpdateTimer updateTimer;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public GetTotalRunningTimerItem getTotalRunningTimerItem;
    public ChangeTimerManagerState handleRunningTimerItemCountChanges;
    public AlarmSettingsUseCase notifyAfterTimerItemStopped;

    public StopRunningTimer(UpdateTimer updateTimer, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl timerServiceControl, GetTotalRunningTimerItem getTotalRunningTimerItem, ChangeTimerManagerState changeTimerManagerState, AlarmSettingsUseCase alarmSettingsUseCase) {
        Intrinsics.d(updateTimer, "updateTimer");
        Intrinsics.d(getTotalRunningTimerManager, "getTotalRunningTimerManager");
        // Null check messages use field names, which differ from several parameter names.
        Intrinsics.d(timerServiceControl, "handleRunningTimerManagerCountChanges");
        Intrinsics.d(getTotalRunningTimerItem, "getTotalRunningTimerItem");
        Intrinsics.d(changeTimerManagerState, "handleRunningTimerItemCountChanges");
        Intrinsics.d(alarmSettingsUseCase, "notifyAfterTimerItemStopped");
        this.updateTimer = updateTimer;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = timerServiceControl;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        this.handleRunningTimerItemCountChanges = changeTimerManagerState;
        this.notifyAfterTimerItemStopped = alarmSettingsUseCase;
    }
}

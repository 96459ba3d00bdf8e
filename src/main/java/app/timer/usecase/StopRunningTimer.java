/*
 * Gathers the collaborators of the stop-timer flow and rejects any null one at construction.
 * ChangeTimerItemState uses getTotalRunningTimerItem and handleRunningTimerItemCountChanges to
 * recount running items and update the manager. TimerCountChangeHandler uses the remaining fields
 * to count running managers, start or stop the service and signal the stop.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class StopRunningTimer extends usecase.UseCase {
    public UpdateTimer updateTimer;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    /**
     * Its interactor is started or stopped from the running-manager count.
     */
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public GetTotalRunningTimerItem getTotalRunningTimerItem;
    public ChangeTimerManagerState handleRunningTimerItemCountChanges;
    /**
     * Loaded settings decide whether to vibrate; the alarm sound plays at the configured volume
     * pair.
     */
    public AlarmSettingsUseCase notifyAfterTimerItemStopped;

    public StopRunningTimer(UpdateTimer updateTimer, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl timerServiceControl, GetTotalRunningTimerItem getTotalRunningTimerItem, ChangeTimerManagerState changeTimerManagerState, AlarmSettingsUseCase alarmSettingsUseCase) {
        Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        Intrinsics.checkNotNullParameter(getTotalRunningTimerManager, "getTotalRunningTimerManager");
        // Labels follow field names, so this failure reports
        // handleRunningTimerManagerCountChanges.
        Intrinsics.checkNotNullParameter(timerServiceControl, "handleRunningTimerManagerCountChanges");
        Intrinsics.checkNotNullParameter(getTotalRunningTimerItem, "getTotalRunningTimerItem");
        Intrinsics.checkNotNullParameter(changeTimerManagerState, "handleRunningTimerItemCountChanges");
        Intrinsics.checkNotNullParameter(alarmSettingsUseCase, "notifyAfterTimerItemStopped");
        this.updateTimer = updateTimer;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = timerServiceControl;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        this.handleRunningTimerItemCountChanges = changeTimerManagerState;
        this.notifyAfterTimerItemStopped = alarmSettingsUseCase;
    }
}

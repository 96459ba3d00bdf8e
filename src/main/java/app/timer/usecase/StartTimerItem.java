/*
 * Gathers the collaborators of the start-item flow and rejects any null one at construction.
 * FindTimerItem reads getTotalRunningTimerItem for the running-item count and then hands that
 * count to handleRunningTimerItemCountChanges.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import time.TimeRepository;

public final class StartTimerItem extends usecase.UseCase {

    public TimeRepository timeRepository;
    public UpdateTimer updateTimer;
    public TimerAlarmScheduler scheduleAlarmForTimer;
    public GetTotalRunningTimerItem getTotalRunningTimerItem;
    /**
     * A ChangeTimerManagerState stored under this name; it receives the count paired with the
     * started entity.
     */
    public ChangeTimerManagerState handleRunningTimerItemCountChanges;

    public StartTimerItem(TimeRepository timeRepository, UpdateTimer updateTimer, TimerAlarmScheduler scheduleAlarmForTimer, GetTotalRunningTimerItem getTotalRunningTimerItem, ChangeTimerManagerState changeTimerManagerState) {
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        Intrinsics.checkNotNullParameter(scheduleAlarmForTimer, "scheduleAlarmForTimer");
        Intrinsics.checkNotNullParameter(getTotalRunningTimerItem, "getTotalRunningTimerItem");
        // The null-check label is the field name, not the parameter name, so a failure names
        // handleRunningTimerItemCountChanges.
        Intrinsics.checkNotNullParameter(changeTimerManagerState, "handleRunningTimerItemCountChanges");
        this.timeRepository = timeRepository;
        this.updateTimer = updateTimer;
        this.scheduleAlarmForTimer = scheduleAlarmForTimer;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        this.handleRunningTimerItemCountChanges = changeTimerManagerState;
    }
}

/*
 * Holds the six collaborators that TimerChainFunction reads through its owner field. These are the
 * alarm scheduler for case 0, GetTimerManagerWithTimerItems for case 1, ChangeStateTimerManager
 * for case 2 and TimerWithTimeUseCase for the default case, plus a time source and UpdateTimer.
 * All six are checked for null at construction, so the chain functions dereference them without
 * further checks. TimerChainFunction reaches past several of these into their own repositories, so
 * replacing one changes which repository a chain writes to.
 */
package app.timer.usecase;

import time.TimeRepository;

public final class TimerManagerStateUseCase extends usecase.UseCase {
    public ChangeStateTimerManager changeStateTimerManager;
    /**
     * Typed TimerWithTimeUseCase; the default case of TimerChainFunction reads its timeRepository
     * and updateTimerManager.
     */
    public TimerWithTimeUseCase changeTimeStartedTimerManager;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public TimerAlarmScheduler scheduleAlarmForTimer;
    public TimeRepository timeRepository;
    public UpdateTimer updateTimer;

    public TimerManagerStateUseCase(TimeRepository timeRepository, UpdateTimer updateTimer, TimerAlarmScheduler scheduleAlarmForTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ChangeStateTimerManager changeStateTimerManager, TimerWithTimeUseCase changeTimeStartedTimerManager) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleAlarmForTimer, "scheduleAlarmForTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeStateTimerManager, "changeStateTimerManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeTimeStartedTimerManager, "changeTimeStartedTimerManager");
        this.timeRepository = timeRepository;
        this.updateTimer = updateTimer;
        this.scheduleAlarmForTimer = scheduleAlarmForTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.changeStateTimerManager = changeStateTimerManager;
        this.changeTimeStartedTimerManager = changeTimeStartedTimerManager;
    }
}

package app.timer.usecase;

import l5.Intrinsics;
import time.TimeRepository;

/**
 * Holds what UpdateTimerManagerState steps read through their owner; the StartTimerManager is kept
 * as customResumeTimer and used only for resuming the running timer.
 */
public final class ToggleAllTimers extends android.support.v4.media.b_2 {
    public TimeRepository timeRepository;
    public UpdateTimerManager updateTimerManager;
    public StartTimerManager customResumeTimer;
    public UpdateTimer updateTimer;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public ToggleAllUsabilityTimer toggleAllUsabilityTimer;

    public ToggleAllTimers(TimeRepository timeRepository, UpdateTimerManager updateTimerManager, StartTimerManager startTimerManager, UpdateTimer updateTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ToggleAllUsabilityTimer toggleAllUsabilityTimer) {
        Intrinsics.d(timeRepository, "timeRepository");
        Intrinsics.d(updateTimerManager, "updateTimerManager");
        // Message names the field customResumeTimer, not the parameter.
        Intrinsics.d(startTimerManager, "customResumeTimer");
        Intrinsics.d(updateTimer, "updateTimer");
        Intrinsics.d(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        Intrinsics.d(toggleAllUsabilityTimer, "toggleAllUsabilityTimer");
        this.timeRepository = timeRepository;
        this.updateTimerManager = updateTimerManager;
        this.customResumeTimer = startTimerManager;
        this.updateTimer = updateTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.toggleAllUsabilityTimer = toggleAllUsabilityTimer;
    }

}

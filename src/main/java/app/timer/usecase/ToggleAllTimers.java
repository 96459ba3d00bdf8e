/*
 * Gathers the collaborators that UpdateTimerManagerState uses to toggle every timer of a manager,
 * rejecting any null one at construction. Those steps read the clock, persist timers, resume a
 * paused running timer, reload the manager and switch timer modifiability.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import time.TimeRepository;

public final class ToggleAllTimers extends usecase.UseCase {
    public TimeRepository timeRepository;
    public UpdateTimerManager updateTimerManager;
    /**
     * A StartTimerManager under this name; its own updateTimer persists a paused running timer
     * when it is resumed.
     */
    public StartTimerManager customResumeTimer;
    /**
     * Persists timers whose state was settled without a resume.
     */
    public UpdateTimer updateTimer;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public ToggleAllUsabilityTimer toggleAllUsabilityTimer;

    public ToggleAllTimers(TimeRepository timeRepository, UpdateTimerManager updateTimerManager, StartTimerManager startTimerManager, UpdateTimer updateTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ToggleAllUsabilityTimer toggleAllUsabilityTimer) {
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(updateTimerManager, "updateTimerManager");
        Intrinsics.checkNotNullParameter(startTimerManager, "customResumeTimer");
        Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        Intrinsics.checkNotNullParameter(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        Intrinsics.checkNotNullParameter(toggleAllUsabilityTimer, "toggleAllUsabilityTimer");
        this.timeRepository = timeRepository;
        this.updateTimerManager = updateTimerManager;
        this.customResumeTimer = startTimerManager;
        this.updateTimer = updateTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.toggleAllUsabilityTimer = toggleAllUsabilityTimer;
    }

}

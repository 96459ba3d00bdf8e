package app.timer.usecase;

import time.TimeRepository;

/**
 * Moves a play-in-sequence manager forward to the current time and saves it with its timers
 * (the steps are TimerManagerPlaybackHandler's default kind, PomodoroMapper 24 and TimerManagerStep).
 */
public final class HandleIfTimerManagerPlayingInSequence extends usecase.UseCase {
    public TimeRepository timeRepository;
    public UpdateTimerManager updateTimerManager;
    /**
     * TimerManagerStep uses only the repositories inside these two, not their own methods.
     */
    public UpdateTimer updateTimer;

    /**
     * Unlike the delete use cases, nothing here is null-checked; a null collaborator fails only
     * when a step uses it.
     */
    public HandleIfTimerManagerPlayingInSequence(TimeRepository timeRepository, UpdateTimerManager updateTimerManager, UpdateTimer updateTimer) {
        this.timeRepository = timeRepository;
        this.updateTimerManager = updateTimerManager;
        this.updateTimer = updateTimer;
    }
}

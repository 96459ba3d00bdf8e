package interactor;

import time.TimeRepository;

/** Pauses the stopwatch; the view model runs the steps with these collaborators. */
public final class PauseStopWatch {
    public final TimeRepository timeProvider;
    public final UpdateStopWatch updateStopWatch;

    /**
     * No null checks; a missing collaborator fails only when the view model uses it.
     */
    public PauseStopWatch(TimeRepository timeProvider, UpdateStopWatch updateStopWatch) {
        this.timeProvider = timeProvider;
        this.updateStopWatch = updateStopWatch;
    }
}

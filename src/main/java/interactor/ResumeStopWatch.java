package interactor;

import time.TimeRepository;

/** Resumes the stopwatch; the view model runs the steps with these collaborators. */
public final class ResumeStopWatch {
    /**
     * Only holds the clock and updater; callers read these fields to run the resume.
     */
    public final TimeRepository timeProvider;
    public final UpdateStopWatch updateStopWatch;

    public ResumeStopWatch(TimeRepository timeProvider, UpdateStopWatch updateStopWatch) {
        this.timeProvider = timeProvider;
        this.updateStopWatch = updateStopWatch;
    }
}

package usecase;

import time.TimeRepository;

/**
 * Play flow dependencies; playbackMode is always 1 and cannot be set by callers.
 */
public final class PlayPomodoro extends android.support.v4.media.b_2 {
    public TimeRepository timeRepository;
    public UpdatePomodoro updatePomodoro;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    public final int playbackMode;

    public PlayPomodoro(TimeRepository timeRepository, UpdatePomodoro updatePomodoro, HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges) {
        l5.d.d(timeRepository, "timeRepository");
        l5.d.d(updatePomodoro, "updatePomodoro");
        l5.d.d(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        this.timeRepository = timeRepository;
        this.updatePomodoro = updatePomodoro;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.playbackMode = 1;
    }
}

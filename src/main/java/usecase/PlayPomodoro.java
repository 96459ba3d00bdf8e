/*
 * Holds the collaborators of the play action: the clock, the item updater and the running-count
 * handler. This class contains no play logic; it only stores these references.
 */
package usecase;

import time.TimeRepository;

public final class PlayPomodoro extends usecase.UseCase {
    public TimeRepository timeRepository;
    public UpdatePomodoro updatePomodoro;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    /**
     * Set to 1 in every construction and never taken as a constructor argument, so all instances
     * carry the same value.
     */
    public final int playbackMode;

    public PlayPomodoro(TimeRepository timeRepository, UpdatePomodoro updatePomodoro, HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        this.timeRepository = timeRepository;
        this.updatePomodoro = updatePomodoro;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.playbackMode = 1;
    }
}

package usecase;

/**
 * Groups the four collaborators the pomodoro flows share so they can be injected as one object;
 * every one is required at construction.
 */
public final class PomodoroUseCaseBundle extends android.support.v4.media.b_2 {
    public UpdatePomodoro updatePomodoro;
    public GetTotalRunningPomoItem getTotalRunningPomoItem;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    public PomodoroAlertSettings notifyAfterPomodoroItemStopped;

    public PomodoroUseCaseBundle(UpdatePomodoro updatePomodoro,
                     GetTotalRunningPomoItem getTotalRunningPomoItem,
                     HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges,
                     PomodoroAlertSettings notifyAfterPomodoroItemStopped) {
        // Each dependency is checked by name before any field is set, so a null argument fails
        // here and no half-built bundle exists.
        l5.d.d(updatePomodoro, "updatePomodoro");
        l5.d.d(getTotalRunningPomoItem, "getTotalRunningPomoItem");
        l5.d.d(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        l5.d.d(notifyAfterPomodoroItemStopped, "notifyAfterPomodoroItemStopped");
        this.updatePomodoro = updatePomodoro;
        this.getTotalRunningPomoItem = getTotalRunningPomoItem;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.notifyAfterPomodoroItemStopped = notifyAfterPomodoroItemStopped;
    }
}

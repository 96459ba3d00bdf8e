/*
 * Groups the item updater, the running item counter, the count-change handler and the alert
 * settings into one null-checked holder. The alert settings arrive as a PomodoroAlertSettings but
 * are stored under the name notifyAfterPomodoroItemStopped. No flow is built here; each reference
 * is exposed as a public field for code that runs the steps.
 */
package usecase;

public final class PomodoroUseCaseBundle extends usecase.UseCase {
    public UpdatePomodoro updatePomodoro;
    public GetTotalRunningPomoItem getTotalRunningPomoItem;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    public PomodoroAlertSettings notifyAfterPomodoroItemStopped;

    public PomodoroUseCaseBundle(UpdatePomodoro updatePomodoro,
                     GetTotalRunningPomoItem getTotalRunningPomoItem,
                     HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges,
                     PomodoroAlertSettings notifyAfterPomodoroItemStopped) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalRunningPomoItem, "getTotalRunningPomoItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifyAfterPomodoroItemStopped, "notifyAfterPomodoroItemStopped");
        this.updatePomodoro = updatePomodoro;
        this.getTotalRunningPomoItem = getTotalRunningPomoItem;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.notifyAfterPomodoroItemStopped = notifyAfterPomodoroItemStopped;
    }
}

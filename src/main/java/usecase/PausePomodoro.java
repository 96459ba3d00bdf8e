/*
 * Bundles the collaborators used to pause a single item. The pause sequence itself is built in
 * PomodoroTimerFunction type 0: it saves the item as PAUSE, counts running items through
 * getTotalRunningPomoItem, passes that count to handleRunningPomodoroItemCountChanges, reloads the
 * manager through getPomodoroManagerWithPomoItems, and then saves the manager as PAUSE through
 * changeStatePomodoroManager. PomodoroEntityFunction and PomodoroStateFunction read these public
 * fields directly, so changing one changes those steps.
 */
package usecase;

import time.TimeRepository;

public final class PausePomodoro extends usecase.UseCase {
    public TimeRepository timeRepository;
    public UpdatePomodoro updatePomodoro;
    public GetTotalRunningPomoItem getTotalRunningPomoItem;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    /**
     * Used only through its updatePomodoroManager field, whose repository and clock save the
     * paused manager.
     */
    public ChangeStatePomodoroManager changeStatePomodoroManager;

    public PausePomodoro(TimeRepository timeRepository, UpdatePomodoro updatePomodoro, GetTotalRunningPomoItem getTotalRunningPomoItem, HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, ChangeStatePomodoroManager changeStatePomodoroManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalRunningPomoItem, "getTotalRunningPomoItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeStatePomodoroManager, "changeStatePomodoroManager");
        this.timeRepository = timeRepository;
        this.updatePomodoro = updatePomodoro;
        this.getTotalRunningPomoItem = getTotalRunningPomoItem;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.changeStatePomodoroManager = changeStatePomodoroManager;
    }
}

package usecase;

import time.TimeRepository;

/**
 * Collaborators the pause chain in PomodoroTimerFunction needs: time, the item update, the running
 * count, the count-change handler, manager lookup and manager state change. All six are required.
 */
public final class PausePomodoro extends android.support.v4.media.b_2 {
    public TimeRepository timeRepository;
    public UpdatePomodoro updatePomodoro;
    public GetTotalRunningPomoItem getTotalRunningPomoItem;
    public HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    public ChangeStatePomodoroManager changeStatePomodoroManager;

    public PausePomodoro(TimeRepository timeRepository, UpdatePomodoro updatePomodoro, GetTotalRunningPomoItem getTotalRunningPomoItem, HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, ChangeStatePomodoroManager changeStatePomodoroManager) {
        l5.d.d(timeRepository, "timeRepository");
        l5.d.d(updatePomodoro, "updatePomodoro");
        l5.d.d(getTotalRunningPomoItem, "getTotalRunningPomoItem");
        l5.d.d(handleRunningPomodoroItemCountChanges, "handleRunningPomodoroItemCountChanges");
        l5.d.d(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        l5.d.d(changeStatePomodoroManager, "changeStatePomodoroManager");
        this.timeRepository = timeRepository;
        this.updatePomodoro = updatePomodoro;
        this.getTotalRunningPomoItem = getTotalRunningPomoItem;
        this.handleRunningPomodoroItemCountChanges = handleRunningPomodoroItemCountChanges;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.changeStatePomodoroManager = changeStatePomodoroManager;
    }
}

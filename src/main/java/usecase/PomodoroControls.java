/*
 * Gives the control steps access to the manager updater, the play and pause use cases, and the
 * manager loader. PomodoroTimerFunction holds an instance: its type 0 walks pausePomodoro's fields
 * to pause an item, and any other type loads the item's manager through
 * getPomodoroManagerWithPomoItems. The constructor rejects null for each of the four dependencies.
 */
package usecase;

public final class PomodoroControls extends usecase.UseCase {
    public UpdatePomodoroManager updatePomodoroManager;
    public PlayPomodoro playPomodoro;
    public PausePomodoro pausePomodoro;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;

    public PomodoroControls(UpdatePomodoroManager updatePomodoroManager, PlayPomodoro playPomodoro, PausePomodoro pausePomodoro, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playPomodoro, "playPomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "pausePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        this.updatePomodoroManager = updatePomodoroManager;
        this.playPomodoro = playPomodoro;
        this.pausePomodoro = pausePomodoro;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
    }
}

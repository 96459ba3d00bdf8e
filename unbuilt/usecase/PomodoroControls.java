package usecase;

/**
 * The play and pause use cases, manager updates and manager lookup that PomodoroTimerFunction
 * picks from; all four are required.
 */
public final class PomodoroControls extends android.support.v4.media.b_2 {
    public UpdatePomodoroManager updatePomodoroManager;
    public PlayPomodoro playPomodoro;
    public PausePomodoro pausePomodoro;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;

    public PomodoroControls(UpdatePomodoroManager updatePomodoroManager, PlayPomodoro playPomodoro, PausePomodoro pausePomodoro, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems) {
        l5.d.d(updatePomodoroManager, "updatePomodoroManager");
        l5.d.d(playPomodoro, "playPomodoro");
        l5.d.d(pausePomodoro, "pausePomodoro");
        l5.d.d(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        this.updatePomodoroManager = updatePomodoroManager;
        this.playPomodoro = playPomodoro;
        this.pausePomodoro = pausePomodoro;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
    }
}

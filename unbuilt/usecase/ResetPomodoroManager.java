package usecase;

/**
 * Resets a manager and its items through the two update use cases; both are required.
 */
public final class ResetPomodoroManager extends android.support.v4.media.b_2 {
    public UpdatePomodoro updatePomodoro;
    public UpdatePomodoroManager updatePomodoroManager;

    public ResetPomodoroManager(UpdatePomodoro updatePomodoro, UpdatePomodoroManager updatePomodoroManager) {
        l5.d.d(updatePomodoro, "updatePomodoro");
        l5.d.d(updatePomodoroManager, "updatePomodoroManager");
        this.updatePomodoro = updatePomodoro;
        this.updatePomodoroManager = updatePomodoroManager;
    }
}

/*
 * Supplies the two updaters that PomodoroStateUpdater uses for the reset: updatePomodoro saves
 * each item, and updatePomodoroManager then saves the manager.
 */
package usecase;

public final class ResetPomodoroManager extends usecase.UseCase {
    public UpdatePomodoro updatePomodoro;
    public UpdatePomodoroManager updatePomodoroManager;

    public ResetPomodoroManager(UpdatePomodoro updatePomodoro, UpdatePomodoroManager updatePomodoroManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        this.updatePomodoro = updatePomodoro;
        this.updatePomodoroManager = updatePomodoroManager;
    }
}

/*
 * Holds the four collaborators for starting a pomodoro, each checked non-null at construction.
 * StartPomodoroFunction reads getPomodoroManagerWithPomoItems and changeStatePomodoroManager
 * through its owner reference. It does not read timeRepository or updatePomodoro.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;
import time.TimeRepository;

public final class StartPomodoroUseCase extends UseCase {

    public TimeRepository timeRepository;
    public UpdatePomodoro updatePomodoro;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    public ChangeStatePomodoroManager changeStatePomodoroManager;

    public StartPomodoroUseCase(TimeRepository timeRepository, UpdatePomodoro updatePomodoro, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, ChangeStatePomodoroManager changeStatePomodoroManager) {
        super();
        // A null argument stops construction at its check, with the parameter name in the
        // exception message.
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        Intrinsics.checkNotNullParameter(changeStatePomodoroManager, "changeStatePomodoroManager");
        this.timeRepository = timeRepository;
        this.updatePomodoro = updatePomodoro;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.changeStatePomodoroManager = changeStatePomodoroManager;
    }
}

/*
 * Dependency holder for the pomodoro flow. It requires five collaborators, each checked non-null
 * at construction, and keeps them in public fields that PomodoroFlowFunction reads through its
 * owner reference. Of these, PomodoroFlowFunction uses updatePomodoroManager, savePomodoro and
 * getPomodoroManagerWithPomoItems, and does not read pomodoroRepository or timeRepository.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;
import pomodoro.PomodoroRepository;
import time.TimeRepository;

public final class PomodoroFlowUseCase extends UseCase {

    public PomodoroRepository pomodoroRepository;
    public TimeRepository timeRepository;
    public UpdatePomodoroManager updatePomodoroManager;
    public SavePomodoroUseCase savePomodoro;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;

    public PomodoroFlowUseCase(PomodoroRepository pomodoroRepository, TimeRepository timeRepository, UpdatePomodoroManager updatePomodoroManager, SavePomodoroUseCase savePomodoro, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems) {
        super();
        // A null argument makes construction fail before any field is assigned.
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        Intrinsics.checkNotNullParameter(savePomodoro, "savePomodoro");
        Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        this.pomodoroRepository = pomodoroRepository;
        this.timeRepository = timeRepository;
        this.updatePomodoroManager = updatePomodoroManager;
        this.savePomodoro = savePomodoro;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
    }
}

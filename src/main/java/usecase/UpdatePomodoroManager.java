/*
 * Does the same for managers: callers set updatedAt from timeRepository.getCurrentTime and then
 * call pomodoroRepository.update, as PomodoroStateFunction and PomodoroStateUpdater do. The class
 * has no method of its own.
 */
package usecase;

import pomodoro.PomodoroRepository;
import time.TimeRepository;

public final class UpdatePomodoroManager extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;
    public TimeRepository timeRepository;

    public UpdatePomodoroManager(PomodoroRepository pomodoroRepository, TimeRepository timeRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.pomodoroRepository = pomodoroRepository;
        this.timeRepository = timeRepository;
    }
}

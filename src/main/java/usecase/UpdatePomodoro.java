/*
 * Pairs the repository with a time source so that an item save can stamp updatedAt just before
 * calling update. PomodoroStateUpdater and PomodoroTimerFunction use both fields in that order.
 */
package usecase;

import pomodoro.PomodoroRepository;
import time.TimeRepository;

public final class UpdatePomodoro extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;
    public TimeRepository timeRepository;

    public UpdatePomodoro(PomodoroRepository pomodoroRepository, TimeRepository timeRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.pomodoroRepository = pomodoroRepository;
        this.timeRepository = timeRepository;
    }
}

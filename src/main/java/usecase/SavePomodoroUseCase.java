/*
 * Holds the repository, pomodoro updater and time repository for saving a pomodoro, each required
 * non-null. PomodoroFlowFunction reads pomodoroRepository and timeRepository from it to stamp and
 * insert a pomodoro.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;
import pomodoro.PomodoroRepository;
import time.TimeRepository;

public final class SavePomodoroUseCase extends UseCase {

    public PomodoroRepository pomodoroRepository;
    public UpdatePomodoro updatePomodoro;
    public TimeRepository timeRepository;

    public SavePomodoroUseCase(PomodoroRepository pomodoroRepository, UpdatePomodoro updatePomodoro, TimeRepository timeRepository) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        // updatePomodoro is required here, though PomodoroFlowFunction's insert step does not read
        // it.
        Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.pomodoroRepository = pomodoroRepository;
        this.updatePomodoro = updatePomodoro;
        this.timeRepository = timeRepository;
    }
}

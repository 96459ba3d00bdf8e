/*
 * Holds the repository whose getTotalTime call PomodoroItemFunction type 1 reads for a manager id.
 * The class has no logic of its own.
 */
package usecase;

import pomodoro.PomodoroRepository;

public final class GetTotalTimeToRan extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;

    public GetTotalTimeToRan(PomodoroRepository pomodoroRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

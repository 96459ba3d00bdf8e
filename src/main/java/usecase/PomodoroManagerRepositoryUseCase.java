/*
 * Holds a null-checked repository reference and exposes it as a public field. No method in this
 * class reads or writes through it.
 */
package usecase;

import pomodoro.PomodoroRepository;

public final class PomodoroManagerRepositoryUseCase extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;

    public PomodoroManagerRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

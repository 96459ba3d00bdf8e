/*
 * Holds the repository whose getPomodoroItems call PomodoroItemFunction type 0 uses to load a
 * manager's items. The class has no logic of its own.
 */
package usecase;

import pomodoro.PomodoroRepository;

public final class PomodoroItemsRepositoryUseCase extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;

    public PomodoroItemsRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

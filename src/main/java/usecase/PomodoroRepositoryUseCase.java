/*
 * Use case that only holds a PomodoroRepository, required non-null at construction and kept in a
 * public field for callers to reach.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;
import pomodoro.PomodoroRepository;

public final class PomodoroRepositoryUseCase extends UseCase {

    public PomodoroRepository pomodoroRepository;

    public PomodoroRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

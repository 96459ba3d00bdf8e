package usecase;

import pomodoro.PomodoroRepository;

/**
 * Thin holder for the repository; the argument must not be null.
 */
public final class PomodoroItemsRepositoryUseCase extends android.support.v4.media.ViewModel {
    public PomodoroRepository pomodoroRepository;

    public PomodoroItemsRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

package usecase;

import pomodoro.PomodoroRepository;

/**
 * Thin holder for the repository; the argument must not be null.
 */
public final class PomodoroItemsRepositoryUseCase extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;

    public PomodoroItemsRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

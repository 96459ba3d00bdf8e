package usecase;

import pomodoro.PomodoroRepository;

/**
 * Thin holder for the repository; the argument must not be null.
 */
public final class PomodoroManagerRepositoryUseCase extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;

    public PomodoroManagerRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

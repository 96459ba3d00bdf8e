package usecase;

import pomodoro.PomodoroRepository;

/**
 * Reads a manager's total time; the repository must not be null.
 */
public final class GetTotalTimeToRan extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;

    public GetTotalTimeToRan(PomodoroRepository pomodoroRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

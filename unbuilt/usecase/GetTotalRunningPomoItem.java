package usecase;

import pomodoro.PomodoroRepository;

/**
 * Reads running items by manager id; the repository must not be null.
 */
public final class GetTotalRunningPomoItem extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;

    public GetTotalRunningPomoItem(PomodoroRepository pomodoroRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

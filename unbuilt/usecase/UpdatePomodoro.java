package usecase;

import pomodoro.PomodoroRepository;
import time.TimeRepository;

/**
 * Writes pomodoro items and stamps them with the time from timeRepository; both dependencies are
 * required.
 */
public final class UpdatePomodoro extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;
    public TimeRepository timeRepository;

    public UpdatePomodoro(PomodoroRepository pomodoroRepository, TimeRepository timeRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        l5.d.d(timeRepository, "timeRepository");
        this.pomodoroRepository = pomodoroRepository;
        this.timeRepository = timeRepository;
    }
}

package usecase;

import pomodoro.PomodoroRepository;
import time.TimeRepository;

/**
 * Saves manager updates and stamps them from timeRepository; both dependencies are required.
 */
public final class UpdatePomodoroManager extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;
    public TimeRepository timeRepository;

    public UpdatePomodoroManager(PomodoroRepository pomodoroRepository, TimeRepository timeRepository) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        l5.d.d(timeRepository, "timeRepository");
        this.pomodoroRepository = pomodoroRepository;
        this.timeRepository = timeRepository;
    }
}

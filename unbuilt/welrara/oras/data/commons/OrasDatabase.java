package welrara.oras.data.commons;

import app.pomodoro.data.PomodoroDao;
import database.StopWatchDao;
import app.timer.data.TimerDao;

import app.dispatch.n_2;

/**
 * Database that exposes one data access object each for stopwatches, timers and pomodoros.
 */
public abstract class OrasDatabase extends n_2 {
    public abstract StopWatchDao stopWatchDao();
    public abstract TimerDao timerDao();
    public abstract PomodoroDao pomodoroDao();
}

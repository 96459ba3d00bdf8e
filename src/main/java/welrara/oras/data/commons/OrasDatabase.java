/*
 * Room database root that exposes one DAO each for stopwatch, timer and pomodoro data, with the
 * implementation supplied separately.
 */
package welrara.oras.data.commons;

import app.pomodoro.data.PomodoroDao;
import database.StopWatchDao;
import app.timer.data.TimerDao;

import androidx.room.RoomDatabase;

public abstract class OrasDatabase extends RoomDatabase {
    public abstract StopWatchDao stopWatchDao();
    public abstract TimerDao timerDao();
    public abstract PomodoroDao pomodoroDao();
}

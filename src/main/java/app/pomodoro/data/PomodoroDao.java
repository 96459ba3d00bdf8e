package app.pomodoro.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

import app.pomodoro.db.PomodoroEntity;
import app.pomodoro.db.PomodoroManagerEntity;

@Dao
public abstract class PomodoroDao {

    /**
     * SUM yields NULL when the manager has no pomodoros, and the Single then fails.
     */
    @Query("SELECT SUM(timeToRan) FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = :id")
    public abstract Single<Long> getTotalTimeToRan(int id);

    /**
     * Inserts the pomodoro and emits its new row id.
     */
    @Insert
    public abstract Single<Long> insertPomodoro(PomodoroEntity entity);

    /**
     * Inserts the manager and emits its new row id.
     */
    @Insert
    public abstract Single<Long> insertManager(PomodoroManagerEntity entity);

    /**
     * The update and delete methods emit the number of rows affected.
     */
    @Update
    public abstract Single<Integer> updatePomodoro(PomodoroEntity entity);

    @Update
    public abstract Single<Integer> updateManager(PomodoroManagerEntity entity);

    @Delete
    public abstract Single<Integer> deletePomodoro(PomodoroEntity entity);

    @Delete
    public abstract Single<Integer> deleteManager(PomodoroManagerEntity entity);

    /**
     * The manager's pomodoros in position order.
     */
    @Query("SELECT * FROM PomodoroDatabaseEntity WHERE pomodoroManagerId = :managerId ORDER BY position ASC")
    public abstract Single<List<PomodoroEntity>> getPomodorosOfManager(int managerId);

    /**
     * All managers in position order.
     */
    @Query("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY position ASC")
    public abstract Single<List<PomodoroManagerEntity>> getAllManagers();

    @Query("SELECT MAX(position) FROM PomodoroDatabaseEntity")
    public abstract Single<Integer> getMaxPosition();

    /**
     * This is the manager with the highest id. With none, the Single fails instead of emitting.
     */
    @Query("SELECT * FROM PomodoroManagerDatabaseEntity ORDER BY id DESC LIMIT 1")
    public abstract Single<PomodoroManagerEntity> getLatestManager();

    @Query("SELECT * FROM PomodoroManagerDatabaseEntity WHERE id =:id")
    public abstract Single<PomodoroManagerEntity> getManagerById(int id);

    /**
     * Counts the manager's pomodoros that are started or paused.
     */
    @Query("SELECT COUNT(CASE WHEN (B.state = 'START' OR B.state = 'PAUSE') AND B.pomodoroManagerId = A.id  THEN 1 END) FROM PomodoroManagerDatabaseEntity as A, PomodoroDatabaseEntity as B WHERE A.id = :id")
    public abstract Single<Integer> countRunningPomodoros(int id);

}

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
     * SUM yields NULL when the task has no sessions.
     */
    @Query("SELECT SUM(timeInMillis) FROM PomodoroEntity WHERE refId = :refId")
    public abstract Single<Long> getTotalTime(int refId);

    /**
     * Inserts the session and emits its new row id.
     */
    @Insert
    public abstract Single<Long> getSessionTime(PomodoroEntity entity);

    /**
     * Inserts the task and emits its new row id.
     */
    @Insert
    public abstract Single<Long> getTaskTime(PomodoroManagerEntity entity);

    /**
     * The update and delete methods emit the number of rows affected.
     */
    @Update
    public abstract Single<Integer> updateSession(PomodoroEntity entity);

    @Update
    public abstract Single<Integer> updateTask(PomodoroManagerEntity entity);

    @Delete
    public abstract Single<Integer> deleteSession(PomodoroEntity entity);

    @Delete
    public abstract Single<Integer> deleteTask(PomodoroManagerEntity entity);

    /**
     * Sessions come in creation order, oldest first.
     */
    @Query("SELECT * FROM PomodoroEntity WHERE refId = :taskId ORDER BY creationDateInMillis ASC")
    public abstract Single<List<PomodoroEntity>> getSessions(int taskId);

    /**
     * Only tasks with isDone = 0 are returned, oldest first.
     */
    @Query("SELECT * FROM PomodoroManagerEntity WHERE isDone = 0 ORDER BY creationDateInMillis ASC ")
    public abstract Single<List<PomodoroManagerEntity>> getTasks();

    @Query("SELECT COUNT(id) FROM PomodoroManagerEntity WHERE isDone = 0")
    public abstract Single<Integer> getTaskCount();

    /**
     * This is the oldest unfinished task. With none, the Single fails instead of emitting.
     */
    @Query("SELECT * FROM PomodoroManagerEntity WHERE isDone = 0 ORDER BY creationDateInMillis ASC LIMIT 1")
    public abstract Single<PomodoroManagerEntity> getCurrentTask();

    @Query("SELECT * FROM PomodoroManagerEntity WHERE id = :taskId")
    public abstract Single<PomodoroManagerEntity> getTaskById(int taskId);

    /**
     * Removes only the task row, by id, and emits how many rows were deleted.
     */
    @Query("Delete FROM PomodoroManagerEntity WHERE id=:taskId")
    public abstract Single<Integer> deleteTaskById(int taskId);

}

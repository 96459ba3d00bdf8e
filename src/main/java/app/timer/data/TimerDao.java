package app.timer.data;

import androidx.room.Dao;

import io.reactivex.Single;

import java.util.List;

import timer.db.TimerEntity;
import timer.db.TimerManagerEntity;

/**
 * Data access for timers and timer managers; TimerDaoImpl holds the SQL. Queries of a single
 * value fail with EmptyResultException when nothing matches.
 */
@Dao
public abstract class TimerDao {
    /**
     * Emits the number of rows removed, 0 when the entity matched none.
     */
    public abstract Single<Integer> deleteTimer(TimerEntity timer);

    public abstract Single<Integer> deleteTimerManager(TimerManagerEntity timerManager);

    /** Emits the new row id; an id of 0 lets SQLite assign one. */
    public abstract Single<Long> insertTimer(TimerEntity timer);

    /**
     * Emits the new row id, the same as insertTimer.
     */
    public abstract Single<Long> insertTimerManager(TimerManagerEntity timerManager);

    /**
     * Emits the number of rows changed, 0 when no row has the entity's key.
     */
    public abstract Single<Integer> updateTimer(TimerEntity timer);

    public abstract Single<Integer> updateTimerManager(TimerManagerEntity timerManager);

    /** The manager's timers in position order. */
    public abstract Single<List<TimerEntity>> getTimersForTimerManager(int id);

    public abstract Single<List<TimerManagerEntity>> getAllTimerManagers();

    /**
     * Fails with EmptyResultException when no manager exists, because a Single cannot emit null.
     */
    public abstract Single<TimerManagerEntity> getLastTimerManager();

    public abstract Single<Integer> getMaxTimerPosition();

    /**
     * An unknown id fails with EmptyResultException, not null; getTimerManagerById behaves the
     * same.
     */
    public abstract Single<TimerEntity> getTimerById(int id);

    public abstract Single<TimerManagerEntity> getTimerManagerById(int id);

    public abstract Single<Integer> countRunningTimersForTimerManager(int id);

    public abstract Single<Integer> countRunningTimers();

    public abstract Single<Long> getTotalTimeToRunForTimerManager(int timerManagerId);
}

/*
 * Wraps TimerDao so that callers get domain TimerEntity and TimerManagerEntity objects. Reads map
 * each row through toModel, and writes map each entity through toRow. Several public methods only
 * delegate to another one, so two names always give the same query. A manager read alone gets an
 * empty timers list; only getTimerManagers attaches each manager's timers, loading them through
 * getAllTimerItemsOfManager.
 */
package repository;

import app.timer.data.TimerDao;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

/**
 * Timers and timer managers over the Room DAO: maps the database rows (timer.db) to the domain
 * entities (timer.model) and back. Callers use several names for one query; each is kept.
 */
public class TimerRepository {
    public final TimerDao dao;

    public TimerRepository(TimerDao dao) {
        this.dao = dao;
    }

    // Reads

    public Single<TimerEntity> getTimer(int id) {
        // The row is mapped field by field; failures and empty results come from the DAO's Single
        // unchanged.
        return dao.getTimerById(id).map(TimerRepository::toModel);
    }

    /** The manager alone; its timers list is empty (GetTimerManagerWithTimerItems fills it). */
    public Single<TimerManagerEntity> getTimerManager(int id) {
        return dao.getTimerManagerById(id).map(TimerRepository::toModel);
    }

    public Single<TimerManagerEntity> getTimerManagerById(int id) {
        return getTimerManager(id);
    }

    public Single<TimerManagerEntity> getTimerManagerWithTimers(int id) {
        // Delegates to getTimerManager, so the manager's timers list is empty here too.
        return getTimerManager(id);
    }

    /** The timers of a manager, in position order. */
    public Single<ArrayList<TimerEntity>> getAllTimerItemsOfManager(int timerManagerId) {
        // Each row becomes a new domain timer, kept in the order the DAO returns.
        return dao.getTimersForTimerManager(timerManagerId).map(rows -> {
            ArrayList<TimerEntity> timers = new ArrayList<>();
            for (timer.db.TimerEntity row : rows) {
                timers.add(toModel(row));
            }
            return timers;
        });
    }

    public Single<ArrayList<TimerEntity>> findByManagerId(int timerManagerId) {
        return getAllTimerItemsOfManager(timerManagerId);
    }

    /** All managers, each with its timers. */
    public Single<List<TimerManagerEntity>> getTimerManagers() {
        // concatMapSingle loads one manager's timers at a time and keeps the managers in the DAO's
        // order. With no managers, the result is an empty list.
        return dao.getAllTimerManagers().flatMapObservable(Observable::fromIterable)
                .concatMapSingle(row -> {
                    TimerManagerEntity manager = toModel(row);
                    return getAllTimerItemsOfManager(manager.id).map(timers -> {
                        // The loaded timers are set on the manager mapped just above, replacing
                        // its empty list.
                        manager.timers = timers;
                        return manager;
                    });
                }).toList();
    }

    public Single<TimerManagerEntity> getLatestTimer() {
        return dao.getLastTimerManager().map(TimerRepository::toModel);
    }

    public Single<Integer> getLatestTimerItemPosition() {
        // Passes the DAO's value through without mapping.
        return dao.getMaxTimerPosition();
    }

    /** The sum of the manager's timer durations. */
    public Single<Long> getTotalTimeToRun(TimerManagerEntity timerManager) {
        // Only the manager's id is used for this query.
        return dao.getTotalTimeToRunForTimerManager(timerManager.id);
    }

    // Counts

    public Single<Integer> getRunningTimerItemCount(int timerManagerId) {
        return dao.countRunningTimersForTimerManager(timerManagerId);
    }

    public Single<Integer> countRunningTimerItems(int timerManagerId) {
        return getRunningTimerItemCount(timerManagerId);
    }

    public Single<Integer> getRunningTimerManagerCount() {
        return dao.countRunningTimers();
    }

    // Writes

    public Single<Integer> updateTimer(TimerEntity timer) {
        // Update and delete methods give the DAO's count of affected rows.
        return dao.updateTimer(toRow(timer));
    }

    public Single<Integer> update(TimerEntity timer) {
        return updateTimer(timer);
    }

    public Single<Integer> updateTimerManager(TimerManagerEntity timerManager) {
        return dao.updateTimerManager(toRow(timerManager));
    }

    public Single<Integer> update(TimerManagerEntity timerManager) {
        return updateTimerManager(timerManager);
    }

    public Single<Long> saveTimer(TimerEntity timer) {
        // Insert methods give the DAO's Long result for the new row.
        return dao.insertTimer(toRow(timer));
    }

    public Single<Long> insertTimer(TimerEntity timer) {
        return saveTimer(timer);
    }

    public Single<Long> createTimerManager(TimerManagerEntity timerManager) {
        return dao.insertTimerManager(toRow(timerManager));
    }

    /** Deletes the timer (DeleteTimerItem is the view models' deleteTimer). */
    public Single<Integer> deleteTimer(TimerEntity timer) {
        return dao.deleteTimer(toRow(timer));
    }

    /** Deletes the manager (DeleteTimerManager is the view models' deleteTimerManager). */
    public Single<Integer> deleteTimerManager(TimerManagerEntity timerManager) {
        return dao.deleteTimerManager(toRow(timerManager));
    }

    // Mapping; a new row (id -1 or 0) goes in as 0 so the database assigns its id.

    static TimerEntity toModel(timer.db.TimerEntity row) {
        return new TimerEntity(row.id, row.timerManagerId, row.color, row.position, row.timeToRan,
                row.timeToEnd, row.timeStarted, row.timeRan, row.name, row.timerModifiability,
                row.state, row.hourReach, row.createdAt, row.updatedAt);
    }

    static timer.db.TimerEntity toRow(TimerEntity timer) {
        timer.db.TimerEntity row = new timer.db.TimerEntity(timer.timerManagerId, timer.color,
                timer.position, timer.timeToRan, timer.timeToEnd, timer.timeStarted, timer.timeRan,
                timer.name, timer.timerModifiability, timer.state, timer.hourReach, timer.createdAt,
                timer.updatedAt);
        // Example: an id of -1 or 0 becomes 0, and 7 stays 7.
        row.id = Math.max(timer.id, 0);
        return row;
    }

    static TimerManagerEntity toModel(timer.db.TimerManagerEntity row) {
        // The timers list is always new and empty; it is filled only by getTimerManagers.
        return new TimerManagerEntity(row.id, row.currentIndexOfRunningTimer, row.position,
                row.playInSequenceTimeStarted, row.playInSequenceTimeToEnd, row.totalTimeToRan,
                row.name, row.playInSequence, row.state, row.timerModifiability, new ArrayList<>(),
                row.createdAt, row.updatedAt);
    }

    static timer.db.TimerManagerEntity toRow(TimerManagerEntity manager) {
        timer.db.TimerManagerEntity row = new timer.db.TimerManagerEntity(
                manager.currentIndexOfRunningTimer, manager.name, manager.position,
                manager.playInSequenceTimeStarted, manager.playInSequenceTimeToEnd,
                manager.totalTimeToRan, manager.playInSequence, manager.state,
                manager.timerModifiability, manager.createdAt, manager.updatedAt);
        // The same id rule as for timers: a negative id goes in as 0.
        row.id = Math.max(manager.id, 0);
        return row;
    }
}

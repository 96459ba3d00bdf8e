package stopwatch.data;

import database.StopWatchDao;

import entity.StopWatchDatabaseEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** The single stopwatch row and its laps, over the Room DAO. */
public final class StopWatchRepository {
    // The table holds one stopwatch row, the first one inserted
    public static final int STOPWATCH_ID = 1;

    public final StopWatchDao dao;

    public StopWatchRepository(StopWatchDao dao) {
        this.dao = dao;
    }

    public Single<StopwatchEntity> getStopWatch() {
        return dao.getStopWatch(STOPWATCH_ID).map(row -> new StopwatchEntity(row.id, row.timeStarted, row.timeRan, row.totalTimeRan, row.hourReach, row.state, row.createdAt, row.updatedAt));
    }

    public Single<Integer> update(StopwatchEntity stopWatch) {
        StopWatchDatabaseEntity row = new StopWatchDatabaseEntity(stopWatch.timeStarted, stopWatch.timeRan, stopWatch.totalTimeRan, stopWatch.hourReach, stopWatch.state, stopWatch.createdAt, stopWatch.updatedAt);
        row.id = stopWatch.id;
        return dao.updateStopWatch(row);
    }

    public Single<List<LapEntity>> getLaps() {
        return dao.getLaps();
    }

    public Completable insertLap(LapEntity lap) {
        return dao.insertLap(lap);
    }

    public Completable clear() {
        return dao.clearLaps();
    }
}

package stopwatch.data;

import app.dispatch.PomodoroMapper;

import database.StopWatchDao;

import entity.StopWatchDatabaseEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** The single stopwatch row and its laps, over the Room DAO; reads and updates run on the io scheduler. */
public final class StopWatchRepository {
    // The table holds one stopwatch row, the first one inserted
    public static final int STOPWATCH_ID = 1;

    public final StopWatchDao dao;

    public StopWatchRepository(StopWatchDao dao) {
        this.dao = dao;
    }

    /**
     * Subscribes on io, so the result arrives there unless the caller observes elsewhere.
     */
    public Single<StopwatchEntity> getStopWatch() {
        // Kind 5 maps the stored row to a StopwatchEntity
        return dao.getStopWatch(STOPWATCH_ID).map(new PomodoroMapper(null, 5)).subscribeOn(Schedulers.io());
    }

    public Single<Integer> update(StopwatchEntity stopWatch) {
        StopWatchDatabaseEntity row = new StopWatchDatabaseEntity(stopWatch.timeStarted, stopWatch.timeRan, stopWatch.totalTimeRan, stopWatch.hourReach, stopWatch.state, stopWatch.createdAt, stopWatch.updatedAt);
        // The row constructor takes no id; setting it ties the update to the stored row.
        row.id = stopWatch.id;
        return dao.updateStopWatch(row).subscribeOn(Schedulers.io());
    }

    public Single<List<LapEntity>> getLaps() {
        // Kind 6 maps the stored laps to LapEntity rows
        return dao.getLaps().map(new PomodoroMapper(null, 6)).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the reads and update, no scheduler is set, so this runs where the caller subscribes.
     */
    public Completable insertLap(LapEntity lap) {
        return dao.insertLap(lap);
    }

    /**
     * Also without a scheduler; the caller picks the thread.
     */
    public Completable clear() {
        return dao.clearLaps();
    }
}

/*
 * Declares the lap and stopwatch storage operations. Each one returns an RxJava Completable or
 * Single, so the work is deferred until it is subscribed.
 */
package database;

import stopwatch.data.LapEntity;

import entity.StopWatchDatabaseEntity;

import io.reactivex.Single;

import java.util.List;

public abstract class StopWatchDao {

    public abstract io.reactivex.Completable clearLaps();
    
    public abstract io.reactivex.Completable insertLap(LapEntity lap);

    public abstract Single<Integer> updateStopWatch(StopWatchDatabaseEntity stopWatch);

    public abstract Single<List<LapEntity>> getLaps();

    public abstract Single<StopWatchDatabaseEntity> getStopWatch(int id);
}

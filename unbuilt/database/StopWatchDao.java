package database;

import entity.LapDatabaseEntity;

import entity.StopWatchDatabaseEntity;

import i4.l_2;

import java.util.List;

/**
 * Data access for laps and the stopwatch row; writes return deferred handles, reads return
 * single-result handles.
 */
public abstract class StopWatchDao {

    public abstract i4.a_2 clearLaps();
    
    public abstract i4.a_2 insertLap(LapDatabaseEntity lap);

    public abstract l_2<Integer> updateStopWatch(StopWatchDatabaseEntity stopWatch);

    public abstract l_2<List<LapDatabaseEntity>> getLaps();

    /**
     * The implementation fails with an error when no row has the given id.
     */
    public abstract l_2<StopWatchDatabaseEntity> getStopWatch(int id);
}

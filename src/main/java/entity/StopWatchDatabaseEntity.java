package entity;

import app.pomodoro.time.HourReach;
import stopwatch.data.StopwatchState;

/**
 * Room row of the single stopwatch (table StopWatchDatabaseEntity). The constructor never sets id,
 * so it stays 0 until assigned.
 */
public final class StopWatchDatabaseEntity {
    public int id;

    public long timeStarted;
    public long timeRan;
    public long totalTimeRan;
    public HourReach hourReach;
    public StopwatchState state;
    public long createdAt;
    public long updatedAt;

    /**
     * Three long parameters in a row: swapping timeStarted, timeRan or totalTimeRan still
     * compiles.
     */
    public StopWatchDatabaseEntity(long timeStarted, long timeRan, long totalTimeRan, HourReach hourReach,
                                   StopwatchState state, long createdAt, long updatedAt) {
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.totalTimeRan = totalTimeRan;
        this.hourReach = hourReach;
        this.state = state;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}

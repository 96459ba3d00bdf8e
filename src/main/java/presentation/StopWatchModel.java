/*
 * A plain holder for the stopwatch state that the screen reads; it adds a running check and
 * exposes timeRan to BaseModel.
 */
package presentation;

import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;

import stopwatch.data.StopwatchState;

/** The stopwatch as the screen shows it. */
public final class StopWatchModel extends BaseModel {
    public int id;
    public long timeStarted;
    public long timeRan;
    public long totalTimeRan;
    public HourReach hourReach;
    public StopwatchState state;
    public long createdAt;
    public long updatedAt;

    public StopWatchModel(int id, long timeStarted, long timeRan, long totalTimeRan, HourReach hourReach, StopwatchState state, long createdAt, long updatedAt) {
        this.id = id;
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.totalTimeRan = totalTimeRan;
        this.hourReach = hourReach;
        this.state = state;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Only START counts as running; every other state does not.
     */
    public boolean isRunning() {
        return state == StopwatchState.START;
    }

    /**
     * Returns timeRan, not totalTimeRan, to callers that see only BaseModel.
     */
    @Override
    public long getTimeRan() {
        return timeRan;
    }
}

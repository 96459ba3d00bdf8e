package entity;

import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;

import timer.model.TimerState;

/**
 * Domain entity of one pomodoro item. timeToRan is the full length, timeRan what is left (it
 * counts down), timeStarted/timeToEnd the wall-clock start and end of the current run.
 */
public final class PomodoroRequest extends BaseModel {
    public int id;
    public int pomodoroManagerId;
    public int color;
    public int position;
    public long timeToRan;
    public long timeToEnd;
    public long timeStarted;
    /**
     * With a full length of 1500, after a run of 600, timeRan is 900.
     */
    public long timeRan;
    public String name;
    // REGULAR=1, REST=2 (unboxed enum)
    public int type;
    public TimerState state;
    public HourReach hourReach;
    public long createdAt;
    public long updatedAt;

    /**
     * Nothing is validated; type is stored as given, even outside 1 and 2.
     */
    public PomodoroRequest(int id, int pomodoroManagerId, int color, int position, long timeToRan,
                           long timeToEnd, long timeStarted, long timeRan, String name, int type,
                           TimerState state, HourReach hourReach, long createdAt, long updatedAt) {
        this.id = id;
        this.pomodoroManagerId = pomodoroManagerId;
        this.color = color;
        this.position = position;
        this.timeToRan = timeToRan;
        this.timeToEnd = timeToEnd;
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.name = name;
        this.type = type;
        this.state = state;
        this.hourReach = hourReach;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the remaining time, not the elapsed time.
     */
    @Override
    public long getTimeRan() {
        return timeRan;
    }
}

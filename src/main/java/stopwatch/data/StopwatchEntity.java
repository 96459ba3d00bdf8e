/*
 * Mutable stopwatch record built on BaseModel that keeps the start of the current run, the time
 * ran, a running total, an hour-reach marker, a StopwatchState, and creation and update stamps.
 * accumulateTimeRan folds the span since timeStarted into totalTimeRan, so it has to be called
 * before setTimeStarted moves the start point, or that span is lost. Equality, hashing and the
 * text form cover all eight fields.
 */
package stopwatch.data;

import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;

public final class StopwatchEntity extends BaseModel {
    public int id;

    public long timeStarted;

    public long timeRan;

    /**
     * Grown by accumulateTimeRan; kept apart from timeRan, which is what getTimeRan returns.
     */
    public long totalTimeRan;

    public HourReach hourReach;

    public StopwatchState state;

    public long createdAt;

    public long updatedAt;

    public StopwatchEntity(int id, long timeStarted, long timeRan, long totalTimeRan, HourReach hourReach, StopwatchState state, long createdAt, long updatedAt) {
        super();

        this.id = id;
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.totalTimeRan = totalTimeRan;
        this.hourReach = hourReach;
        this.state = state;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public long getTimeStarted() {
        return this.timeStarted;
    }

    public void setTimeStarted(long value) {
        this.timeStarted = value;
    }

    public void setState(StopwatchState value) {
        this.state = value;
    }

    /**
     * Example: timeStarted 1000 and now 4500 add 3500 to totalTimeRan; calling it twice without
     * moving timeStarted adds the whole span from timeStarted a second time.
     */
    public final void accumulateTimeRan(long now) {
        // No check that now is at least timeStarted; an earlier value lowers the total.
        this.totalTimeRan = this.totalTimeRan + (now - this.timeStarted);
    }

    /**
     * Returns timeRan, not totalTimeRan, to BaseModel callers.
     */
    @Override
    public long getTimeRan() {
        return this.timeRan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopwatchEntity)) {
            return false;
        }
        StopwatchEntity entity = (StopwatchEntity) other;
        if (this.id != entity.id) {
            return false;
        }
        if (this.timeStarted != entity.timeStarted) {
            return false;
        }
        if (this.timeRan != entity.timeRan) {
            return false;
        }
        if (this.totalTimeRan != entity.totalTimeRan) {
            return false;
        }
        // state is a StopwatchState enum constant, so reference comparison is equality for it.
        if (this.hourReach != entity.hourReach) {
            return false;
        }
        if (this.state != entity.state) {
            return false;
        }
        if (this.createdAt != entity.createdAt) {
            return false;
        }
        return this.updatedAt == entity.updatedAt;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        // Longs are folded as high 32 bits XOR low 32 bits, the same fold Long.hashCode uses.
        result = result * 31 + ((int) (timeStarted ^ (timeStarted >>> 32)));
        result = result* 31 + ((int) (timeRan ^ (timeRan >>> 32)));
        result = result* 31 + ((int) (totalTimeRan ^ (totalTimeRan >>> 32)));
        // hourReach.hashCode() and state.hashCode() are called directly, so both must be non-null
        // when an instance is hashed.
        result = result* 31 + this.hourReach.hashCode();
        result = result* 31 + this.state.hashCode();
        result = result* 31 + ((int) (createdAt ^ (createdAt >>> 32)));
        result = result* 31 + ((int) (updatedAt ^ (updatedAt >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StopwatchEntity(");
        stringBuilder.append("id=").append(this.id).append(", ");
        stringBuilder.append("timeStarted=").append(this.timeStarted).append(", ");
        stringBuilder.append("timeRan=").append(this.timeRan).append(", ");
        stringBuilder.append("totalTimeRan=").append(this.totalTimeRan).append(", ");
        stringBuilder.append("hourReach=").append(this.hourReach).append(", ");
        stringBuilder.append("state=").append(this.state).append(", ");
        stringBuilder.append("createdAt=").append(this.createdAt).append(", ");
        stringBuilder.append("updatedAt=").append(this.updatedAt);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

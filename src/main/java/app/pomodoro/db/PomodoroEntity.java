/*
 * Holds one stored pomodoro row: the id of the manager it belongs to, its position, color, name,
 * timer state, numeric type, hour-reach bucket and six long time values. The constructor fills
 * every field except id. equals and hashCode walk the same thirteen fields in the same order, so
 * two entities that are equal always hash alike, and toString prints those fields with the type
 * rendered as a label.
 */
package app.pomodoro.db;

import java.util.Objects;

import app.pomodoro.time.HourReach;

import timer.model.TimerState;

/**
 * Row holder. id is never set by the constructor, so it stays 0 until assigned, and equals,
 * hashCode and toString all ignore it. Two rows with the same content compare equal.
 */
public final class PomodoroEntity {
    public int id;

    public int pomodoroManagerId;

    /**
     * position and color are final and fixed at construction, while every other field, id
     * included, can be reassigned afterwards.
     */
    public final int position;

    public final int color;

    public String name;

    public TimerState state;

    /**
     * Numeric type code; toString shows 1 as REGULAR, 2 as REST and any other value as the text
     * null.
     */
    public int type;
    public HourReach hourReach;

    public long timeToRan;

    public long timeRan;

    public long timeStarted;

    public long timeToEnd;

    public long createdAt;

    public long updatedAt;

    public PomodoroEntity(
            int pomodoroManagerId,
            int position,
            int color,
            String name,
            TimerState state,
            int type,
            HourReach hourReach,
            long timeToRan,
            long timeRan,
            long timeStarted,
            long timeToEnd,
            long createdAt,
            long updatedAt
    ) {
        this.pomodoroManagerId = pomodoroManagerId;
        this.position = position;
        this.color = color;
        this.name = name;
        this.state = state;
        this.type = type;
        this.hourReach = hourReach;
        this.timeToRan = timeToRan;
        this.timeRan = timeRan;
        this.timeStarted = timeStarted;
        this.timeToEnd = timeToEnd;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "PomodoroDatabaseEntity(" +
                "pomodoroManagerId=" + pomodoroManagerId +
                ", position=" + position +
                ", color=" + color +
                ", name=" + name +
                ", state=" + state +
                ", type=" + (type == 1 ? "REGULAR" : type == 2 ? "REST" : "null") +
                ", hourReach=" + hourReach +
                ", timeToRan=" + timeToRan +
                ", timeRan=" + timeRan +
                ", timeStarted=" + timeStarted +
                ", timeToEnd=" + timeToEnd +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PomodoroEntity)) return false;

        var that = (PomodoroEntity) other;

        if (pomodoroManagerId != that.pomodoroManagerId) return false;
        if (position != that.position) return false;
        if (color != that.color) return false;
        if (!Objects.equals(name, that.name)) return false;
        // state and hourReach are compared with != rather than equals, so they match only when
        // both entities hold the same object.
        if (state != that.state) return false;
        if (type != that.type) return false;
        if (hourReach != that.hourReach) return false;
        if (timeToRan != that.timeToRan) return false;
        if (timeRan != that.timeRan) return false;
        if (timeStarted != that.timeStarted) return false;
        if (timeToEnd != that.timeToEnd) return false;
        if (createdAt != that.createdAt) return false;
        return updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Applies the usual multiply-by-31 step in the same order as equals; for example
        // pomodoroManagerId 2 and position 3 give 31 * 2 + 3 = 65 before color is folded in.
        int result = pomodoroManagerId;
        result = 31 * result + position;
        result = 31 * result + color;
        // name, state and hourReach are dereferenced directly here, so each must be non-null
        // before the entity is hashed.
        result = 31 * result + name.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + Integer.hashCode(type);
        result = 31 * result + hourReach.hashCode();
        // Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits, the same
        // value Long.hashCode returns.
        result = 31 * result + (int) (timeToRan ^ (timeToRan >>> 32));
        result = 31 * result + (int) (timeRan ^ (timeRan >>> 32));
        result = 31 * result + (int) (timeStarted ^ (timeStarted >>> 32));
        result = 31 * result + (int) (timeToEnd ^ (timeToEnd >>> 32));
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }
}

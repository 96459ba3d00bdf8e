/*
 * Holds one stored manager row: position, name, index of the running pomodoro, color, timer state,
 * a total time and two timestamps. The constructor fills every field except id. equals and
 * hashCode compare the same eight fields in the same order, so equal managers always hash alike.
 */
package app.pomodoro.db;

import java.util.Objects;

import timer.model.TimerState;

/**
 * id is never set by the constructor and is left out of equals, hashCode and toString.
 * Rows that differ only in id are equal.
 */
public final class PomodoroManagerEntity {
    public int id;

    public int position;

    public String name;

    public int currentIndexOfRunningPomodoro;

    public int color;

    public TimerState state;

    public long totalTimeToRan;

    public long createdAt;

    public long updatedAt;

    public PomodoroManagerEntity(
            int position,
            String name,
            int currentIndexOfRunningPomodoro,
            int color,
            TimerState state,
            long totalTimeToRan,
            long createdAt,
            long updatedAt
    ) {
        this.position = position;
        this.name = name;
        this.currentIndexOfRunningPomodoro = currentIndexOfRunningPomodoro;
        this.color = color;
        this.state = state;
        this.totalTimeToRan = totalTimeToRan;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PomodoroManagerEntity)) return false;

        var that = (PomodoroManagerEntity) other;
        // Fields are checked in constructor order, and the method returns false at the first one
        // that differs.
        if (position != that.position) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (currentIndexOfRunningPomodoro != that.currentIndexOfRunningPomodoro) return false;
        if (color != that.color) return false;
        // state is compared with !=, so it matches only when both managers hold the same object.
        if (state != that.state) return false;
        if (totalTimeToRan != that.totalTimeToRan) return false;
        if (createdAt != that.createdAt) return false;
        return updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Starts from position and folds in each later field as 31 * result + field, the same
        // order equals uses.
        int result = position;
        // name and state are dereferenced directly, so both must be non-null before the manager is
        // hashed.
        result = 31 * result + name.hashCode();
        result = 31 * result + currentIndexOfRunningPomodoro;
        result = 31 * result + color;
        result = 31 * result + state.hashCode();
        // Each long is folded to an int by XOR-ing its high half into its low half, the same value
        // Long.hashCode returns.
        result = 31 * result + (int) (totalTimeToRan ^ (totalTimeToRan >>> 32));
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Prints every field except id, in constructor order.
        return "PomodoroManagerDatabaseEntity(" +
                "position=" + position +
                ", name=" + name +
                ", currentIndexOfRunningPomodoro=" + currentIndexOfRunningPomodoro +
                ", color=" + color +
                ", state=" + state +
                ", totalTimeToRan=" + totalTimeToRan +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ')';
    }
}

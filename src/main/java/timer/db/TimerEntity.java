/*
 * Holds one timer's stored values as public, mutable fields: the owning manager's id, color,
 * position, six long time values, a name and three model values. The constructor rejects null
 * references first and then copies every argument into its field. equals, hashCode and toString
 * all read the same thirteen fields in the same order and leave id out. Because the fields stay
 * writable, changing one after the object is placed in a hash-based collection changes its hash
 * and can strand it there.
 */
package timer.db;

import app.pomodoro.time.HourReach;
import kotlin.jvm.internal.Intrinsics;
import timer.model.Modifiability;
import timer.model.TimerState;

/**
 * Equality covers every field except id, so two rows with identical contents compare equal
 * whatever their ids.
 */
public final class TimerEntity {
    /**
     * The constructor never sets id, so it stays 0 until assigned.
     */
    public int id;

    public int timerManagerId;

    public int color;
    public int position;
    public long timeToRan;
    public long timeToEnd;
    public long timeStarted;
    public long timeRan;
    public String name;

    public Modifiability timerModifiability;

    public TimerState state;
    public HourReach hourReach;

    public long createdAt;
    public long updatedAt;

    public TimerEntity(
        int timerManagerId,
        int color,
        int position,
        long timeToRan,
        long timeToEnd,
        long timeStarted,
        long timeRan,
        String name,
        Modifiability timerModifiability,
        TimerState state,
        HourReach hourReach,
        long createdAt,
        long updatedAt
    ) {
        // All four reference checks run before any assignment, so a null argument throws
        // NullPointerException from Intrinsics.checkNotNullParameter and no half-filled object is
        // produced. hashCode later calls hashCode() on these fields without a null guard, so they
        // must also stay non-null if reassigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(timerModifiability, "timerModifiability");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(hourReach, "hourReach");

        // Primitive arguments are copied as given, with no range or ordering checks, so negative
        // times or a timeToEnd smaller than timeStarted are kept.
        this.timerManagerId = timerManagerId;
        this.color = color;
        this.position = position;
        this.timeToRan = timeToRan;
        this.timeToEnd = timeToEnd;
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.name = name;
        this.timerModifiability = timerModifiability;
        this.state = state;
        this.hourReach = hourReach;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // TimerEntity is final, so this instanceof test accepts exactly this class; null fails it
        // and returns false.
        if (!(other instanceof TimerEntity)) return false;
        TimerEntity that = (TimerEntity) other;

        if (this.timerManagerId != that.timerManagerId) return false;
        if (this.color != that.color) return false;
        if (this.position != that.position) return false;
        if (this.timeToRan != that.timeToRan) return false;
        if (this.timeToEnd != that.timeToEnd) return false;
        if (this.timeStarted != that.timeStarted) return false;
        if (this.timeRan != that.timeRan) return false;
        // name goes through Intrinsics.areEqual rather than ==; the enum-typed fields are compared by identity.
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.timerModifiability != that.timerModifiability) return false;
        if (this.state != that.state) return false;
        if (this.hourReach != that.hourReach) return false;
        if (this.createdAt != that.createdAt) return false;
        return this.updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with multiplier 31 and lets overflow wrap; leaving id
        // out keeps equal objects at equal hashes.
        int result = timerManagerId;
        result = 31 * result + color;
        result = 31 * result + position;
        // Each long is folded into an int by XOR-ing its high and low halves. For example,
        // 4294967297 (0x100000001) gives 0x100000000, which casts to 0, the same as for 0.
        result = 31 * result + (int) (timeToRan ^ (timeToRan >>> 32));
        result = 31 * result + (int) (timeToEnd ^ (timeToEnd >>> 32));
        result = 31 * result + (int) (timeStarted ^ (timeStarted >>> 32));
        result = 31 * result + (int) (timeRan ^ (timeRan >>> 32));
        result = 31 * result + name.hashCode();
        result = 31 * result + timerModifiability.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + hourReach.hashCode();
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The printed label is not the class name, and id is not printed, so rows differing only
        // by id print identically.
        return "TimerDatabaseEntity(" +
            "timerManagerId=" + timerManagerId +
            ", color=" + color +
            ", position=" + position +
            ", timeToRan=" + timeToRan +
            ", timeToEnd=" + timeToEnd +
            ", timeStarted=" + timeStarted +
            ", timeRan=" + timeRan +
            ", name=" + name +
            ", timerModifiability=" + timerModifiability +
            ", state=" + state +
            ", hourReach=" + hourReach +
            ", createdAt=" + createdAt +
            ", updatedAt=" + updatedAt +
            ')';
    }
}

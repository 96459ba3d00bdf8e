/*
 * Holds one timer manager's stored values as public, mutable fields: a running-timer index, name,
 * position, three long time values, a sequence flag, two model values and two long timestamps. The
 * constructor null-checks name, state and timerModifiability before copying all eleven arguments.
 * equals, hashCode and toString then read those same eleven fields in one order, leaving id out.
 * Editing a field after the object is used as a hash key changes its hash.
 */
package timer.db;

import kotlin.jvm.internal.Intrinsics;
import timer.model.Modifiability;
import timer.model.TimerState;

/**
 * Equality and hashing use every field except id, so rows that differ only by id compare equal.
 */
public final class TimerManagerEntity {
    /**
     * The constructor never sets id, so it stays 0 until assigned.
     */
    public int id;

    /**
     * Stored as given with no bounds check; negative values are accepted.
     */
    public int currentIndexOfRunningTimer;
    public String name;
    public int position;
    public long playInSequenceTimeStarted;
    public long playInSequenceTimeToEnd;
    public long totalTimeToRan;
    public boolean playInSequence;

    public TimerState state;
    public Modifiability timerModifiability;

    public long createdAt;
    public long updatedAt;

    public TimerManagerEntity(
        int currentIndexOfRunningTimer,
        String name,
        int position,
        long playInSequenceTimeStarted,
        long playInSequenceTimeToEnd,
        long totalTimeToRan,
        boolean playInSequence,
        TimerState state,
        Modifiability timerModifiability,
        long createdAt,
        long updatedAt
    ) {
        // The three checks precede every assignment, so a null argument throws before any field is
        // set. hashCode dereferences name, state and timerModifiability directly, so reassigning
        // them to null later makes hashCode throw.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(timerModifiability, "timerModifiability");

        this.currentIndexOfRunningTimer = currentIndexOfRunningTimer;
        this.name = name;
        this.position = position;
        this.playInSequenceTimeStarted = playInSequenceTimeStarted;
        this.playInSequenceTimeToEnd = playInSequenceTimeToEnd;
        this.totalTimeToRan = totalTimeToRan;
        this.playInSequence = playInSequence;
        this.state = state;
        this.timerModifiability = timerModifiability;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof here matches only TimerManagerEntity, and null returns
        // false.
        if (!(other instanceof TimerManagerEntity)) return false;
        TimerManagerEntity that = (TimerManagerEntity) other;

        if (this.currentIndexOfRunningTimer != that.currentIndexOfRunningTimer) return false;
        // Only name goes through Intrinsics.areEqual, the null-tolerant equality check. The
        // remaining fields compare with !=, which for state and timerModifiability means reference
        // identity.
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.position != that.position) return false;
        if (this.playInSequenceTimeStarted != that.playInSequenceTimeStarted) return false;
        if (this.playInSequenceTimeToEnd != that.playInSequenceTimeToEnd) return false;
        if (this.totalTimeToRan != that.totalTimeToRan) return false;
        if (this.playInSequence != that.playInSequence) return false;
        if (this.state != that.state) return false;
        if (this.timerModifiability != that.timerModifiability) return false;
        if (this.createdAt != that.createdAt) return false;
        return this.updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        int result = currentIndexOfRunningTimer;
        result = 31 * result + name.hashCode();
        result = 31 * result + position;
        result = 31 * result + (int) (playInSequenceTimeStarted ^ (playInSequenceTimeStarted >>> 32));
        result = 31 * result + (int) (playInSequenceTimeToEnd ^ (playInSequenceTimeToEnd >>> 32));
        result = 31 * result + (int) (totalTimeToRan ^ (totalTimeToRan >>> 32));
        // The flag contributes 1 for true and 0 for false, not the 1231/1237 of Boolean.hashCode.
        // Four more multiplications by 31 follow, so two managers differing only in playInSequence
        // get hashes that differ by 31^4 = 923521.
        result = 31 * result + (playInSequence ? 1 : 0);
        result = 31 * result + state.hashCode();
        result = 31 * result + timerModifiability.hashCode();
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name and id is left out, so rows differing only
        // by id print identically.
        return "TimerManagerDatabaseEntity(" +
            "currentIndexOfRunningTimer=" + currentIndexOfRunningTimer +
            ", name=" + name +
            ", position=" + position +
            ", playInSequenceTimeStarted=" + playInSequenceTimeStarted +
            ", playInSequenceTimeToEnd=" + playInSequenceTimeToEnd +
            ", totalTimeToRan=" + totalTimeToRan +
            ", playInSequence=" + playInSequence +
            ", state=" + state +
            ", timerModifiability=" + timerModifiability +
            ", createdAt=" + createdAt +
            ", updatedAt=" + updatedAt +
            ')';
    }
}

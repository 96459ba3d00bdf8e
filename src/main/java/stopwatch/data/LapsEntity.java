/*
 * Mutable holder pairing a previous-lap value with a list of LapEntity; equality compares
 * previousLap and then the two lists element by element through LapEntity.equals.
 */
package stopwatch.data;

import java.util.ArrayList;

public final class LapsEntity {
    public long previousLap;

    public ArrayList<LapEntity> laps;

    public LapsEntity(long previousLap, ArrayList<LapEntity> laps) {
        this.previousLap = previousLap;
        this.laps = laps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LapsEntity)) return false;
        LapsEntity otherLaps = (LapsEntity) other;
        if (this.previousLap != otherLaps.previousLap) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.laps, otherLaps.laps);
    }

    @Override
    public int hashCode() {
        // The hash reads both public, mutable fields, so changing previousLap or the list after
        // storing an instance in a hash-based collection leaves it under a stale hash.
        int result = (int) (previousLap ^ (previousLap >>> 32));
        result = result * 31 + laps.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LapsEntity(" +
                "previousLap=" + this.previousLap + ", " +
                "laps=" + this.laps + ')';
    }
}

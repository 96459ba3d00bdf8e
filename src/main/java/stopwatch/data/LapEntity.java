/*
 * Immutable value for one lap: an id, a name, the lap's recorded value and its difference from the
 * previous lap, all fixed at construction. Equality, hashing and the text form all cover the same
 * four fields.
 */
package stopwatch.data;

public final class LapEntity {
    public final int id;

    public final String name;

    public final long currentLap;

    public final long lapDifferenceFromPrevious;

    public LapEntity(int id, String name, long currentLap, long lapDifferenceFromPrevious) {
        this.id = id;
        this.name = name;
        this.currentLap = currentLap;
        this.lapDifferenceFromPrevious = lapDifferenceFromPrevious;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LapEntity)) return false;
        LapEntity otherLap = (LapEntity) other;
        if (this.id != otherLap.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, otherLap.name)) return false;
        if (this.currentLap != otherLap.currentLap) return false;
        return this.lapDifferenceFromPrevious == otherLap.lapDifferenceFromPrevious;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        result = result* 31 + this.name.hashCode();
        // Each long is folded to an int by XOR-ing its high and low 32 bits before the
        // multiply-by-31 step; for example a currentLap of 4294967301 (2^32 + 5) XORs with 1 and
        // then keeps only its low bits, giving 4.
        result = (int) (result * 31 + (this.currentLap ^ (this.currentLap >>> 32)));
        result = (int) (result * 31 + (this.lapDifferenceFromPrevious ^ (this.lapDifferenceFromPrevious >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        return "LapEntity(" +
                "id=" + this.id + ", " +
                "name=" + this.name + ", " +
                "currentLap=" + this.currentLap + ", " +
                "lapDifferenceFromPrevious=" + this.lapDifferenceFromPrevious + ')';
    }
}

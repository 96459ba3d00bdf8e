package timeinput;

/** Use case slot for turning the day/hour/minute/second fields into a duration. */
public final class ComputeTimeInput {

    /**
     * No fields or methods; constructing it has no effect.
     */
    public ComputeTimeInput() {
    }
}

package timeinput;

/** Use case slot for checking the typed minute count; the watchers clamp through validation.TimeValidators. */
public final class ValidateMinute {

    /**
     * No state; constructing it does nothing.
     */
    public ValidateMinute() {
    }
}

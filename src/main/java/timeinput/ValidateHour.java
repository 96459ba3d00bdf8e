package timeinput;

/** Use case slot for checking the typed hour count; the watchers clamp through validation.TimeValidators. */
public final class ValidateHour {

    /**
     * No state; constructing it does nothing.
     */
    public ValidateHour() {
    }
}

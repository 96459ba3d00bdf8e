package timeinput;

/** Use case slot for checking the typed day count; the watchers clamp through validation.TimeValidators. */
public final class ValidateDay {

    /**
     * No state; constructing it does nothing.
     */
    public ValidateDay() {
    }
}

package timeinput;

/** Use case slot for checking the typed second count; the watchers clamp through validation.TimeValidators. */
public final class ValidateSecond {

    /**
     * No state; constructing it does nothing.
     */
    public ValidateSecond() {
    }
}

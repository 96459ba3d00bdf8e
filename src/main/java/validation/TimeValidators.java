package validation;

import io.reactivex.functions.Function;

/**
 * Clamps a typed time count into its range and gives it back as text: days from 0, hours 0-23,
 * minutes and seconds 0-59.
 */
public final class TimeValidators implements Function<Integer, String> {
    /**
     * Integer.MAX_VALUE leaves days with no practical upper bound.
     */
    public static final TimeValidators DAY = new TimeValidators(Integer.MAX_VALUE);
    public static final TimeValidators HOUR = new TimeValidators(23);
    public static final TimeValidators MINUTE = new TimeValidators(59);
    public static final TimeValidators SECOND = new TimeValidators(59);

    public final int max;

    public TimeValidators(int max) {
        this.max = max;
    }

    @Override
    public String apply(Integer value) {
        // Out-of-range values are clamped, not refused. For example, HOUR gives "23" for 25 and
        // "0" for -3. A null value fails on unboxing.
        return String.valueOf(Math.max(0, Math.min(max, value)));
    }
}

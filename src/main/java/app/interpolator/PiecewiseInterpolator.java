/*
 * Maps input in [0,1] by straight-line interpolation between neighbouring table entries, clamping
 * any input outside that range to 0 or 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

/**
 * Interpolates between evenly spaced values of a lookup table.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(final float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0F;
        }
        if (input <= 0.0f) {
            return 0.0F;
        }
        float[] array = this.values;
        // With 5 values, step is 0.25; input 0.6 gives segment 2 and fraction 0.4, yielding
        // values[2] plus 0.4 of the gap to values[3]. The min keeps the segment in range.
        final int segment = Math.min((int) (input * (array.length - 1)), array.length - 2);
        final float segmentStart = segment * step;
        return (array[segment + 1] - array[segment]) * ((input - segmentStart) / step) + array[segment];
    }
}

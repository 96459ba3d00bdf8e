package app.progress;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

/**
 * Draws one indicator shape for a progress drawable: its track, background and segments.
 */
public abstract class ProgressSpec<S extends BaseProgressIndicatorSpec> {
    /**
     * The drawable this spec draws for; it has no initializer and stays null until something
     * assigns it.
     */
    public BaseProgressDrawable drawable;

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();

    /** Prepares the canvas for the track, scaled by the grow fraction. */
    public abstract void drawTrack(Canvas canvas, float growFraction);

    public abstract void drawBackground(Canvas canvas, Paint paint);

    public abstract void drawSegment(Canvas canvas, Paint paint, float start, float end, int color);
}

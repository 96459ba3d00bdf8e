package app.progress;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

/**
 * Base of the progress drawables: holds the context, the spec and the shared paint, and tracks
 * how far the indicator is grown (1 shown, 0 hidden; the change is not animated here).
 */
public abstract class BaseProgressDrawable extends Drawable {
    public final Context context;
    public final BaseProgressIndicatorSpec baseSpec;
    public final Paint paint = new Paint();
    /**
     * Starts at 1, so a new drawable is drawn fully grown before any setVisible call.
     */
    public float growFraction = 1f;

    public BaseProgressDrawable(Context context, BaseProgressIndicatorSpec baseSpec) {
        this.context = context;
        this.baseSpec = baseSpec;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /** The grow fraction, 0..1. */
    public float getGrowFraction() {
        return growFraction;
    }

    /** True while a show or hide animation runs; none does here. */
    public boolean isRunning() {
        return false;
    }

    /** Returns whether the visibility changed. */
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        // Jumps straight to 1 or 0 and ignores animate, which is why isRunning always reports
        // false.
        growFraction = visible ? 1f : 0f;
        // restart is passed on, and the result is Drawable.setVisible's, true only when visibility
        // actually changed.
        return super.setVisible(visible, restart);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

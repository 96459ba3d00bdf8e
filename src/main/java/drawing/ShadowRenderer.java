/*
 * Holds the paints and colors for drawing a shadow whose color fades from a translucent start,
 * through a fainter middle, to fully transparent. The shared static arrays pair three or four
 * gradient colors with their stop positions. The four-stop set repeats stop 0, so its first two
 * colors meet at the edge.
 */
package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    public static final int[] gradientColors3 = new int[3];
    public static final float[] gradientStops3 = new float[] { 0f, .5f, 1f };
    public static final int[] gradientColors4 = new int[4];
    public static final float[] gradientStops4 = new float[] { 0f, 0f, .5f, 1f };

    public final Path shadowPath = new Path();
    public Paint fillPaint = new Paint();
    public final Paint strokePaint;
    public final Paint blurPaint;
    public final Paint copyPaint;

    public int startColor;
    public int midColor;
    public int endColor;

    /**
     * strokePaint must be created before applyShadowColor runs, because that call sets its color.
     */
    public ShadowRenderer() {
        strokePaint = new Paint();
        applyShadowColor(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        copyPaint = new Paint(blurPaint);
    }

    /**
     * Keeps the RGB of shadowColor and replaces only its alpha. For Color.BLACK, start becomes
     * 0x44000000 (alpha 68), middle becomes 0x14000000 (alpha 20), and end is fully transparent.
     */
    public void applyShadowColor(int shadowColor) {
        startColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        midColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        strokePaint.setColor(startColor);
    }
}

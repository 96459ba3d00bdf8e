package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welrara.oras.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * <p>Wraps the Context passed to a view in a {@link ContextThemeWrapper} that carries the theme overlay set
 * through materialThemeOverlay, then reapplies the view's android:theme or app:theme on top of it.</p>
 */
public class ThemeOverlayWrapper {

    public static final int[] themeAttrs =
            new int[]{android.R.attr.theme, R.attr.theme};

    public static final int[] materialThemeOverlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context createThemedContext(Context context, AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no materialThemeOverlay was resolved, and the context is returned as is.
        int themeOverlayId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // If the context is already a ContextThemeWrapper whose theme equals this overlay, it is not wrapped again, so
        // repeated calls do not stack the same overlay.
        boolean wrappedWithThemeOverlay = (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId);

        if (themeOverlayId != 0 && !wrappedWithThemeOverlay) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

            // Extract a theme attribute if one is declared
            typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeResId = typedArray.getResourceId(0, 0);
            int themeResId = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            // Prefer android:theme, falling back to app:theme
            int themeToApply = androidThemeResId != 0 ? androidThemeResId : themeResId;
            // If we've found a non-zero theme, apply it over the context's theme
            if (themeToApply != 0) {
                // force=true lets the view's own theme values override the overlay's.
                themedContext.getTheme().applyStyle(themeToApply, true);
            }
            return themedContext;
        }
        return context;
    }
}

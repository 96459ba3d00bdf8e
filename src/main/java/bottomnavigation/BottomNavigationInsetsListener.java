/*
 * Pads a bottom navigation view so its content clears the system window insets. The bottom inset
 * is added to the bottom padding, and the left and right insets are added to the start and end
 * padding, swapped for right-to-left layout.
 */
package bottomnavigation;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class BottomNavigationInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public BottomNavigationInsetsListener(
            BottomNavigationView view) {

    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat unchangedInsets, ViewUtils.RelativePadding defaultPadding) {

        // Values go to setPaddingRelative as start, top, end, bottom, so the system window bottom inset
        // extends the bottom padding.
        defaultPadding.bottom += unchangedInsets.getSystemWindowInsetBottom();

        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftInset = unchangedInsets.getSystemWindowInsetLeft();
        int rightInset = unchangedInsets.getSystemWindowInsetRight();
        // In right-to-left layout the start edge is the right one. With left 10, right 20 and RTL,
        // start grows by 20 and end by 10.
        defaultPadding.start += isRtl ? rightInset : leftInset;
        defaultPadding.end += isRtl ? leftInset : rightInset;

        view.setPaddingRelative(defaultPadding.start, defaultPadding.top, defaultPadding.end, defaultPadding.bottom);

        // The same insets object is returned, so the insets are not consumed here.
        return unchangedInsets;
    }
}

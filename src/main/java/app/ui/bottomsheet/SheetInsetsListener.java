/*
 * Applies system window insets as padding on the sheet view according to the flags on SheetInsets,
 * records the top, bottom and gesture insets there, and asks it to recompute the peek height when
 * bottom insets matter.
 */
package app.ui.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final SheetInsets insets;
    public final boolean fitBottom;

    public SheetInsetsListener(SheetInsets insets, boolean fitBottom) {
        this.insets = insets;
        this.fitBottom = fitBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding paddingState) {
        // The top inset is recorded on every call, whatever the flags say.
        insets.insetTop = windowInsets.getSystemWindowInsetTop();
        boolean isRtl = ViewUtils.isLayoutRtl(v);
        int bottomPadding = v.getPaddingBottom();
        // Sides whose flag is off keep the view's current padding.
        int leftPadding = v.getPaddingLeft(), rightPadding = v.getPaddingRight();

        if(insets.paddingBottomSystemWindowInsets) {
            insets.insetBottom = windowInsets.getSystemWindowInsetBottom();
            // Starts from the saved paddingState rather than the current padding, so repeated
            // calls do not accumulate. For example, a base of 16 plus a 48 inset gives 64, every
            // time.
            bottomPadding = paddingState.bottom + insets.insetBottom;
        }

        if(insets.paddingLeftSystemWindowInsets) {
            // In RTL the start edge is on the right, so the left side takes the end padding.
            leftPadding = (isRtl ? paddingState.end : paddingState.start) + windowInsets.getSystemWindowInsetLeft();
        }

        if(insets.paddingRightSystemWindowInsets) {
            rightPadding = (isRtl ? paddingState.start : paddingState.end) + windowInsets.getSystemWindowInsetRight();
        }

        v.setPadding(leftPadding, v.getPaddingTop(),  rightPadding, bottomPadding);

        if(fitBottom) {
            insets.gestureInsetBottom = windowInsets.getMandatorySystemGestureInsets().bottom;
        }

        // Peek height depends on the bottom inset and the gesture inset, so it is recomputed only
        // when one of them was used.
        if(insets.paddingBottomSystemWindowInsets || fitBottom) insets.updatePeekHeight(false);
        return windowInsets;
    }
}

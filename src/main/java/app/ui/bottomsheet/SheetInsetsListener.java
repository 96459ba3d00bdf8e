package app.ui.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final SheetInsets behavior;
    public final boolean fitBottom;

    public SheetInsetsListener(SheetInsets behavior, boolean fitBottom) {
        this.behavior = behavior;
        this.fitBottom = fitBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding paddingState) {
        behavior.insetTop = windowInsets.getSystemWindowInsetTop();
        boolean isRtl = ViewUtils.isLayoutRtl(v);
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft(), rightPadding = v.getPaddingRight();

        if(behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = windowInsets.getSystemWindowInsetBottom();
            // Bottom padding is rebuilt from the saved initial padding plus the inset, so repeated
            // dispatches do not stack insets.
            bottomPadding = paddingState.bottom + behavior.insetBottom;
        }

        if(behavior.paddingLeftSystemWindowInsets) {
            // Under RTL the saved start and end paddings swap sides, so the left edge takes the
            // end value.
            leftPadding = (isRtl ? paddingState.end : paddingState.start) + windowInsets.getSystemWindowInsetLeft();
        }

        if(behavior.paddingRightSystemWindowInsets) {
            rightPadding = (isRtl ? paddingState.start : paddingState.end) + windowInsets.getSystemWindowInsetRight();
        }

        v.setPadding(leftPadding, v.getPaddingTop(),  rightPadding, bottomPadding);

        if(fitBottom) {
            behavior.gestureInsetBottom = windowInsets.getMandatorySystemGestureInsets().bottom;
        }

        // Layout is refreshed only when a bottom-related value may have changed.
        if(behavior.paddingBottomSystemWindowInsets || fitBottom) behavior.updatePeekHeight(false);
        return windowInsets;
    }
}

package app.ui.bottomsheet;

import android.view.View;

import c2.p_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j0.v_2;

public class SheetInsetsListener implements p_2.b_2 {

    public final BottomSheetBehavior behavior;
    public final boolean fitBottom;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean fitBottom) {
        this.behavior = behavior;
        this.fitBottom = fitBottom;
    }

    @Override
    public v_2 a(View v, v_2 windowInsets, p_2.c_2 paddingState) {
        behavior.s = windowInsets.d();
        boolean isRtl = p_2.e(v);
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft(), rightPadding = v.getPaddingRight();

        if(behavior.n) {
            behavior.r = windowInsets.a();
            // Bottom padding is rebuilt from the saved initial padding plus the inset, so repeated
            // dispatches do not stack insets.
            bottomPadding = paddingState.d + behavior.r;
        }

        if(behavior.o) {
            // Under RTL the saved start and end paddings swap sides, so the left edge takes the
            // end value.
            leftPadding = (isRtl ? paddingState.c : paddingState.a) + windowInsets.b();
        }

        if(behavior.p) {
            rightPadding = (isRtl ? paddingState.a : paddingState.c) + windowInsets.c();
        }

        v.setPadding(leftPadding, v.getPaddingTop(),  rightPadding, bottomPadding);

        if(fitBottom) {
            behavior.l = windowInsets.a.f().d;
        }

        // Layout is refreshed only when a bottom-related value may have changed.
        if(behavior.n || fitBottom) behavior.N(false);
        return windowInsets;
    }
}

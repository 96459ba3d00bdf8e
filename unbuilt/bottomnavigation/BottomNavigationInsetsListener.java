package bottomnavigation;

import android.view.View;

import c2.p_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import j0.v_2;

public class BottomNavigationInsetsListener implements p_2.b_2 {

    public BottomNavigationInsetsListener(
            BottomNavigationView view) {

    }

    @Override
    public v_2 a(
            View view, v_2 unchangedInsets, p_2.c_2 defaultPadding) {

        // Values go to setPaddingRelative as start, top, end, bottom, so the inset from a()
        // extends the bottom padding.
        defaultPadding.d += unchangedInsets.a();

        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftInset = unchangedInsets.b();
        int rightInset = unchangedInsets.c();
        // In RTL the start edge is the right edge, so the right inset pads start and the left
        // inset pads end.
        defaultPadding.a += isRtl ? rightInset : leftInset;
        defaultPadding.c += isRtl ? leftInset : rightInset;

        view.setPaddingRelative(defaultPadding.a, defaultPadding.b, defaultPadding.c, defaultPadding.d);

        return unchangedInsets;
    }
}

package app.ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.d;

/**
 * Accessibility action handler that moves the sheet to the state fixed at construction.
 */
public class SheetTouchListener implements d {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetTouchListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View v, d.a_2 event) {
        behavior.E(state);
        return true;
    }
}

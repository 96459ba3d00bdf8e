package app.ui.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Inset state of one bottom sheet, written by SheetInsetsListener (BottomSheetBehavior keeps its
 * own copy private). updatePeekHeight gives the behavior its peek height raised by the bottom
 * inset.
 */
public class SheetInsets {
    public final BottomSheetBehavior behavior;
    // Peek height before any inset was added.
    public final int peekHeight;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;

    public SheetInsets(BottomSheetBehavior behavior) {
        this.behavior = behavior;
        // Read once, so repeated updatePeekHeight calls never stack insets onto an already raised
        // height.
        this.peekHeight = behavior.getPeekHeight();
    }

    public void updatePeekHeight(boolean animate) {
        // The larger inset is added, not the sum: peek 100, inset 48, gesture inset 60 gives 160.
        behavior.setPeekHeight(peekHeight + Math.max(insetBottom, gestureInsetBottom), animate);
    }
}

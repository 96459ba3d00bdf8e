/*
 * Accessibility command that moves the bottom sheet to one fixed state when the user performs it.
 */
package app.ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateAction implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments event) {
        // Returns true unconditionally, so the action is always reported as handled whichever
        // state was requested.
        behavior.setState(state);
        return true;
    }
}

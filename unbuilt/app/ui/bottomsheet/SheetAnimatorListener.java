package app.ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k2.g_2;

/**
 * Forwards each animation frame's value to the behavior's i field, which may be null, so updates
 * are skipped when it is unset.
 */
public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built over floats; an int animator would throw
        // ClassCastException here.
        float progress = (float)animation.getAnimatedValue();
        g_2 phase0 = behavior.i;
        if(phase0 != null) {
            phase0.r(progress);
        }
    }

}

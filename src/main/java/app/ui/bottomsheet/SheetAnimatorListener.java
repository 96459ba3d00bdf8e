package app.ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animation frame's value to the sheet's shape drawable, which may be null, so updates
 * are skipped when it is unset.
 */
public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MaterialShapeDrawable shapeDrawable;

    public SheetAnimatorListener(MaterialShapeDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built over floats; an int animator would throw
        // ClassCastException here.
        float progress = (float)animation.getAnimatedValue();
        MaterialShapeDrawable drawable = shapeDrawable;
        if(drawable != null) {
            drawable.setInterpolation(progress);
        }
    }

}

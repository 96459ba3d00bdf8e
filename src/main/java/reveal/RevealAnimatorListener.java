package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Bridges animator lifecycle events to a CircularRevealWidget, so the reveal start and end hooks fire
 * exactly when the animator starts and ends.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget callbacks;

    public RevealAnimatorListener(CircularRevealWidget revealable) {
        this.callbacks = revealable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callbacks.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callbacks.destroyCircularRevealCache();
    }
}

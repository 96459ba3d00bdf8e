package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Bridges animator lifecycle events to a CircularRevealWidget, so the reveal start and end hooks fire
 * exactly when the animator starts and ends.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealable;

    public RevealAnimatorListener(CircularRevealWidget revealable) {
        this.revealable = revealable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealable.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        revealable.destroyCircularRevealCache();
    }
}

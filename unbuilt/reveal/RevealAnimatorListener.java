package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Bridges animator lifecycle events to a Revealable, so the reveal start and end hooks fire
 * exactly when the animator starts and ends.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final Revealable callbacks;

    public RevealAnimatorListener(Revealable revealable) {
        this.callbacks = revealable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callbacks.onRevealStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callbacks.onRevealEnd();
    }
}

package reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimators {

    /**
     * Creates an Animator that moves the reveal to the given center and radius.
     *
     * @param revealable The view whose reveal is animated
     * @param centerX    The x coordinate of the reveal center
     * @param centerY    The y coordinate of the reveal center
     * @param endRadius  The end radius for the reveal
     * @return The reveal animator, played together with a circular reveal on Lollipop and later
     */
    public static Animator createRevealAnimator(final CircularRevealWidget revealable,
                                                float centerX, float centerY, float endRadius) {
        // Animates the stored RevealInfo toward the target center and radius through the custom
        // property and evaluator, on every API level.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofObject(revealable,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));

        // On Lollipop and later a platform circular reveal runs alongside, starting from the
        // radius currently stored on the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo startInfo = revealable.getRevealInfo();
            if (startInfo == null) {
                // A circular reveal needs a start radius, so a missing RevealInfo fails here
                // before any animator is built.
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            // Center coordinates are truncated to int, so 10.9 becomes 10, while the radii stay
            // float.
            final Animator animator =
                    ViewAnimationUtils.createCircularReveal((View) revealable,
                            (int) centerX, (int) centerY, startInfo.radius, endRadius);

            final AnimatorSet animatorSet = new AnimatorSet();
            // Playing both together keeps the stored RevealInfo in step with the platform reveal.
            animatorSet.playTogether(objectAnimator, animator);
            return animatorSet;
        } else {
            return objectAnimator;
        }
    }
}

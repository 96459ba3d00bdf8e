/*
 * Wraps an ObjectAnimator in a final field; the View and marker arguments are accepted but not
 * stored.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimatorHolder {
    public final ObjectAnimator animator;

    public AnimatorHolder(View view, ObjectAnimator objectAnimator, DefaultConstructorMarker marker) {
        this.animator = objectAnimator;
    }
}

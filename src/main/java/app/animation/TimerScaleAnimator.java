/*
 * Builds a scale animation for a View. The nested Builder starts from defaults, and each setter
 * replaces one of them and returns the builder for chaining. build() combines the scaleX and
 * scaleY holders into one ObjectAnimator with the chosen duration, repeat count and repeat mode.
 * The result keeps only that animator; the target View and marker passed to the constructor are
 * dropped.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TimerScaleAnimator {
    public final ObjectAnimator animator;

    public TimerScaleAnimator(View view, ObjectAnimator objectAnimator, DefaultConstructorMarker marker) {
        this.animator = objectAnimator;
    }

    public static final class Builder {
        public View target;
        public PropertyValuesHolder scaleXValues;
        public PropertyValuesHolder scaleYValues;
        public Long duration;
        public Integer repeatCount;
        public Integer repeatMode;

        /**
         * Defaults animate both axes from their current scale to 0 over 100 ms. With repeat count
         * 1 and REVERSE the animation then plays backwards once, so the view shrinks to nothing
         * and returns, 200 ms in all.
         */
        public Builder(View target) {
            this.target = target;
            this.scaleXValues = PropertyValuesHolder.ofFloat("scaleX", 0.0F);
            this.scaleYValues = PropertyValuesHolder.ofFloat("scaleY", 0.0F);
            this.duration = 100L;
            this.repeatCount = 1;
            this.repeatMode = ValueAnimator.REVERSE;
        }

        /**
         * Throws if duration, repeat count or repeat mode is null; the setters take primitives, so
         * these can only become null through the public fields.
         */
        public final TimerScaleAnimator build() {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXValues, scaleYValues);
            Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(v\u2026X, propertyValuesHolderY)");
            Long duration = this.duration;
            Intrinsics.checkNotNull(duration);
            animator.setDuration(duration.longValue());
            Integer repeatCount = this.repeatCount;
            Intrinsics.checkNotNull(repeatCount);
            animator.setRepeatCount(repeatCount.intValue());
            Integer repeatMode = this.repeatMode;
            Intrinsics.checkNotNull(repeatMode);
            animator.setRepeatMode(repeatMode.intValue());

            return new TimerScaleAnimator(this.target, animator, null);
        }

        /**
         * Replaces the X holder outright, so it must name the scaleX property itself for the
         * animator to scale horizontally.
         */
        public final Builder setScaleXValues(PropertyValuesHolder values) {
            scaleXValues = values;
            return this;
        }

        public final Builder setScaleYValues(PropertyValuesHolder values) {
            scaleYValues = values;
            return this;
        }

        public final Builder setRepeatCount(int count) {
            repeatCount = count;
            return this;
        }

        public final Builder setRepeatMode(int mode) {
            repeatMode = mode;
            return this;
        }

        public final Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }
}

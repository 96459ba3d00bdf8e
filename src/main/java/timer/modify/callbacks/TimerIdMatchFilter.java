/*
 * Predicate that answers Boolean true when a timer's id equals the id of the timer captured at
 * construction.
 */
package timer.modify.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerModel;

/**
 * Tells whether a timer has the same id as the given one.
 */
public final class TimerIdMatchFilter extends kotlin.jvm.internal.Lambda implements Function1 {

    public final TimerModel timer;

    public TimerIdMatchFilter(TimerModel timer) {
        super(1);
        this.timer = timer;
    }

    @Override
    public Object invoke(Object it) {
        TimerModel timerModel = (TimerModel) it;
        // A null argument throws before any id comparison.
        Intrinsics.checkNotNullParameter(timerModel, "it");
        return Boolean.valueOf(timerModel.id == this.timer.id);
    }
}

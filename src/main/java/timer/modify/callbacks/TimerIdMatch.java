package timer.modify.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerModel;

/**
 * Tells whether a timer has the same id as the given one.
 */
public final class TimerIdMatch extends kotlin.jvm.internal.Lambda implements Function1 {
    public final TimerModel timer;

    public TimerIdMatch(TimerModel timer) {
        super(1);
        this.timer = timer;
    }

    @Override
    public Object invoke(Object it) {
        TimerModel timerModel = (TimerModel) it;
        Intrinsics.checkNotNullParameter(timerModel, "it");
        // Compares ids only, so two timers with equal ids match even if their other fields differ.
        return Boolean.valueOf(timerModel.id == this.timer.id);
    }
}

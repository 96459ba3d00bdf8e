package app.timer.ui;

import io.reactivex.functions.Predicate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;
import timer.binding.ProgressBinding;

/**
 * Tick filter and display consumer; it matches TimerUpdateHandler in behaviour.
 */
public final class TimerRefreshHandler implements Predicate, Consumer {
    public final TimerViewHolder owner;

    public TimerRefreshHandler(TimerViewHolder owner) {
        this.owner = owner;
    }

    /**
     * Lets a tick through unless it equals the model's timeRan; an unset model throws.
     */
    @Override
    public boolean test(Object obj) {
        TimerViewHolder ts = this.owner;
        Long it = (Long)obj;
        Intrinsics.checkNotNullParameter(ts, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        TimerModel timerModel = ts.timerModel;
        if (timerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerModel");
        }
        return it.longValue() != timerModel.timeRan;
    }

    /**
     * Updates subtitle and progress bar from the emitted model.
     */
    @Override
    public void accept(Object obj) {
        TimerViewHolder ts = this.owner;
        TimerModel display = (TimerModel)obj;
        int i = TimerViewHolder.TYPE_TIMER;
        Intrinsics.checkNotNullParameter(ts, "this$0");
        ((ProgressBinding)ts.binding).subtitleText.setText((CharSequence)display.getTimeRanFormatted());
        ((ProgressBinding)ts.binding).progress.setProgress(display.getRemainingPercent());
    }
}

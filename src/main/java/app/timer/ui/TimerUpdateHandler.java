/*
 * Filter and sink for a timer row's ticks: test compares each Long tick with the holder's
 * timerModel.timeRan, and accept copies a TimerModel's formatted time and remaining percentage to
 * the holder's subtitle and progress bar. test takes Long items and accept takes TimerModel items,
 * so they belong at different stages of a stream.
 */
package app.timer.ui;

import io.reactivex.functions.Predicate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;

public final class TimerUpdateHandler implements Predicate, Consumer {
    public final TimerViewHolder owner;

    public TimerUpdateHandler(TimerViewHolder owner) {
        this.owner = owner;
    }

    /**
     * Passes every tick whose value differs from the model's timeRan; throws if the holder's model is
     * still unset.
     */
    @Override
    public boolean test(Object obj) {
        TimerViewHolder holder = this.owner;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        TimerModel timerModel = holder.timerModel;
        if (timerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerModel");
        }
        // Example: a tick of 3000 against timeRan 3000 yields false and is filtered out.
        return it.longValue() != timerModel.timeRan;
    }

    @Override
    public void accept(Object obj) {
        TimerViewHolder holder = this.owner;
        TimerModel display = (TimerModel) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.binding.subtitleText.setText(display.getTimeRanFormatted());
        holder.binding.progress.setProgress(display.getRemainingPercent());
    }
}

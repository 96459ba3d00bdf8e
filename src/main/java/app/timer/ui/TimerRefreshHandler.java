/*
 * One object used as both filter and sink for a timer row: test compares an incoming Long tick
 * with the holder's timerModel.timeRan, and accept writes a TimerModel's formatted time and
 * remaining percentage into the holder's subtitle and progress bar. The two methods take different
 * item types, so they serve different points of a stream.
 */
package app.timer.ui;

import io.reactivex.functions.Predicate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;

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
        TimerViewHolder holder = this.owner;
        Long it = (Long)obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        TimerModel timerModel = holder.timerModel;
        if (timerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerModel");
        }
        // Example: tick 55000 with timeRan 55000 is dropped; with timeRan 56000 it passes.
        return it.longValue() != timerModel.timeRan;
    }

    @Override
    public void accept(Object obj) {
        TimerViewHolder holder = this.owner;
        TimerModel display = (TimerModel)obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.binding.subtitleText.setText(display.getTimeRanFormatted());
        holder.binding.progress.setProgress(display.getRemainingPercent());
    }
}

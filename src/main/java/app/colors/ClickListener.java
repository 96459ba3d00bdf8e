/*
 * Turns a tap into an emission on one of three subjects, chosen by kind. Kind 0 sends the tapped
 * color id to a ColorAdapter's selection subject. Kind 1 runs the holder's updateTimeSource and
 * then sends the holder's model to an edit publisher. Any other kind sends the holder's current
 * model to a delete publisher. What first and second hold depends on kind, so the constructor
 * arguments must match the kind, or the casts in onClick fail.
 */
package app.colors;

import kotlin.Pair;

import io.reactivex.subjects.PublishSubject;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import timer.TimerModel;

import app.timer.ui.TimerViewHolder;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 selects the color branch, 1 the edit branch, and every other value the delete branch.
     */
    public final int kind;
    /**
     * This is the adapter or holder for kinds 0 and 1, but the publisher in the delete branch.
     */
    public final Object first;
    public final Object second;

    public ClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorAdapter colorAdapter = (ColorAdapter) this.first;
                Pair pair = (Pair) this.second;
                // A null argument makes this throw NullPointerException before anything is
                // emitted.
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$colorPair");
                ((PublishSubject) colorAdapter.selection).onNext(pair.getFirst());
                // Only the pair's first element, the color id, is sent; the checked flag is
                // dropped.
                return;
            case 1: {
                TimerViewHolder timerViewHolder = (TimerViewHolder) this.first;
                PublishSubject editPublisher = (PublishSubject) this.second;
                Intrinsics.checkNotNullParameter(timerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(editPublisher, "$editPublisher");
                TimerModel timerModel = timerViewHolder.timerModel;
                // If the holder's model was never set, the helper always throws, so the throw null
                // after it is never reached.
                if (timerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                    throw null;
                }
                // The holder's model is read again after updateTimeSource, so the edit publisher
                // receives whatever updateTimeSource left there.
                timerViewHolder.updateTimeSource(timerModel);
                TimerModel editedModel = timerViewHolder.timerModel;
                if (editedModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                    throw null;
                }
                // Subscribers get the model as it stands after the update, not the one read before
                // it.
                editPublisher.onNext(editedModel);
                return;
            }
            default:
                // The order is the reverse of the other branches: the publisher comes first and
                // the holder second.
                PublishSubject deletePublisher = (PublishSubject) this.first;
                TimerViewHolder timerViewHolder = (TimerViewHolder) this.second;
                Intrinsics.checkNotNullParameter(deletePublisher, "$deletePublisher");
                Intrinsics.checkNotNullParameter(timerViewHolder, "this$0");
                TimerModel timerModel = timerViewHolder.timerModel;
                // Unlike the edit branch, this sends the model without calling updateTimeSource
                // first.
                if (timerModel != null) {
                    deletePublisher.onNext(timerModel);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                    throw null;
                }
        }
    }
}

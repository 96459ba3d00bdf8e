/*
 * Click listener for a TimerViewHolder's timer controls. Each click starts the scale animation of
 * the TimerModel captured at construction, calls the holder's release(), passes the holder's
 * current timerModel to updateTimeSource and emits that model on the publisher. Cases 0 and 1 also
 * refresh the subtitle with the formatted time-ran text and disable the right-hand view before
 * emitting; the default case skips both view updates. The holder's timerModel must be set, or the
 * click throws UninitializedPropertyAccessException.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.pomodoro.time.BaseModel;
import timer.TimerModel;

/**
 * Two models are in play: the captured timerModel only drives the animation, while
 * owner.timerModel feeds everything else and can be replaced by TimerTickFunction between clicks.
 */
public final class TimerControlClickListener implements View.OnClickListener {
    public final PublishSubject publisher;
    public final TimerModel timerModel;
    public final TimerViewHolder owner;
    public final int caseId;

    public TimerControlClickListener(TimerModel timerModel, TimerViewHolder owner,
                                     PublishSubject publisher, int caseId) {
        this.caseId = caseId;
        this.timerModel = timerModel;
        this.owner = owner;
        this.publisher = publisher;
    }

    @Override
    public void onClick(View view) {
        TimerModel timerModel;
        TimerViewHolder owner;
        PublishSubject publisher;
        // Cases 0 and 1 run identical steps; only the default case differs.
        switch (this.caseId){
            case 0:
              timerModel = this.timerModel;
               owner = this.owner;
                 publisher = this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$togglePlayPausePublisher");
                // The animator starts first, before any check of owner.timerModel, so it still
                // runs if that model is unset and the click later throws.
                timerModel.getScaleAnimator().animator.start();
                // On every branch release() is called before updateTimeSource, and
                // updateTimeSource gets owner.timerModel, not the captured model.
                owner.release();
                TimerModel timerModel2 = owner.timerModel;
                if (timerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                owner.updateTimeSource(timerModel2);
                BaseModel baseModel = owner.timerModel;
                if (baseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                // The subtitle shows getTimeRanFormatted read after setTimeRanFormatted has been
                // called on the same model.
                baseModel.setTimeRanFormatted();
                TextView textView = owner.binding.subtitleText;
                baseModel = owner.timerModel;
                if (baseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                textView.setText(baseModel.getTimeRanFormatted());
                ((ImageView)owner.binding.rightView).setEnabled(false);
                timerModel2 = owner.timerModel;
                if (timerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                // owner.timerModel is read again here, so subscribers get whatever model the
                // holder has after the view updates.
                publisher.onNext(timerModel2);
                return;
            case 1:
                timerModel = this.timerModel;
                owner = this.owner;
                publisher = this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$togglePlayPausePublisher");
                timerModel.getScaleAnimator().animator.start();
                owner.release();
                TimerModel timerModel3 = owner.timerModel;
                if (timerModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                owner.updateTimeSource(timerModel3);
                BaseModel baseModel2 = owner.timerModel;
                if (baseModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                baseModel2.setTimeRanFormatted();
                TextView textView2 = owner.binding.subtitleText;
                baseModel2 = owner.timerModel;
                if (baseModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                textView2.setText(baseModel2.getTimeRanFormatted());
                ((ImageView)owner.binding.rightView).setEnabled(false);
                timerModel3 = owner.timerModel;
                if (timerModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                publisher.onNext(timerModel3);
                return;
            // Any caseId other than 0 and 1 lands here; the subtitle and the right-hand view's
            // enabled state are left unchanged.
            default:
                timerModel = this.timerModel;
                owner = this.owner;
                publisher = this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$resetPublisher");
                // Even without view updates, the animation, release and time-source steps run in
                // the same order as in the other cases.
                timerModel.getScaleAnimator().animator.start();
                owner.release();
                TimerModel timerModel4 = owner.timerModel;
                if (timerModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                owner.updateTimeSource(timerModel4);
                timerModel4 = owner.timerModel;
                if (timerModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                publisher.onNext(timerModel4);
        }

    }
}

/*
 * Click listener for a TimerViewHolder with four cases. Every click starts the scale animation of
 * the TimerModel captured at construction, calls the holder's release(), passes owner.timerModel
 * to updateTimeSource and emits owner.timerModel on the publisher. Cases 0 and 1 also refresh the
 * subtitle with the formatted time-ran text and disable the right-hand view; case 2 and the
 * default skip those view steps. A click while owner.timerModel is unset throws
 * UninitializedPropertyAccessException after the animation has started.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.pomodoro.time.BaseModel;
import timer.TimerModel;

public final class TimerStartClickListener implements View.OnClickListener {
    /**
     * Used only for the animation; all later steps read owner.timerModel, which TimerTickFunction
     * may have replaced since this listener was built.
     */
    public final TimerModel timerModel;
    public final TimerViewHolder owner;
    public final PublishSubject publisher;
    /**
     * Fixed at construction; one instance always takes the same branch.
     */
    public final int caseId;

    public TimerStartClickListener(TimerModel timerModel, TimerViewHolder owner,
                                   PublishSubject publisher, int caseId) {
        this.caseId=caseId;
        this.timerModel = timerModel;
        this.owner = owner;
        this.publisher = publisher;
    }

    @Override
    public void onClick(View view) {
        TimerModel timerModel;
        TimerViewHolder owner;
        PublishSubject publisher;
        // By null-check name, 0 and 1 toggle play/pause, 2 resets and any other value deletes; the
        // publisher actually used is the constructor's.
        switch (this.caseId){
            case 0:
                timerModel=this.timerModel;
                owner=this.owner;
                publisher=this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$togglePlayPausePublisher");
                // The animation starts before any check of owner.timerModel, so it still plays
                // when that check then throws.
                timerModel.getScaleAnimator().animator.start();
                // release() always runs before updateTimeSource, and updateTimeSource takes the
                // holder's model rather than the captured one.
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
                // setTimeRanFormatted is called before getTimeRanFormatted is read for the
                // subtitle, on the same model.
                baseModel.setTimeRanFormatted();
                TextView textView = owner.binding.subtitleText;
                baseModel = owner.timerModel;
                if (baseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                textView.setText(baseModel.getTimeRanFormatted());
                ((View)owner.binding.rightView).setEnabled(false);
                timerModel2 = owner.timerModel;
                if (timerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                // The model is read once more after the view updates, so subscribers get whatever
                // the holder holds at that point.
                publisher.onNext(timerModel2);
                return;

            // Case 1 runs exactly the steps of case 0.
            case 1:
                timerModel=this.timerModel;
                owner=this.owner;
                publisher=this.publisher;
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
                ((View)owner.binding.rightView).setEnabled(false);
                timerModel3 = owner.timerModel;
                if (timerModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                publisher.onNext(timerModel3);
                return;
            // Case 2 skips the subtitle and right-hand view updates; the right view's enabled
            // state is left as it was.
            case 2:
                timerModel=this.timerModel;
                owner=this.owner;
                publisher=this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$resetPublisher");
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
                return;
            // Any caseId other than 0, 1 and 2 lands here and runs the same steps as case 2.
            default:
                timerModel=this.timerModel;
                owner=this.owner;
                publisher=this.publisher;
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$deletePublisher");
                timerModel.getScaleAnimator().animator.start();
                owner.release();
                TimerModel timerModel5 = owner.timerModel;
                if (timerModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                owner.updateTimeSource(timerModel5);
                timerModel5 = owner.timerModel;
                if (timerModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                // Emitting on the delete-named publisher happens only after the time source has
                // been updated for the model.
                publisher.onNext(timerModel5);
        }

    }
}

/*
 * Click listener for a TimerRowHolder that writes the row's current adapter position into the
 * holder's TimerModel and then emits that same model on the publisher passed in. caseId 0 and
 * every other value run the same steps; they differ only in the publisher name used by the null
 * check. The holder's timerModel has to be assigned before the first click, otherwise the click
 * throws UninitializedPropertyAccessException and nothing is emitted.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;

public final class EditClickListener implements android.view.View.OnClickListener {
    public final TimerRowHolder owner;
    public final PublishSubject publisher;
    public final int caseId;

    public EditClickListener(TimerRowHolder owner, PublishSubject publisher, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.publisher = publisher;
    }

    @Override
    public void onClick(View view) {
        TimerRowHolder holder ;
        PublishSubject publisher;
        switch (this.caseId){
            case 0:
                holder=this.owner;
                publisher=this.publisher;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$editPublisher");
                TimerModel timerModel2 = holder.timerModel;
                if (timerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                // Writing the position before onNext means subscribers get a model whose
                // viewHolderPosition matches the row at click time; getAdapterPosition gives
                // RecyclerView.NO_POSITION (-1) if the row currently has no adapter position.
                timerModel2.viewHolderPosition = holder.getAdapterPosition();
                timerModel2 = holder.timerModel;
                if (timerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                publisher.onNext(timerModel2);
                return;

            // Any caseId other than 0 lands here.
            default:
                holder=this.owner;
                publisher=this.publisher;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(publisher, "$deletePublisher");
                TimerModel timerModel = holder.timerModel;
                if (timerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                timerModel.viewHolderPosition = holder.getAdapterPosition();
                timerModel = holder.timerModel;
                if (timerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerModel");
                }
                publisher.onNext(timerModel);
        }

    }
}

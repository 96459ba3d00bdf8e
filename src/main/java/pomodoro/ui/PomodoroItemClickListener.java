/*
 * Forwards a pomodoro item to an edit or delete stream when its row is clicked. Both branches
 * check that the model, holder and publisher are not null, write the holder's current adapter
 * position into the model, and emit the model. actionId 0 treats the publisher as edit and any
 * other value as delete, but the work is identical. The effect therefore depends only on the
 * publisher passed in.
 */
package pomodoro.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.PomodoroItem;
import io.reactivex.subjects.PublishSubject;

public final class PomodoroItemClickListener implements View.OnClickListener {

    public final int actionId;

    public final PomodoroItem model;

    public final ManagerViewHolder holder;

    public final PublishSubject publisher;

    public PomodoroItemClickListener(PomodoroItem pomodoroItem, ManagerViewHolder managerViewHolder, PublishSubject publishSubject, int actionId) {
        this.actionId = actionId;
        this.model = pomodoroItem;
        this.holder = managerViewHolder;
        this.publisher = publishSubject;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                PomodoroItem pomodoroModel = this.model;
                ManagerViewHolder holder = this.holder;
                PublishSubject editPublisher = this.publisher;
                Intrinsics.checkNotNullParameter(pomodoroModel, "$pomodoroModel");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(editPublisher, "$editPublisher");
                // The position is read at click time rather than when the listener was built, so a
                // row moved since binding reports where it is now. It may be -1 if the holder has
                // left the adapter.
                pomodoroModel.position = holder.getAdapterPosition();
                editPublisher.onNext(pomodoroModel);
                return;
            }
            default: {
                PomodoroItem pomodoroModel = this.model;
                ManagerViewHolder holder = this.holder;
                PublishSubject deletePublisher = this.publisher;
                Intrinsics.checkNotNullParameter(pomodoroModel, "$pomodoroModel");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(deletePublisher, "$deletePublisher");
                pomodoroModel.position = holder.getAdapterPosition();
                deletePublisher.onNext(pomodoroModel);
                return;
            }
        }
    }
}

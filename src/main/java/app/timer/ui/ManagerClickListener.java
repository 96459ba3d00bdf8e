/*
 * Click listener that emits the TimerManagerModel it was built with on the publisher it was built
 * with. caseId 0, 1 and every other value run identical steps and differ only in the name used by
 * the null check (delete, expand, edit), so what a click means is set by which publisher is passed
 * in.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerManagerModel;

public final class ManagerClickListener implements android.view.View.OnClickListener {
    public final PublishSubject publisher;
    public final TimerManagerModel timerManagerModel;
    public final int caseId;
    public ManagerClickListener(PublishSubject publisher, TimerManagerModel timerManagerModel,
                                int caseId) {
        this.caseId = caseId;
        this.publisher = publisher;
        this.timerManagerModel = timerManagerModel;
    }

    @Override
    public void onClick(View view) {
        PublishSubject publisher;
        TimerManagerModel timerManagerModel;
        // A null publisher or model throws before onNext, so a failed check emits nothing.
        switch (this.caseId){
            case 0:
                publisher = this.publisher;
                timerManagerModel = this.timerManagerModel;
                Intrinsics.checkNotNullParameter(publisher, "$deletePublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(timerManagerModel);
                return;
            case 1:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                Intrinsics.checkNotNullParameter(publisher, "$expandPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(timerManagerModel);
                return;
            // Every caseId other than 0 and 1 lands here.
            default:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                Intrinsics.checkNotNullParameter(publisher, "$editPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(timerManagerModel);
        }

    }
}

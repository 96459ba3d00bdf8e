/*
 * Rx Consumer that turns each received item into one event on the publisher it was built with,
 * attaching the captured TimerManagerModel. Cases 0, 2, 3, 4, 5, 6 and the default cast the item
 * to TimerModel and emit a Pair of that timer and the manager model; cases 1 and 7 ignore the item
 * and emit the manager model alone. The names in the null checks (delete item, add item, edit,
 * toggle play/pause, delete, reset, stop, add) only label the checks: the publisher used is always
 * the constructor's.
 */
package app.timer.ui;

import kotlin.Pair;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerManagerModel;
import timer.TimerModel;

/**
 * caseId is fixed at construction, so one instance always produces the same event shape.
 */
public final class TimerActionConsumer implements Consumer {
    public final PublishSubject publisher;
    /**
     * The same manager model goes into every event this instance emits; it is not re-read from
     * anywhere.
     */
    public final TimerManagerModel timerManagerModel;
    public final int caseId;

    public TimerActionConsumer(PublishSubject publisher,
                               TimerManagerModel timerManagerModel, int caseId) {
        this.caseId = caseId;
        this.publisher = publisher;
        this.timerManagerModel = timerManagerModel;
    }

    @Override
    public void accept(Object obj) {
        PublishSubject publisher;
        TimerManagerModel timerManagerModel;
        // Example: caseId 3 receiving timer t emits Pair(t, timerManagerModel), while caseId 1
        // receiving anything emits timerManagerModel itself.
        switch (this.caseId){
            case 0:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                // The cast runs before the null checks, so an item that is not a TimerModel throws
                // ClassCastException first; a null item passes the cast and becomes the Pair's
                // first element.
                TimerModel it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$deleteItemPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                // The Pair is newly built for each item, with the timer first and the manager
                // second.
                publisher.onNext(new Pair(it, timerManagerModel));
                return;

            // obj is never read here or in case 7, so any item type is accepted.
            case 1:
                publisher = this.publisher;
                timerManagerModel= this.timerManagerModel;
                Intrinsics.checkNotNullParameter(publisher, "$addItemPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(timerManagerModel);
                return;
            case 2:
                publisher = this.publisher;
                timerManagerModel = this.timerManagerModel;
                 it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$editPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
            case 3:
                publisher = this.publisher;
               timerManagerModel = this.timerManagerModel;
                it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$togglePlayPausePublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
            case 4:
                publisher = this.publisher;
                timerManagerModel = this.timerManagerModel;
                it= (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$deletePublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
            case 5:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                  it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$resetPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
            case 6:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$stopPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
            case 7:
                publisher= this.publisher;
                timerManagerModel = this.timerManagerModel;
                Intrinsics.checkNotNullParameter(publisher, "$addPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(timerManagerModel);
                return;
            // caseId values outside 0 to 7 land here and do the same as case 2.
            default:
                publisher = this.publisher;
                timerManagerModel = this.timerManagerModel;
                it = (TimerModel)obj;
                Intrinsics.checkNotNullParameter(publisher, "$editPublisher");
                Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                publisher.onNext(new Pair(it, timerManagerModel));
                return;
        }

    }
}

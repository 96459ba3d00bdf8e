/*
 * Rx Consumer that passes each received item, unchanged, onto the publisher it was built with:
 * case 0 for moved-item Pairs, any other caseId for resumed TimerModels.
 */
package app.timer.ui;

import kotlin.Pair;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;

public final class ToggleEventForwarder implements Consumer {
    public final PublishSubject publisher;
    public final int caseId;

    public ToggleEventForwarder(PublishSubject publisher, int caseId) {
        this.caseId = caseId;
        this.publisher = publisher;
    }

    /**
     * Case 0 expects an Pair and any other caseId expects a TimerModel; a wrong pairing fails
     * with ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        PublishSubject publisher;
        switch (this.caseId) {
            case 0:
                publisher = this.publisher;
                Pair movedPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(publisher, "$timerItemMoved");
                // The same Pair instance is forwarded; nothing is copied or inspected.
                publisher.onNext(movedPair);
                return;
            default:
                publisher = this.publisher;
                // The cast is done before the null check, so a wrong item type throws
                // ClassCastException even if the publisher is null.
                TimerModel resumedTimer = (TimerModel) obj;
                Intrinsics.checkNotNullParameter(publisher, "$resumedPublisher");
                publisher.onNext(resumedTimer);
                return;
        }
    }
}

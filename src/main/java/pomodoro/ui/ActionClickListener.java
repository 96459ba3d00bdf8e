/*
 * Turns a click into a bare event on an RxJava PublishSubject. Every branch of the actionId switch
 * does the same thing: it checks that the stored publisher is not null, then emits a new Object.
 * The payload carries no data, so subscribers can only react to the fact that a click happened.
 * Which click it was depends only on the publisher the listener was built with.
 */
package pomodoro.ui;

import android.view.View;

import app.timer.ui.CardTimerHolder;
import app.timer.ui.LayoutTimerHolder;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionId;

    public final PublishSubject publisher;

    public ActionClickListener(PublishSubject publisher, int actionId) {
        this.actionId = actionId;
        this.publisher = publisher;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                PublishSubject publisher = this.publisher;
                Intrinsics.checkNotNullParameter(publisher, "$addPomodoroEvent");
                publisher.onNext(new Object());
                return;
            }
            case 1: {
                PublishSubject publisher = this.publisher;
                int viewType = CardTimerHolder.viewType;
                Intrinsics.checkNotNullParameter(publisher, "$anyPublisher");
                publisher.onNext(new Object());
                return;
            }
            case 2: {
                PublishSubject publisher = this.publisher;
                int viewType = LayoutTimerHolder.viewType;
                Intrinsics.checkNotNullParameter(publisher, "$anyPublisher");
                publisher.onNext(new Object());
                return;
            }
            // Values other than 0, 1 and 2 land here and behave exactly like case 2.
            default: {
                PublishSubject publisher = this.publisher;
                int viewType = LayoutTimerHolder.viewType;
                Intrinsics.checkNotNullParameter(publisher, "$anyPublisher");
                publisher.onNext(new Object());
                return;
            }
        }
    }
}

package app.timer.ui;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerModel;

/**
 * One class serves two callbacks; caseId picks which payload type is cast and forwarded.
 */
public final class ToggleEventForwarder implements m4.c_2 {
    public final c5.a_2 publisher;
    public final int caseId;

    public ToggleEventForwarder(c5.a_2 publisher, int i) {
        caseId = i;
        this.publisher = publisher;
    }

    /**
     * Case 0 expects an e5.c_2 and any other caseId expects a TimerModel; a wrong pairing fails
     * with ClassCastException.
     */
    @Override
    public void d(Object obj) {
        c5.a_2 publisher;
        switch (this.caseId) {
            case 0:
                publisher = this.publisher;
                e5.c_2 it = (e5.c_2) obj;
                Intrinsics.checkNotNullParameter(publisher, "$timerItemMoved");
                publisher.h(it);
                return;
            default:
                publisher = this.publisher;
                TimerModel it2 = (TimerModel) obj;
                Intrinsics.checkNotNullParameter(publisher, "$resumedPublisher");
                publisher.h(it2);
                return;
        }
    }
}

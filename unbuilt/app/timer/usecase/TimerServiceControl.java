package app.timer.usecase;

import l5.Intrinsics;
import service.TimerServiceInteractor;

/**
 * Wraps the service interactor that TimerCountChangeHandler starts or stops based on the
 * running-manager count.
 */
public final class TimerServiceControl extends android.support.v4.media.b_2 {

    public TimerServiceInteractor timerServiceInteractor;

    public TimerServiceControl(TimerServiceInteractor timerServiceInteractor) {
        Intrinsics.d(timerServiceInteractor, "timerServiceInteractor");
        this.timerServiceInteractor = timerServiceInteractor;
    }
}

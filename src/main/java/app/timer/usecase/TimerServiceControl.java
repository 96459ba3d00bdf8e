/*
 * Holds the service interactor that TimerCountChangeHandler starts or stops from the
 * running-manager count; the constructor rejects null.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import service.TimerServiceInteractor;

public final class TimerServiceControl extends usecase.UseCase {

    public TimerServiceInteractor timerServiceInteractor;

    public TimerServiceControl(TimerServiceInteractor timerServiceInteractor) {
        Intrinsics.checkNotNullParameter(timerServiceInteractor, "timerServiceInteractor");
        this.timerServiceInteractor = timerServiceInteractor;
    }
}

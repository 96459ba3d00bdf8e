/*
 * Holds the UpdateTimerManager it depends on, rejecting null, and defines a two-slot holder for
 * timer manager entities.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;
import timer.model.TimerManagerEntity;

public final class ReloadTimerManager extends usecase.UseCase {

    public UpdateTimerManager updateTimerManager;

    /**
     * Stores two TimerManagerEntity references as given, with no checks or logic of its own.
     */
    public static final class TimerItemPair {

        public TimerManagerEntity first;
        public TimerManagerEntity second;

        public TimerItemPair(TimerManagerEntity first, TimerManagerEntity second) {
            this.first = first;
            this.second = second;
        }
    }

    public ReloadTimerManager(UpdateTimerManager updateTimerManager) {
        Intrinsics.checkNotNullParameter(updateTimerManager, "updateTimerManager");
        this.updateTimerManager = updateTimerManager;
    }
}

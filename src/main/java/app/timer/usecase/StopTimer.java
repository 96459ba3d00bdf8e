/*
 * Gathers the dependencies for stopping a timer. TimerUpdateFunction holds this object and uses
 * its fields in three ways: it reloads a manager with its items, stamps and writes the manager,
 * and saves a timer again with a reset id through SaveTimer. The constructor checks every argument
 * for null before assigning any of them, so a missing dependency fails at wiring time. The nested
 * TimerManagerParams carries the manager entity that TimerManagerTimersUpdater copies timers from
 * or into.
 */
package app.timer.usecase;

import time.TimeRepository;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

public final class StopTimer extends usecase.UseCase {
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public SaveTimer saveTimer;
    public TimeRepository timeRepository;
    public TimerRepository timerRepository;
    public UpdateTimerManager updateTimerManager;

     public StopTimer(
            TimerRepository timerRepository,
            TimeRepository timeRepository,
            SaveTimer saveTimer,
            GetTimerManagerTotalTime getTotalTimeToRan,
            GetTimerManagerWithTimerItems getTimerManagerWithTimerItems,
            UpdateTimerManager updateTimerManager)
    {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveTimer, "saveTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalTimeToRan, "getTotalTimeToRan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateTimerManager, "updateTimerManager");
        this.timerRepository = timerRepository;
        this.timeRepository = timeRepository;
        this.saveTimer = saveTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.updateTimerManager = updateTimerManager;
    }

    /**
     * A mutable holder: the default case of TimerManagerTimersUpdater writes a loaded timer list
     * into this entity, so the params object changes while a chain runs.
     */
    public static final class TimerManagerParams {
        public TimerManagerEntity timerManagerEntity;

        public TimerManagerParams(TimerManagerEntity timerManagerEntity) {
            this.timerManagerEntity = timerManagerEntity;
        }
    }
}

package app.timer.usecase;

import clock.TimeRepository;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

/**
 * Dependencies for stopping a timer; the steps in TimerUpdateFunction use them.
 */
public final class StopTimer extends android.support.v4.media.b_2 {
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public SaveTimer saveTimer;
    public TimeRepository timeRepository;
    public TimerRepository timerRepository;
    public UpdateTimerManager updateTimerManager;

     public StopTimer(
            TimerRepository timerRepository,
            TimeRepository timeRepository,
            SaveTimer saveTimer,
            GetTotalTimeToRan getTotalTimeToRan,
            GetTimerManagerWithTimerItems getTimerManagerWithTimerItems,
            UpdateTimerManager updateTimerManager)
    {
        super();
        l5.d.d(timerRepository, "timerRepository");
        l5.d.d(timeRepository, "timeRepository");
        l5.d.d(saveTimer, "saveTimer");
        // getTotalTimeToRan is null-checked but not stored, so nothing in this class keeps it.
        l5.d.d(getTotalTimeToRan, "getTotalTimeToRan");
        l5.d.d(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        l5.d.d(updateTimerManager, "updateTimerManager");
        this.timerRepository = timerRepository;
        this.timeRepository = timeRepository;
        this.saveTimer = saveTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.updateTimerManager = updateTimerManager;
    }

    /**
     * Carries the manager whose timer list TimerManagerTimersUpdater copies over.
     */
    public static final class TimerManagerParams {
        public TimerManagerEntity timerManagerEntity;

        public TimerManagerParams(TimerManagerEntity timerManagerEntity) {
            this.timerManagerEntity = timerManagerEntity;
        }
    }
}

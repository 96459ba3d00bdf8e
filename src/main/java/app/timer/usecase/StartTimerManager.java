package app.timer.usecase;

// StartTimerManager is a use case that starts a TimerManager
public final class StartTimerManager extends usecase.UseCase {

    // Use case for updating a timer
    public UpdateTimer updateTimer;

    // Use case for scheduling an alarm for a timer
    public TimerAlarmScheduler scheduleAlarmForTimer;

    // Use case for getting a TimerManager with timer items
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;

    // Use case for changing the state of a TimerManager
    public ChangeStateTimerManager changeStateTimerManager;

    // Constructor
    public StartTimerManager(UpdateTimer updateTimer, TimerAlarmScheduler scheduleAlarmForTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ChangeStateTimerManager changeStateTimerManager) {
        // The helpers are stored as given; the flow mapper reads them at apply time.
        this.updateTimer = updateTimer;
        this.scheduleAlarmForTimer = scheduleAlarmForTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        // Starting a manager uses this helper's inner updateTimerManager for the stamp and the
        // save.
        this.changeStateTimerManager = changeStateTimerManager;
    }
}

package app.timer.usecase;

import time.TimeRepository;

/**
 * This class serves as a controller for managing timers.
 */
public final class TimerController extends usecase.UseCase {

    /**
     * UpdateTimer for handling the update of a single timer.
     */
    public UpdateTimer updateTimer;

    /**
     * CancelAlarmForTimer for canceling an alarm for a timer.
     */
    public CancelAlarmForTimer cancelAlarmForTimer;

    /**
     * timeRepository to ascertain the current moment.
     */
    public TimeRepository timeRepository;

    /**
     * GetTotalRunningTimerItem for getting the count of running timer items.
     */
    public GetTotalRunningTimerItem getTotalRunningTimerItem;

    /**
     * ChangeTimerManagerState for changing the state of the timer manager.
     */
    public ChangeTimerManagerState handleRunningTimerItemCountChanges;

    /**
     * GetTimerManagerWithTimerItems for getting a timer manager with timer items.
     */
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;

    /**
     * ChangeStateTimerManager for changing the state of a timer manager.
     */
    public ChangeStateTimerManager changeStateTimerManager;

    /**
     * Constructor for TimerController.
     *
     * @param updateTimer UpdateTimer for updating a timer.
     * @param cancelAlarmForTimer CancelAlarmForTimer for canceling an alarm for a timer.
     * @param timeRepository TimeRepository for getting the current time.
     * @param getTotalRunningTimerItem GetTotalRunningTimerItem for getting the count of running timer items.
     * @param handleRunningTimerItemCountChanges ChangeTimerManagerState for changing the state of the timer manager.
     * @param getTimerManagerWithTimerItems GetTimerManagerWithTimerItems for getting a timer manager with timer items.
     * @param changeStateTimerManager ChangeStateTimerManager for changing the state of a timer manager.
     *
     * The constructor initializes a new instance of TimerController with the provided helpers for updating timers,
     * canceling alarms for timers, getting the current time, getting the count of running timer items, changing the state of the timer manager,
     * getting a timer manager with timer items, and changing the state of a timer manager.
     */
    public TimerController(UpdateTimer updateTimer, CancelAlarmForTimer cancelAlarmForTimer, TimeRepository timeRepository, GetTotalRunningTimerItem getTotalRunningTimerItem, ChangeTimerManagerState handleRunningTimerItemCountChanges, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ChangeStateTimerManager changeStateTimerManager) {
        // Every helper is stored as passed, without null checks, and stays public and replaceable.
        this.updateTimer = updateTimer;
        // The mapper functions read these fields at apply time, so a field replaced later affects
        // streams that are not yet subscribed.
        this.cancelAlarmForTimer = cancelAlarmForTimer;
        this.timeRepository = timeRepository;
        this.getTotalRunningTimerItem = getTotalRunningTimerItem;
        // This helper receives the running count paired with a timer and changes the manager state
        // from it.
        this.handleRunningTimerItemCountChanges = handleRunningTimerItemCountChanges;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        // Pausing reuses this helper's inner updateTimerManager, so its time and timer
        // repositories decide the stamp and the storage.
        this.changeStateTimerManager = changeStateTimerManager;
    }

}

package interactor;

/** Schedules and cancels the alarm that fires when a timer runs out. */
public interface TimerAlarmInteractor {
    /**
     * intervalMillis is in milliseconds; timerId says which timer the alarm belongs to.
     */
    void scheduleAlarm(long intervalMillis, int timerId);

    void cancelAlarm(int timerId);
}

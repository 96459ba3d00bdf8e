package interactor;

/**
 * Starts or stops the pomodoro foreground service and its notification.
 */
public interface PomodoroServiceInteractor {
    void showNotification();

    /**
     * Undoes showNotification.
     */
    void hideNotification();
}

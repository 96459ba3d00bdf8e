package app.pomodoro.interactor;

/**
 * Shows the notification of a running pomodoro manager.
 */
public abstract class PomodoroNotificationInteractor<T> {
    /**
     * Subclasses choose what T is and how the notification looks.
     */
    public abstract void showNotification(T any);
}

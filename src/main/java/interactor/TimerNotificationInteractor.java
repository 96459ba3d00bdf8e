package interactor;

/** Shows the notification for a finished timer. */
public abstract class TimerNotificationInteractor<T> {
    public TimerNotificationInteractor() {
    }

    /**
     * Subclasses show the finished-timer notification for the given timer.
     */
    public abstract void onTimerFinished(Object t);
}

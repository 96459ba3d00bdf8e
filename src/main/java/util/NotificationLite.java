package util;

/**
 * Terminal events stored in a queue beside plain items: COMPLETE, or a wrapped error.
 */
public enum NotificationLite {
    /**
     * A single instance, so completion can be detected by identity.
     */
    COMPLETE;

    public static final class ErrorNotification {
        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }
    }

    public static final class DisposableNotification {
    }
}

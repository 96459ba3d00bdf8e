/*
 * Holds the three collaborators for pomodoro notifications: a time repository, the manager loader
 * and the notification-showing use case. Each is required non-null at construction and kept in a
 * public field for other code to read.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;
import time.TimeRepository;

public final class PomodoroNotificationUseCase extends UseCase {

    public TimeRepository timeRepository;

    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;

    public ShowPomodoroNotificationUseCase showPomodoroNotification;

    public PomodoroNotificationUseCase(TimeRepository timeRepository, GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, ShowPomodoroNotificationUseCase showPomodoroNotification) {
        super();
        // Checks run in parameter order, so the first null argument is the one reported.
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        Intrinsics.checkNotNullParameter(showPomodoroNotification, "showPomodoroNotification");
        this.timeRepository = timeRepository;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.showPomodoroNotification = showPomodoroNotification;
    }
}

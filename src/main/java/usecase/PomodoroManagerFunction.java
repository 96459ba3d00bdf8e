/*
 * A mapping step bound to HandleRunningPomodoroItemCountChanges and applied to a loaded manager.
 * Type 0 wraps the manager in a Single created from TimerCallback mode 16. Type 1 and every other
 * type return the result of showNotification on the owner's notification use case for that
 * manager.
 */
package usecase;

import app.dispatch.TimerCallback;
import entity.PomodoroUpdateRequest;

public final class PomodoroManagerFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final HandleRunningPomodoroItemCountChanges owner;

    public PomodoroManagerFunction(HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges, int type) {
        this.actionType = type;
        this.owner = handleRunningPomodoroItemCountChanges;
    }

    @Override
    public final Object apply(Object value) {
        Object result;
        int type = this.actionType;
        HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges = this.owner;
        // The cast runs before the type is checked, so every branch requires a
        // PomodoroUpdateRequest input.
        PomodoroUpdateRequest it = (PomodoroUpdateRequest)value;
        switch(type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "pomodoroManagerEntity");
                // SingleCreate runs the callback only when the Single is subscribed, once for each
                // subscriber.
                result = new io.reactivex.internal.operators.single.SingleCreate<>(new TimerCallback(handleRunningPomodoroItemCountChanges, it, 16));
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                result = handleRunningPomodoroItemCountChanges.showPomodoroNotification.showNotification(new ShowPomodoroNotificationUseCase.NotificationParams(it));
                break;
            }
            // Same as type 1, so any type other than 0 shows the notification.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleRunningPomodoroItemCountChanges, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                result = handleRunningPomodoroItemCountChanges.showPomodoroNotification.showNotification(new ShowPomodoroNotificationUseCase.NotificationParams(it));
            }
        }
        return result;
    }
}

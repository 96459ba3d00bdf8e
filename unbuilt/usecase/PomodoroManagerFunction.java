package usecase;

import app.dispatch.TimerCallback;
import entity.PomodoroUpdateRequest;

/**
 * Mode 0 wraps a TimerCallback built in mode 16 for the manager. Any other mode, 1 included, shows
 * the pomodoro notification for it.
 */
public final class PomodoroManagerFunction implements m4.d {
    public final int actionType;
    public final HandleRunningPomodoroItemCountChanges owner;

    public PomodoroManagerFunction(HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges, int type) {
        this.actionType = type;
        this.owner = handleRunningPomodoroItemCountChanges;
    }

    @Override
    public final Object a(Object object0) {
        Object result;
        int type = this.actionType;
        HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges0 = this.owner;
        PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
        switch(type) {
            case 0: {
                l5.d.d(handleRunningPomodoroItemCountChanges0, "this$0");
                l5.d.d(it, "pomodoroManagerEntity");
                result = new v4.a_2<>(new TimerCallback(handleRunningPomodoroItemCountChanges0, it, 16));
                break;
            }
            case 1: {
                l5.d.d(handleRunningPomodoroItemCountChanges0, "this$0");
                l5.d.d(it, "it");
                result = handleRunningPomodoroItemCountChanges0.showPomodoroNotification.showNotification(new ShowPomodoroNotification.PomodoroNotificationRequest(it));
                break;
            }
            // Same as case 1, so a new type value never leaves the result unset.
            default: {
                l5.d.d(handleRunningPomodoroItemCountChanges0, "this$0");
                l5.d.d(it, "it");
                result = handleRunningPomodoroItemCountChanges0.showPomodoroNotification.showNotification(new ShowPomodoroNotification.PomodoroNotificationRequest(it));
            }
        }
        return result;
    }
}

/*
 * Holds a TimerManagerStateHolder in a field named resetTimer, and the constructor rejects null
 * under that name.
 */
package app.timer.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ResetTimer extends usecase.UseCase {

    public TimerManagerStateHolder resetTimer;

    public ResetTimer(TimerManagerStateHolder timerManagerStateHolder) {
        Intrinsics.checkNotNullParameter(timerManagerStateHolder, "resetTimer");
        this.resetTimer = timerManagerStateHolder;
    }
}

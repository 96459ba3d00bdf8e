package app.timer.usecase;

import l5.Intrinsics;

/**
 * Keeps a TimerManagerStateHolder under the field name resetTimer; the null check message uses
 * that name.
 */
public final class ResetTimer extends android.support.v4.media.b_2 {

    public TimerManagerStateHolder resetTimer;

    public ResetTimer(TimerManagerStateHolder timerManagerStateHolder) {
        Intrinsics.d(timerManagerStateHolder, "resetTimer");
        this.resetTimer = timerManagerStateHolder;
    }
}

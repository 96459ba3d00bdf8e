/*
 * Produces a value that depends on kind. Kind 0 wraps the payload, a TimerManagerEntity, in a
 * Single. Any other kind returns the laps of an AddLap.Params payload.
 */
package app.timer.alarm;

import timer.model.TimerManagerEntity;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import interactor.AddLap;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final Object payload;
    public final int kind;

    public ResultCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Unknown kind values fall through to the params branch, so the payload must then be an
        // AddLap.Params.
        switch (kind) {
            // TimerNotificationCallbacks.apply builds this with the timer manager entity and kind
            // 0.
            case 0: {
                Object timerManagerEntity = this.payload;
                // A null payload fails here with an exception before any cast or wrapping happens.
                Intrinsics.checkNotNullParameter(timerManagerEntity, "$timerManagerEntity");
                return io.reactivex.Single.just((TimerManagerEntity) timerManagerEntity);
            }
            default: {
                AddLap.Params params = (AddLap.Params) this.payload;
                Intrinsics.checkNotNullParameter(params, "$params");
                return params.laps;
            }
        }
    }
}

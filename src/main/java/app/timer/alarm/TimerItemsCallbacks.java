/*
 * Both callbacks read fields of the shared interactor, getTimerManagerWithTimerItems and
 * disposable, that must already be set when the stream runs. If either is null, the callback
 * throws UninitializedPropertyAccessException.
 */
package app.timer.alarm;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import app.timer.usecase.GetTimerManagerWithTimerItems;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chained callbacks: apply loads the timer's manager with its items, and accept disposes the interactor's
 * subscription once the manager arrives.
 */
public final class TimerItemsCallbacks implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    /**
     * The receiver whose use case and subscription both callbacks work on.
     */
    public final TimerAlarmReceiverInteractorImpl interactor;

    public TimerItemsCallbacks(TimerAlarmReceiverInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public Object apply(Object o) {
        TimerAlarmReceiverInteractorImpl interactor = this.interactor;
        TimerEntity it = (TimerEntity) o;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = interactor.getTimerManagerWithTimerItems;
        if (getTimerManagerWithTimerItems != null) {
            // Looks up by the timer's manager id: a timer whose timerManagerId is 5 loads manager
            // 5 with its items.
            return getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerManagerIdParams(it.timerManagerId));
        }
        Intrinsics.throwUninitializedPropertyAccessException("getTimerManagerWithTimerItems");
        throw null;
    }

    @Override
    public void accept(Object o) {
        TimerAlarmReceiverInteractorImpl interactor = this.interactor;
        // The manager value itself is not used; its arrival is only the signal to stop.
        TimerManagerEntity it = (TimerManagerEntity)o;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        io.reactivex.disposables.Disposable disposable = interactor.disposable;
        if (disposable != null) {
            // Disposing the interactor's subscription ends the chain after the first manager
            // arrives.
            disposable.dispose();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
            throw null;
        }
    }

}

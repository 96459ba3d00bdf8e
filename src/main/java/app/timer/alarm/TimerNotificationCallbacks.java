/*
 * Holds two unrelated callbacks that share one owner field. apply loads a timer by id, runs a
 * success side effect, and then completes with a value built from the timer manager entity. accept
 * stores a TimerManagerModel on a view model.
 */
package app.timer.alarm;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import timer.model.TimerManagerEntity;

import app.timer.usecase.GetTimer;
import app.timer.usecase.ShowTimerNotification;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerManagerModel;

import app.dispatch.PomodoroMapper;

/**
 * The owner type depends on which method runs: apply expects TimerAlarmReceiverInteractorImpl and
 * accept expects ModifyTimerItemViewModel. Calling the other one throws ClassCastException.
 */
public final class TimerNotificationCallbacks implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    public final Object owner; // TimerAlarmReceiverInteractorImpl / ModifyTimerItemViewModel
    /**
     * Read only by apply; accept ignores it.
     */
    public final int timerId;

    public TimerNotificationCallbacks(Object owner, int timerId) {
        this.owner = owner;
        this.timerId = timerId;
    }

    @Override
    public Object apply(Object o) {
        TimerAlarmReceiverInteractorImpl interactor = (TimerAlarmReceiverInteractorImpl) this.owner;
        int timerId = this.timerId;
        TimerManagerEntity timerManagerEntity = (TimerManagerEntity)o;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Intrinsics.checkNotNullParameter(timerManagerEntity, "timerManagerEntity");
        ShowTimerNotification showTimerNotification = interactor.showTimerNotification;
        if (showTimerNotification != null) {

            // doOnSuccess only adds a side effect when the timer loads. The loaded timer itself is
            // dropped by the conversion below.
            Single single = showTimerNotification.getTimer
                    .execute(new GetTimer.TimerIdParams(timerId))
                    .doOnSuccess(new PomodoroMapper(showTimerNotification, 27));

            // CompletableFromSingle keeps only success or failure. On success, ResultCallable kind
            // 0 supplies the emitted value; a load error propagates and the supplier is never
            // called.
            io.reactivex.internal.operators.completable.CompletableToSingle compositeSingle = new io.reactivex.internal.operators.completable.CompletableToSingle<>(
                    new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single),
                    new ResultCallable(timerManagerEntity, 0), null);

            return compositeSingle;
        }
        // Reached only when the interactor's showTimerNotification is null; the call always
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("showTimerNotification");
        throw null;
    }

    @Override
    public void accept(Object o) {
        ModifyTimerItemViewModel viewModel = (ModifyTimerItemViewModel) this.owner;
        TimerManagerModel it = (TimerManagerModel)o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Replaces the view model's manager model with each emitted value.
        viewModel.setTimerManagerModel(it);
    }
}

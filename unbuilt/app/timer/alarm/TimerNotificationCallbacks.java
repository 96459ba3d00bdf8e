package app.timer.alarm;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import timer.model.TimerManagerEntity;

import app.timer.usecase.GetTimer;
import app.timer.usecase.ShowTimerNotification;

import i4.l_2;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerManagerModel;

import app.dispatch.PomodoroMapper;

/**
 * The owner type depends on which method runs: a expects TimerAlarmReceiverInteractorImpl and d
 * expects ModifyTimerItemViewModel. Calling the other one throws ClassCastException.
 */
public final class TimerNotificationCallbacks implements m4.d, m4.c_2 {

    public final Object owner; // TimerAlarmReceiverInteractorImpl / ModifyTimerItemViewModel
    public final int timerId;

    public TimerNotificationCallbacks(Object owner, int timerId) {
        this.owner = owner;
        this.timerId = timerId;
    }

    @Override
    public Object a(Object o) {
        TimerAlarmReceiverInteractorImpl this_ = (TimerAlarmReceiverInteractorImpl) this.owner;
        int timerId = this.timerId;
        TimerManagerEntity timerManagerEntity = (TimerManagerEntity)o;
        int marker = TimerAlarmReceiverInteractorImpl.marker;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(timerManagerEntity, "timerManagerEntity");
        ShowTimerNotification showTimerNotification = this_.showTimerNotification;
        if (showTimerNotification != null) {

            // Loads the timer by id and maps it for the notification, then combines it with a
            // deferred single built from the manager entity.
            l_2 single = showTimerNotification.getTimer
                    .execute(new GetTimer.TimerIdParams(timerId))
                    .b(new PomodoroMapper(showTimerNotification, 27));

            r4.h compositeSingle = new r4.h<>(
                    new r4.c_2<>(single),
                    new ResultCallable(timerManagerEntity, 0), null);

            return compositeSingle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showTimerNotification");
        throw null;
    }

    @Override
    public void d(Object o) {
        ModifyTimerItemViewModel this_ = (ModifyTimerItemViewModel) this.owner;
        int timerId = this.timerId;
        TimerManagerModel it = (TimerManagerModel)o;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The timer id is stamped onto the model before it is published, so observers see it tied
        // to this timer.
        it.timerId = timerId;
        this_.setTimerManagerModel(it);
    }
}

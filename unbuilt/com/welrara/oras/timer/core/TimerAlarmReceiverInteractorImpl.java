package com.welrara.oras.timer.core;

import android.content.Context;
import android.content.Intent;

import app.timer.alarm.InjectingAlarmReceiver;
import app.timer.alarm.TimerItemsCallbacks;
import app.timer.alarm.TimerNotificationCallbacks;

import k4.b_2;

import l5.d;

import app.dispatch.Functions;

import app.timer.usecase.GetTimer;
import usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.ShowTimerNotification;

/**
 * Alarm receiver that only reacts to the TIMER_ALARMING action and looks up the timer whose id
 * arrives in the TIMER_ENTITY_ID extra.
 */
public final class TimerAlarmReceiverInteractorImpl extends InjectingAlarmReceiver {
    public GetTimer getTimer;
    public ShowTimerNotification timerAlarmRepository;
    public GetTimerManagerWithTimerItems notificationHelper;
    public b_2 alarmDisposable;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        d.b(context);
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        d.b(action);
        // A missing TIMER_ENTITY_ID extra yields -1, which is still passed to the lookup.
        int timerEntityId = intent.getIntExtra("TIMER_ENTITY_ID", -1);
        if (d.a(action, "TIMER_ALARMING")) {
            GetTimer getTimer = this.getTimer;
            if (getTimer == null) {
                d.i("getTimer");
                throw null;
            }

            // The resulting disposable is kept in alarmDisposable; each later alarm replaces the
            // stored reference.
            this.alarmDisposable = getTimer.execute(new GetTimer.TimerIdParams(timerEntityId)).c(new TimerItemsCallbacks(this)).c(new TimerNotificationCallbacks(this, timerEntityId)).c(Functions.FINAL_ALARM_STEP).n(b5.a_2.b).h(j4.a_2.a()).l(new TimerItemsCallbacks(this), Functions.ALARM_ERROR_HANDLER);
        }
    }
}

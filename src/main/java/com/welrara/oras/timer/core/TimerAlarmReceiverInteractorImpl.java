/*
 * Handles alarm broadcasts: for the TIMER_ALARMING action it reads the timer id extra, fetches
 * that timer and passes it through the item and notification callbacks. The work runs on the io
 * scheduler and the result is delivered on the main thread. The injected use-case fields must be
 * set before onReceive reads them.
 */
package com.welrara.oras.timer.core;

import android.content.Context;
import android.content.Intent;

import app.timer.alarm.InjectingAlarmReceiver;
import app.timer.alarm.TimerItemsCallbacks;
import app.timer.alarm.TimerNotificationCallbacks;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.Functions;

import app.timer.usecase.GetTimer;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.ShowTimerNotification;

public final class TimerAlarmReceiverInteractorImpl extends InjectingAlarmReceiver {
    public GetTimer getTimer;
    public ShowTimerNotification showTimerNotification;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public Disposable disposable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver's onReceive runs first, before any field of this class is read.
        super.onReceive(context, intent);
        Intrinsics.checkNotNull(context);
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // A null intent, or an intent without an action, fails here with a NullPointerException.
        Intrinsics.checkNotNull(action);
        // A missing extra yields -1, which is passed on to GetTimer unchanged.
        int timerEntityId = intent.getIntExtra("TIMER_ENTITY_ID", -1);
        // Any other action is ignored and nothing is subscribed.
        if (Intrinsics.areEqual(action, "TIMER_ALARMING")) {
            GetTimer getTimer = this.getTimer;
            if (getTimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getTimer");
                throw null;
            }

            // The resulting disposable is kept in disposable; each later alarm replaces the
            // stored reference.
            this.disposable = getTimer.execute(new GetTimer.TimerIdParams(timerEntityId)).flatMap(new TimerItemsCallbacks(this)).flatMap(new TimerNotificationCallbacks(this, timerEntityId)).flatMap(Functions.FINAL_ALARM_STEP).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TimerItemsCallbacks(this), Functions.ALARM_ERROR_HANDLER);
        }
    }
}

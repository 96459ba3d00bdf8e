/*
 * Runs as a foreground service switched by intent action. SHOW_NOTIFICATION creates the
 * notification channel and promotes the service to the foreground with a "Timer Ticking..."
 * notification. HIDE_NOTIFICATION drops the foreground state, removes that notification and stops
 * the service. The context and notificationManager fields are assigned from outside and must be
 * set before a SHOW_NOTIFICATION intent arrives, or an UninitializedPropertyAccessException is
 * thrown.
 */
package com.welrara.oras.timer.core.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.timer.alarm.TimerFinishedNotifier;

import kotlin.jvm.internal.Intrinsics;

import servicebase.InjectingTimerService;

public final class TimerService extends InjectingTimerService {
    public NotificationManager notificationManager;
    public Context context;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Cases switch on the string hash and then confirm with equals. Any other action,
                // or a null intent or action, only returns START_REDELIVER_INTENT.
                switch(action.hashCode()) {
                case -240705336:
                    if (action.equals("HIDE_NOTIFICATION")) {
                        // Passing true also removes the foreground notification; stopSelf then
                        // ends the service.
                        this.stopForeground(true);
                        this.stopSelf();
                        return START_REDELIVER_INTENT;
                    }
                    break;
                case 1164413677:
                    if (action.equals("SHOW_NOTIFICATION")) {
                        Context serviceContext = this.context;
                        if (serviceContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }

                        // Only start in the foreground when the service is not already running.
                        if (!util.NavControllerHelper.isServiceRunning(serviceContext, TimerService.class)) {
                            TimerFinishedNotifier.NotificationHelper notificationHelper = TimerFinishedNotifier.Companion;
                            NotificationManager manager = this.notificationManager;
                            if (manager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                                throw null;
                            }

                            // The channel is created before the notification is built, since on
                            // Android 8.0 and later a notification posted to a channel that does
                            // not exist is not shown.
                            notificationHelper.createChannel(manager);
                            serviceContext = this.context;
                            if (serviceContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }

                            // startForeground rejects an id of zero; the long 10000 becomes the
                            // int 10000 in the call below.
                            long notificationId = 10000L;
                            // The notification is built from the context field rather than from
                            // this service, and startForeground is reached only inside the
                            // not-running branch.
                            this.startForeground((int)notificationId, notificationHelper.buildNotification(serviceContext, "Timer Ticking...", false).build());
                        }
                    }
                }
            }
        }

        // START_REDELIVER_INTENT: if the process is killed, the service is restarted and the
        // last intent is delivered again.
        return START_REDELIVER_INTENT;
    }
}

/*
 * Service that reacts to two intent actions. HIDE_NOTIFICATION leaves the foreground, removing the
 * notification, and stops the service. SHOW_NOTIFICATION creates a high-importance channel where
 * the platform has channels and then starts the service in the foreground with a ticking
 * notification. The injected context and notificationManager fields are read only on the show path
 * and throw if unset. Any other action, or a null intent, does nothing, and every call returns the
 * same restart mode.
 */
package com.welrara.oras.pomodoro.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import base.InjectedService;

import kotlin.jvm.internal.Intrinsics;

import app.notification.PomodoroNotifier;

import util.NavControllerHelper;

public final class PomodoroService extends InjectedService {
    public Context context;
    public NotificationManager notificationManager;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        final String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each case value is compared with action.hashCode(), and the equals check inside the
            // case keeps a different string with the same hash from taking that branch.
            switch (action.hashCode()) {
                case -240705336:
                    if (action.equals("HIDE_NOTIFICATION")) {
                        this.stopForeground(true);
                        this.stopSelf();
                        break;
                    }
                    break;
                case 1164413677:
                    if (action.equals("SHOW_NOTIFICATION")) {
                        final Context serviceContext = this.context;
                        if (serviceContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The foreground start happens only when
                        // NavControllerHelper.isServiceRunning reports this class as not running.
                        // Otherwise control reaches the final break and nothing is shown.
                        if (!NavControllerHelper.isServiceRunning(serviceContext, PomodoroService.class)) {
                            final PomodoroNotifier.NotificationFactory factory = PomodoroNotifier.factory;
                            final NotificationManager notificationManager = this.notificationManager;
                            if (notificationManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                                throw null;
                            }
                            // Channels exist only from API 26 on. Repeating this call with the
                            // same id does not create a second channel.
                            if (Build.VERSION.SDK_INT >= 26) {
                                // The channel id passed here is the one to use for notifications
                                // on this channel.
                                notificationManager.createNotificationChannel(new NotificationChannel("POMODORO_SCHEDULED_NOTIFICATION_ID", "POMODORO_SCHEDULED_NOTIFICATION_NAME", NotificationManager.IMPORTANCE_HIGH));
                            }
                            Context context = this.context;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            // startForeground posts the factory's notification under id 10100, and
                            // a later post with that id replaces it.
                            startForeground(10100, factory.buildNotification(context, "Pomodoro Ticking...", null, false).build());
                            break;
                        }
                    }
                    break;
            }
        }
        // START_REDELIVER_INTENT
        return 3;
    }
}

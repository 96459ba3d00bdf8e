/*
 * Schedules and cancels exact wake-up alarms that broadcast to TimerAlarmReceiverInteractorImpl,
 * one alarm per timer id. Both scheduling and cancelling build their PendingIntent through
 * createPendingIntent with the same action, target and request code, so a cancel matches the alarm
 * that was set for that id. The trigger time is the repository's current reading plus the
 * interval.
 */
package app.timer.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import time.TimeRepository;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;

import interactor.TimerAlarmInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidAlarmScheduler implements TimerAlarmInteractor {
    public AlarmManager alarmManager;
    public TimeRepository timeRepository;
    public Context context;

    public AndroidAlarmScheduler(AlarmManager alarmManager,
                                 TimeRepository timeRepository,
                                 Context context) {
        Intrinsics.checkNotNullParameter(alarmManager, "alarmManager");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.alarmManager = alarmManager;
        this.timeRepository = timeRepository;
        this.context = context;
    }

    @Override
    public void scheduleAlarm(long intervalMillis,
                              int timerId) {
        AlarmManager alarmManager = this.alarmManager;
        // ELAPSED_REALTIME_WAKEUP reads this value as elapsed realtime, so now() must report that
        // clock. For example, now() of 1,000,000 plus an interval of 60,000 gives a trigger at
        // 1,060,000.
        long timePlusInterval = this.timeRepository.now() + intervalMillis;
        PendingIntent pendingIntent = this.createPendingIntent(
                "TIMER_ALARMING", timerId);

        // From API 23 setExactAndAllowWhileIdle lets the alarm fire during Doze; older devices
        // only have setExact.
        if(Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP, timePlusInterval, pendingIntent);
        }
        else {
            alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP, timePlusInterval, pendingIntent);
        }
    }

    @Override
    public void cancelAlarm(int timerId) {
        // AlarmManager matches by request code and intent equality, which ignores extras.
        // Rebuilding with the same action and timerId as request code removes only that timer's
        // alarm.
        this.alarmManager.cancel(this.createPendingIntent(
                "TIMER_ALARMING", timerId));
    }

    /**
     * Extras are not part of PendingIntent matching, so the request code is what keeps the alarms
     * of different timers apart.
     */
    public final PendingIntent createPendingIntent(String action, int timerId) {
        Intent intent = new Intent(this.context, TimerAlarmReceiverInteractorImpl.class);
        intent.setAction(action);
        intent.putExtra("TIMER_ENTITY_ID", timerId);

        // the timer id doubles as request code so each timer gets its own PendingIntent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, timerId, intent,
                                                          PendingIntent.FLAG_MUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent,
                       "getBroadcast(\n          \u2026nt.FLAG_MUTABLE\n        )");
        return pendingIntent;
    }
}

/*
 * Injects dependencies into the receiver on its first broadcast, using double-checked locking on a
 * volatile flag so later broadcasts skip the lock entirely.
 */
package app.timer.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;

public abstract class InjectingAlarmReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!injected) {
            synchronized(lock) {
                // The cast requires every concrete subclass to be
                // TimerAlarmReceiverInteractorImpl; any other subclass throws ClassCastException
                // here.
                if(!injected) {
                    ((TimerReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((TimerAlarmReceiverInteractorImpl) this);
                    injected = true;
                }
            }
        }
    }

}

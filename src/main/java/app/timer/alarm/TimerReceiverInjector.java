/*
 * Contract the Hilt receiver component is cast to, so InjectingAlarmReceiver can fill the
 * interactor's fields.
 */
package app.timer.alarm;

import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;

public interface TimerReceiverInjector {
    void inject(TimerAlarmReceiverInteractorImpl interactor);
}

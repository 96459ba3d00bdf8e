package servicebase;

import com.welrara.oras.timer.core.service.TimerService;

/** Component contract that fills TimerService's injected fields (notificationManager, context). */
public interface TimerServiceInjector {
    /**
     * Called from InjectingTimerService.onCreate, before its super.onCreate.
     */
    void injectTimerService(TimerService service);
}

/*
 * Gives the service one lazily built component, created under a double-checked lock, and uses it
 * once in onCreate to fill the service's fields. It casts itself to TimerService for that call, so
 * only a TimerService subclass can extend it.
 */
package servicebase;

import androidx.lifecycle.LifecycleService;

import com.welrara.oras.timer.core.service.TimerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TimerService: builds the service component lazily and injects the service once,
 * before the lifecycle starts (as app.service.StopWatchServiceBase).
 */
public abstract class InjectingTimerService extends LifecycleService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate from injecting twice.
        if (!injected) {
            injected = true;
            ((TimerServiceInjector) generatedComponent()).injectTimerService((TimerService) this);
        }
        // Runs after injection, so the fields are filled before the lifecycle's create event.
        super.onCreate();
    }
}

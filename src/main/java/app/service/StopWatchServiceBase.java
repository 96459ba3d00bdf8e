/*
 * Gives a lifecycle-aware service lazy access to its Hilt component and injects its fields once,
 * in onCreate, before the base lifecycle runs. The concrete subclass must be a StopWatchService or
 * the injection cast fails.
 */
package app.service;

import androidx.lifecycle.LifecycleService;

import com.welrara.oras.stopwatch.core.service.StopWatchService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StopWatchServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds only one ServiceComponentManager
        // when threads race, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a second injection, and injecting before super.onCreate sets the fields
        // before the lifecycle's create event.
        if (!injected) {
            injected = true;
            ((StopWatchServiceInjector) generatedComponent()).injectService((StopWatchService) this);
        }
        super.onCreate();
    }
}

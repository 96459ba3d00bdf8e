/*
 * Builds the service's dependency component lazily on first request. On the first onCreate it
 * injects the pomodoro service into itself, before the framework's onCreate runs. Binding is not
 * offered, since onBind returns null.
 */
package base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welrara.oras.pomodoro.core.service.PomodoroService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Service base that creates its dependency component lazily and injects the pomodoro service once,
 * before onCreate goes on.
 */
public abstract class InjectedService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check under the lock stops two threads from each creating
        // one.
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
        if (!injected) {
            injected = true;
            ((PomodoroService_GeneratedInjector) generatedComponent()).injectPomodoroService((PomodoroService) this);
        }
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

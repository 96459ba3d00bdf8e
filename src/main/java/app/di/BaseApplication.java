package app.di;

import android.app.Application;

import com.welrara.oras.OrasApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's application base: holds the application component and injects the application before
 * its own onCreate body runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Built once, on the first generatedComponent call, with this application.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, and the cast requires every subclass to be an
     * OrasApplication.
     */
    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).injectOrasApplication((OrasApplication) this);
        super.onCreate();
    }
}

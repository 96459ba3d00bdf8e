/*
 * Base activity that registers its injection callback at construction, lazily creates its activity
 * component manager and supplies a view model factory built from an entry point. The injected flag
 * is shared with ActivityInjectionCallback, and generatedComponent must already work when that
 * callback runs, because the callback calls it.
 */
package ui.main;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import util.NavControllerHelper;

import viewmodel.SavedStateFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    public boolean injected = false;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();

        SavedStateFactories.FactoryBuilderProvider entryPoint = (SavedStateFactories.FactoryBuilderProvider) NavControllerHelper.entryPoint(this, SavedStateFactories.FactoryBuilderProvider.class);
        SavedStateFactories.FactoryBuilder builderFactory = entryPoint.getFactory();
        Objects.requireNonNull(builderFactory);

        // Wraps the default factory; a missing intent passes null extras instead of throwing.
        return builderFactory.create(
            this,
            getIntent() == null ? null : getIntent().getExtras(),
            factory
        );
    }
}

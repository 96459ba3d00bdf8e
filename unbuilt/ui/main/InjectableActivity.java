package ui.main;

import androidx.lifecycle.d0_2;

import appcompat.CompatActivity;

import components.ComponentManager;

import java.util.Objects;

import util.NavControllerHelper;

import viewmodel.SavedStateFactories;

/**
 * Base activity that lazily creates its component manager and routes view model creation through
 * the injected factory.
 */
public abstract class InjectableActivity extends CompatActivity implements ComponentManager {

    public final Object componentLock = new Object();

    public boolean injected = false;

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public InjectableActivity() {
        // Registered in the constructor so injection runs before any later lifecycle callback that
        // might need injected fields.
        this.addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one manager is created even if
        // several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public d0_2.b_2 getDefaultViewModelProviderFactory() {
        d0_2.b_2 factory = super.getDefaultViewModelProviderFactory();

        SavedStateFactories.FactoryProviderOwner entryPoint = (SavedStateFactories.FactoryProviderOwner) NavControllerHelper.entryPoint(this, SavedStateFactories.FactoryProviderOwner.class);
        SavedStateFactories.FactoryBuilder builderFactory = entryPoint.getFactory();
        Objects.requireNonNull(builderFactory);

        // Passes the intent extras as defaults, or null when there is no intent.
        return builderFactory.create(
            this,
            getIntent() == null ? null : getIntent().getExtras(),
            factory
        );
    }
}

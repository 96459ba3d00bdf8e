/*
 * Hilt base fragment for StopwatchFragment. On attach it builds a context wrapper bound to the
 * fragment component and runs member injection once; getContext and the layout inflater return
 * that wrapper. The component manager is created lazily under a lock. Injection must come after
 * attach, because the generated component is built by the FragmentComponentManager around this
 * fragment.
 */
package stopwatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BindingFragment;

import com.welrara.oras.stopwatch.view.StopwatchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import fragment.FragmentContextFix;

import viewmodel.SavedStateFactories;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and kept for the fragment's life.
     * onAttach(Activity) checks that it still leads back to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile plus componentLock give double-checked locking, so only one
     * FragmentComponentManager is ever created even if generatedComponent is reached from several
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from FragmentContextFix when the wrapper is built. When true, getContext returns the
     * wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context has to lead back to the activity this fragment is attached to
        boolean sameActivity = true;
        Context context = contextWrapper;
        if (context != null) {
            // Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached,
            // so it can be compared with the activity being attached.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameActivity = false;
            }
        }
        // Throws IllegalStateException when a stored wrapper leads to a different activity, as
        // happens when the same instance is attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Both attach callbacks run injection. injected makes the second call a no-op.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views with the component context wrapper
        LayoutInflater wrappedInflater =
                LayoutInflater.from(
                        FragmentComponentManager.createContextWrapper(baseInflater, this));
        return wrappedInflater;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component context wrapper once
    public final void initializeComponentContext() {
        // The wrapper is built only on the first call; later calls keep the existing wrapper.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContextFix = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            // No context while the fragment is detached
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    // Runs the generated member injection once
    public void injectIfNeeded() {
        // The flag is set before injecting, so a second attach callback, or a retry after a failed
        // injection, does not inject again.
        if (!injected) {
            injected = true;
            // The cast requires the component to implement StopwatchFragment_GeneratedInjector,
            // and the following cast requires this instance to be a StopwatchFragment.
            StopwatchFragment_GeneratedInjector injector = (StopwatchFragment_GeneratedInjector) generatedComponent();
            injector.injectStopwatchFragment((StopwatchFragment) this);
        }
    }
}

/*
 * Base for the timer fragment that sets up injection on attach: it wraps the host context with its
 * component, injects once, and later hands out that wrapper from getContext and layout inflation.
 * The contextWrapper, disableGetContext and injected fields are each set lazily and only once, so
 * the two onAttach overloads and getContext can all run without redoing work.
 */
package ui.timer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BindingFragment;

import androidx.viewbinding.ViewBinding;

import com.welrara.oras.timer.view.timer.TimerFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragment.FragmentContextFix;

import util.NavControllerHelper;

import viewmodel.SavedStateFactories;

public abstract class TimerFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(
        final Activity activity
    ) {
        boolean mismatch = false;
        super.onAttach(activity);

        // Unwraps the saved wrapper down to its first Activity, or to the first base that is not a
        // wrapper, so it can be compared with the new host; a null wrapper means this is the first
        // attach and there is nothing to check.
        Context baseContext = this.contextWrapper;

        if (baseContext != null) {
            while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }

            mismatch = baseContext != activity;
        }

        // A reattach to a different activity is reported through checkState, since the wrapper and
        // component were built for the old one.
        NavControllerHelper.checkState(!mismatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();

        this.injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();

            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
        final Bundle bundle
    ) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the wrapped context gives views created by this fragment its component
        // context instead of the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(
        final Context context
    ) {
        super.onAttach(context);

       this.initContextWrapper();

       this.injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and this returns null unless disableGetContext
        // was set, in which case the wrapper is returned or created.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }

        this.initContextWrapper();

        return this.contextWrapper;
    }

    public void injectOnce() {
        // The flag is set before injecting, so a second onAttach call skips injection; the cast
        // means only a TimerFragment can use this.
        if (!this.injected) {
            this.injected = true;
            TimerFragmentInjector injector = (TimerFragmentInjector) this.generatedComponent();
            injector.inject((TimerFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return SavedStateFactories.getFactory(this, factory);
    }
}

package stopwatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.BindingFragment;

import com.welrara.oras.stopwatch.view.StopwatchFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Builds the component context wrapper for this fragment and runs member injection only once.
 */
public abstract class BaseHiltFragment<T extends i1.a_2> extends BindingFragment<T> implements g4.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFromContext;
    public boolean injectOnce = false;

    @Override
    public void B(Activity activity) {
        super.B(activity);
        // The wrapped context has to lead back to the activity this fragment is attached to
        boolean sameActivity = true;
        Context context = contextWrapper;
        if (context != null) {
            // Unwraps wrappers until an Activity is reached, so the check compares against the
            // actual attached activity.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameActivity = false;
            }
        }
        // Passes false only when an earlier wrapper leads to a different activity than this
        // attach.
        k2.e_2.f(sameActivity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Both attach callbacks run injection. injectOnce makes the second call a no-op.
        injectFragment();
        injectIfNeeded();
    }

    @Override
    public void C(Context context) {
        super.C(context);
        injectFragment();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.J(savedInstanceState);
        // Inflate views with the component context wrapper
        LayoutInflater wrappedInflater =
                LayoutInflater.from(
                        new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
        return wrappedInflater;
    }

    @Override
    public final Object e() {
        // Double-checked creation. The volatile field lets other threads see the finished manager
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public d0_2.b_2 k() {
        return e4.a_2.a(this, super.k());
    }

    // Creates the component context wrapper once
    public final void injectFragment() {
        if (contextWrapper == null) {
            Context baseContext = super.h();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            injectedFromContext = c4.a_2.a(super.h());
        }
    }

    @Override
    public Context h() {
        // Returns null only when there is no base context and injectedFromContext is false.
        // Otherwise the wrapper is built if needed and returned.
        if (super.h() == null && !injectedFromContext) {
            // No context while the fragment is detached
            return null;
        }
        injectFragment();
        return contextWrapper;
    }

    // Runs the generated member injection once
    public void injectIfNeeded() {
        if (!injectOnce) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            injectOnce = true;
            StopwatchFragment_GeneratedInjector injector = (StopwatchFragment_GeneratedInjector) e();
            // The cast means this base only works when the concrete fragment is a
            // StopwatchFragment.
            injector.injectStopwatchFragment((StopwatchFragment) this);
        }
    }
}

/*
 * A Kotlin zero-argument function returning the host activity's default view model factory; it
 * calls requireActivity on every invoke, so it throws whenever the fragment is detached.
 */
package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public TimerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

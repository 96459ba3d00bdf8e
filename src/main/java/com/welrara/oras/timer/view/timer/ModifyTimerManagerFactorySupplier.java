/*
 * A Kotlin zero-argument function that hands back the host activity's default view model factory
 * on each invoke; the arity passed to Lambda is 0 because it takes no arguments.
 */
package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyTimerManagerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ModifyTimerManagerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * A Kotlin zero-argument function that returns the host activity's ViewModelStore, which makes the
 * view model it backs live as long as the activity, not the fragment.
 */
package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyTimerManagerStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ModifyTimerManagerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

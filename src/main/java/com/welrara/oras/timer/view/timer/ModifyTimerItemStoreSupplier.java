/*
 * A Kotlin zero-argument function that returns the host activity's ViewModelStore, so a view model
 * looked up through it is shared with the activity rather than owned by the fragment.
 */
package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyTimerItemStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ModifyTimerItemStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * Supplies the host activity's ViewModelStore, so the manager view model lives in the activity and
 * is shared by its fragments.
 */
package com.welrara.oras.timer.view.modifytimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagerStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ManagerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}

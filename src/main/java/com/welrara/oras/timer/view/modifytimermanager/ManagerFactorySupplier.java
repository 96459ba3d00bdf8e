/*
 * Supplies, when invoked, the default view model factory of the fragment's host activity, for the
 * manager view model's lazy lookup.
 */
package com.welrara.oras.timer.view.modifytimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ManagerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Invoked on first access to the lazy; requireActivity throws IllegalStateException if the
        // fragment is detached then.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

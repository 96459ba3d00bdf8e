package com.welrara.oras.timer.view.modifytimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, used to build the activity-scoped manager view model.
 */
public final class ManagerFactorySupplier extends e_2 implements a_2 {
    public final Fragment fragment;

    public ManagerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return android.support.v4.media.a_2.g(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

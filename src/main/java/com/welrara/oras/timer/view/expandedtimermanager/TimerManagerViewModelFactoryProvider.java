/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for the lazy
 * ModifyTimerManagerViewModel; requireActivity() throws IllegalStateException if the fragment is
 * not attached at first read.
 */
package com.welrara.oras.timer.view.expandedtimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimerManagerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public TimerManagerViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * Returns the hosting activity's ViewModelStore, so the ModifyTimerManagerViewModel is kept per
 * activity and shared by its fragments; requireActivity() throws if the fragment is detached.
 */
package com.welrara.oras.timer.view.expandedtimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimerManagerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public TimerManagerViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

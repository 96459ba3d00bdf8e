/*
 * A Kotlin zero-argument function that returns the host activity's ViewModelStore, so
 * TimerFragment's TimerViewModel is kept in, and shared through, the activity.
 */
package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public TimerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

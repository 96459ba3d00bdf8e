package com.welrara.oras.timer.view.expandedtimermanager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Store provider for the ModifyTimerItemViewModel declared in ExpandedTimerFragment. It holds only
 * that fragment.
 */
public final class TimerItemViewModelStoreProvider extends e_2 implements a_2 {
    public final n_2 $this_viewModels;

    @Override
    public Object a() {
        return android.support.v4.media.a_2.h(this.$this_viewModels, "requireActivity().viewModelStore");
    }

    public TimerItemViewModelStoreProvider(n_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}

package com.welrara.oras.timer.view.expandedtimermanager;

import androidx.fragment.app.n_2;

import k5.a_2;

import l5.e_2;

/**
 * Factory provider for the ExpandedTimerViewModel declared in ExpandedTimerFragment. It holds only
 * that fragment.
 */
public final class ExpandedTimerViewModelFactoryProvider extends e_2 implements a_2 {
    public final n_2 $this_viewModels;

    @Override
    public Object a() {
        return android.support.v4.media.a_2.g(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public ExpandedTimerViewModelFactoryProvider(n_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}

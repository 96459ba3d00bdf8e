package com.welrara.oras.pomodoro.view.expandendpomodoro;

import androidx.fragment.app.n_2;

import k5.a_2;

import l5.e_2;

public final class ViewModelStoreProvider extends e_2 implements a_2 {
    public final n_2 fragment;

    @Override
    public Object a() {
        return android.support.v4.media.a_2.h(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(final n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}

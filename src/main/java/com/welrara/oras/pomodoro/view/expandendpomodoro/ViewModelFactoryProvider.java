/*
 * Supplies the view model factory to the fragment's lazy. It reads the host activity's default
 * factory only when invoked, so the fragment must be attached by then.
 */
package com.welrara.oras.pomodoro.view.expandendpomodoro;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

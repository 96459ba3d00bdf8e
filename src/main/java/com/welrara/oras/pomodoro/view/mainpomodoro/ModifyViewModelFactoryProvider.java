/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked, so the lazy view
 * model delegate creates its instance through that factory; invoke throws IllegalStateException if
 * the fragment is not attached.
 */
package com.welrara.oras.pomodoro.view.mainpomodoro;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ModifyViewModelFactoryProvider(Fragment fragment) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}

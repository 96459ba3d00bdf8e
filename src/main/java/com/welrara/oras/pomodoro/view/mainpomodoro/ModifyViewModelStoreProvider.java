/*
 * Returns the hosting activity's ViewModelStore when invoked, so the view model it serves is kept
 * per activity rather than per fragment; it throws if the fragment is not attached.
 */
package com.welrara.oras.pomodoro.view.mainpomodoro;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyViewModelStoreProvider  extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ModifyViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

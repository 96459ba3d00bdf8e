package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so this view model is shared across fragments of one
 * activity.
 */
public final class ModifyTimerItemStoreSupplier extends LambdaBase implements NoArgFunction {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return android.support.v4.media.a_2.h($this_activityViewModels, "requireActivity().viewModelStore");
    }

    public ModifyTimerItemStoreSupplier(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }
}

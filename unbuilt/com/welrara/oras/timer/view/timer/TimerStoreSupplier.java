package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so the timer view model is scoped to the activity.
 */
public final class TimerStoreSupplier extends LambdaBase implements NoArgFunction {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return android.support.v4.media.a_2.h($this_activityViewModels, "requireActivity().viewModelStore");
    }

    public TimerStoreSupplier(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }
}

package com.welrara.oras.timer.view.timer;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

/**
 * Supplies the activity's default factory, used to build the timer view model with its
 * dependencies.
 */
public final class TimerFactorySupplier extends LambdaBase implements NoArgFunction {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return android.support.v4.media.a_2.g($this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public TimerFactorySupplier(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }
}

package app.timer.modifyitem;

import android.text.Editable;
import android.text.TextWatcher;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import app.dispatch.TimerCallback;
import validation.TimeValidators;

import i4.l_2;

import java.util.Objects;

/**
 * Validates typed text with the hour validator off the main thread, reporting the result back on
 * the main thread.
 */
public final class MinutesTextWatcher implements TextWatcher {
    public final l5.f_2<k4.b_2> disposableHolder;
    public final ModifyTimerItemFragment fragment;

    public MinutesTextWatcher(
            l5.f_2<k4.b_2> disposableHolder,
            ModifyTimerItemFragment fragment) {
        this.disposableHolder = disposableHolder;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text returns early so parseInt never sees an empty string; text that is not a
        // number would still throw.
        if (s == null || s5.c_2.K(s)) return;

        l5.f_2<k4.b_2> disposableHolder = this.disposableHolder;
        ModifyTimerItemFragment fragment = this.fragment;
        ModifyTimerItemViewModel modifyTimerItemViewModel = fragment.getItemViewModel();
        int minute = Integer.parseInt(s.toString());
        Objects.requireNonNull(modifyTimerItemViewModel.validateHour);
        k4.b_2 disposable = l_2.f(minute)
                .g(TimeValidators.HOUR)
                .n(b5.a_2.b)
                .h(j4.a_2.a())
                .b(new TimerCallback(fragment, this, 5))
                .k();
        // The subscription is stored in the shared holder and registered with the view model so it
        // is disposed when the view model clears.
        disposableHolder.b = disposable;
        fragment.getItemViewModel()
                .addDisposable(this.disposableHolder.b);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i1, int i2, int i3) {
        // unused
    }

    @Override
    public void afterTextChanged(Editable s) {
        // unused
    }
}

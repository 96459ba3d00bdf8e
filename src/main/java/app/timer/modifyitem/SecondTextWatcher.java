/*
 * Every non-blank edit of the seconds field becomes an int and one Single run through
 * TimeValidators.SECOND, so each change starts its own validation. The resulting subscription
 * replaces the one in the holder given at construction and is passed to the item view model's
 * addDisposable. The callback receives the fragment and this watcher.
 */
package app.timer.modifyitem;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.text.Editable;
import android.text.TextWatcher;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import app.dispatch.TimerCallback;
import validation.TimeValidators;

import io.reactivex.Single;

import java.util.Objects;

/**
 * Validates typed text with the second validator off the main thread, reporting the result back on
 * the main thread.
 */
public final class SecondTextWatcher implements TextWatcher {
    public final Ref.ObjectRef<Disposable> disposableHolder;
    public final ModifyTimerItemFragment fragment;

    public SecondTextWatcher(Ref.ObjectRef<Disposable> disposableHolder,
                              ModifyTimerItemFragment fragment) {
        this.disposableHolder = disposableHolder;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or whitespace-only text is skipped, so clearing the field starts no work.
        if (s == null || StringsKt.isBlank(s)) return;

        Ref.ObjectRef<Disposable> disposableHolder = this.disposableHolder;
        ModifyTimerItemFragment fragment = this.fragment;
        ModifyTimerItemViewModel modifyTimerItemViewModel = fragment.getItemViewModel();
        // Relies on the field holding a decimal integer within int range; otherwise parseInt
        // throws NumberFormatException here.
        int second = Integer.parseInt(s.toString());
        // Fails with NullPointerException when the view model's second validator is unset, before
        // the Single is built.
        Objects.requireNonNull(modifyTimerItemViewModel.validateSecond);
        Disposable disposable = Single.just(second)
                .map(TimeValidators.SECOND)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerCallback(fragment, this, 7));
        // The holder keeps only the newest subscription; older ones are not disposed by this
        // watcher.
        disposableHolder.element = disposable;
        fragment.getItemViewModel()
                .addDisposable(this.disposableHolder.element);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // unused
    }

    @Override
    public void afterTextChanged(Editable s) {
        // unused
    }
}

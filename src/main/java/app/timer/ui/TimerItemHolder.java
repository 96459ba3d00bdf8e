/*
 * Holder for a RecyclerBinding row that stores, in public mutable fields, the CompositeDisposable,
 * TimeUseCase and TimerModelMapper it was created with.
 */
package app.timer.ui;

import io.reactivex.disposables.CompositeDisposable;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.usecase.TimeUseCase;
import kotlin.jvm.internal.Intrinsics;
import mapper.TimerModelMapper;
import timer.binding.RecyclerBinding;

public final class TimerItemHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public RecyclerBinding binding;
    public CompositeDisposable compositeDisposable;
    public TimeUseCase computeTimeTimer;
    public TimerModelMapper timerModelMapper;

    public TimerItemHolder(RecyclerBinding binding, CompositeDisposable compositeDisposable,
                           TimeUseCase computeTimeTimer, TimerModelMapper timerModelMapper) {
        // super runs first, so a null binding fails at binding.root before any check; the next
        // three arguments throw if null, and binding itself is never checked.
        super( binding.root);
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(computeTimeTimer, "computeTimeTimer");
        Intrinsics.checkNotNullParameter(timerModelMapper, "timerModelMapper");
        this.binding = binding;
        this.compositeDisposable = compositeDisposable;
        this.computeTimeTimer = computeTimeTimer;
        this.timerModelMapper = timerModelMapper;
    }


}

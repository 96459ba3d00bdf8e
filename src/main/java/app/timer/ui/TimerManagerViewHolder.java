/*
 * Holds one timer manager row's binding together with the shared disposable set, time use case and
 * mapper it was built with. The row's item view is the binding's root.
 */
package app.timer.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.usecase.TimeUseCase;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import mapper.TimerModelMapper;
import timer.binding.ItemTimerManagerBinding;

/**
 * Row holder of one timer manager card; like TimerItemHolder it keeps what the nested timer list
 * needs when bound.
 */
public final class TimerManagerViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ID = 0;
    public ItemTimerManagerBinding binding;
    public CompositeDisposable compositeDisposable;
    public TimeUseCase computeTimeTimer;
    public TimerModelMapper timerModelMapper;

    public TimerManagerViewHolder(ItemTimerManagerBinding binding, CompositeDisposable compositeDisposable,
                                  TimeUseCase computeTimeTimer, TimerModelMapper timerModelMapper) {
        super(binding.root);
        // These Kotlin checks throw at construction if any of the three collaborators is null. The
        // binding itself is not checked, but super already reads its root, so a null binding fails
        // there first.
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(computeTimeTimer, "computeTimeTimer");
        Intrinsics.checkNotNullParameter(timerModelMapper, "timerModelMapper");
        this.binding = binding;
        this.compositeDisposable = compositeDisposable;
        this.computeTimeTimer = computeTimeTimer;
        this.timerModelMapper = timerModelMapper;
    }
}

package com.welrara.oras.timer.view.expandedtimermanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import app.decor.PageIndicatorDecoration;
import app.decor.TimerAdapter;

import app.ui.BindingFragment;

import app.screens.ClickDispatcher;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import timer.binding.SettingsBinding;

import app.timer.rx.ExpandedTimerListener;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.dispatch.PomodoroMapper;
import app.dispatch.TimerCallback;

import mapper.TimerModelMapper;

import timer.ModifyState;

import app.timer.usecase.TimeUseCase;

/**
 * Shows one timer manager's items in a paged RecyclerView. All its subscriptions end up in
 * ExpandedTimerViewModel.disposables.
 */
public final class ExpandedTimerFragment extends BindingFragment {
    public TimerAdapter timerItemAdapter;
    /**
     * These three view models each get their own store and factory provider classes, paired by
     * name.
     */
    public final Lazy modifyTimerItemViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, g_2.a(ModifyTimerItemViewModel.class), new TimerItemViewModelStoreProvider(this),
            new TimerItemViewModelFactoryProvider(this));
    public final Lazy modifyTimerManagerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, g_2.a(ModifyTimerManagerViewModel.class), new TimerManagerViewModelStoreProvider(this),
            new TimerManagerViewModelFactoryProvider(this));
    public final Lazy expandedTimerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, g_2.a(ExpandedTimerViewModel.class), new ExpandedTimerViewModelStoreProvider(this),
            new ExpandedTimerViewModelFactoryProvider(this));

    public final ExpandedTimerViewModel getExpandedTimerViewModel() {
        return (ExpandedTimerViewModel)this.expandedTimerViewModel.getValue();
    }

    public final ModifyTimerItemViewModel getModifyTimerItemViewModel() {
        return (ModifyTimerItemViewModel)this.modifyTimerItemViewModel.getValue();
    }

    /**
     * G and L run the same two steps on the disposables shared by the adapter and by the
     * subscriptions made in N.
     */
    @Override
    public void G() {
        D = true;
        this.getExpandedTimerViewModel().disposables.c();
    }

    @Override
    public void L() {
        D = true;
        this.getExpandedTimerViewModel().disposables.c();
    }

    @Override
    public void N() {
        super.N();
        // timerItemAdapter is only assigned in R. Reaching N before R ends in a
        // NullPointerException.
        TimerAdapter adapter = this.timerItemAdapter;
        Integer timerManagerId = null;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
            throw null;
        }

        // ExpandedTimerListener ids 0 to 13 each appear once in this class. 0 to 3 are used in R
        // and 4 to 13 here, so a new id must not reuse one.
        Disposable playDisposable = adapter.play.e(new ExpandedTimerListener(this, 4)).f(new PomodoroMapper(adapter, 4), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).n();
        h playNextObservable = adapter.playNext.e(new ExpandedTimerListener(this, 7));
        TimerCallback playNextMapper = new TimerCallback(adapter, this, 3);
        k2.e_2.F(2, "capacityHint");
        Disposable durationChangeDisposable = new t4.a_2<>(playNextObservable, playNextMapper, 1, 2).b();
        Disposable runningDisposable = adapter.pause.e(new ExpandedTimerListener(this, 8)).m(AndroidSchedulers.mainThread()).e(new ExpandedTimerListener(this, 9)).f(new ExpandedTimerListener(this, 10), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).n();
        Disposable stopDisposable = adapter.stop.e(new ExpandedTimerListener(this, 11)).m(AndroidSchedulers.mainThread()).e(new ExpandedTimerListener(this, 12)).f(new ExpandedTimerListener(this, 13), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).n();
        h statusObservable = adapter.status;
        ExpandedTimerListener statusListener = new ExpandedTimerListener(this, 5);
        Objects.requireNonNull(statusObservable);
        // status and delete are subscribed with an explicit q4.h subscriber instead of the chained
        // form used above.
        q4.h statusDisposable = new q4.h<>(statusListener, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        statusObservable.d(statusDisposable);
        h deleteObservable = adapter.delete;
        ExpandedTimerListener deleteListener = new ExpandedTimerListener(this, 6);
        Objects.requireNonNull(deleteObservable);
        q4.h deleteTimerItemDisposable = new q4.h<>(deleteListener, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        deleteObservable.d(deleteTimerItemDisposable);
        // Everything subscribed here is disposed through the view model.
        this.getExpandedTimerViewModel().disposables.b(playDisposable);
        this.getExpandedTimerViewModel().disposables.b(durationChangeDisposable);
        this.getExpandedTimerViewModel().disposables.b(runningDisposable);
        this.getExpandedTimerViewModel().disposables.b(stopDisposable);
        this.getExpandedTimerViewModel().disposables.b(statusDisposable);
        this.getExpandedTimerViewModel().disposables.b(deleteTimerItemDisposable);
        ExpandedTimerViewModel viewModel = this.getExpandedTimerViewModel();
        // With no arguments timerManagerId stays null. With arguments but no TIMER_MANAGER_ID key
        // it becomes -1.
        Bundle arguments = this.g;
        if (arguments != null) {
            timerManagerId = arguments.getInt("TIMER_MANAGER_ID", -1);
        }

        Intrinsics.checkNotNull(timerManagerId);
        // The Integer is unboxed here, so a null id fails at this call.
        viewModel.expandTimerManager(timerManagerId);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TimeUseCase computeTimeTimer = this.getExpandedTimerViewModel().computeTimeTimer;
        TimerModelMapper computeUseCase = this.getExpandedTimerViewModel().timerModelMapper;
        CompositeDisposable disposables = this.getExpandedTimerViewModel().disposables;
        // The adapter receives the view model's own disposables, so its subscriptions are cleared
        // together with the fragment's.
        this.timerItemAdapter = new TimerAdapter(computeTimeTimer, computeUseCase, disposables);
        RecyclerView recyclerView = ((SettingsBinding)this.getBinding()).recyclerViewTimerItem;
        TimerAdapter adapter = this.timerItemAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
        this.Y();
        recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        recyclerView.g(new PageIndicatorDecoration());
        (new z_2()).a(recyclerView);
        ((SettingsBinding)this.getBinding()).imageViewDelete.setOnClickListener(new ClickDispatcher(this, 2));
        // Observers are registered against this.u(), so they follow that owner rather than the
        // fragment itself.
        this.getExpandedTimerViewModel().selectedTimerManager.e(this.u(), new ExpandedTimerListener(this, 0));
        this.getModifyTimerItemViewModel().hasAddedTimerItemAction.e(this.u(), new ExpandedTimerListener(this, 1));
        this.getModifyTimerItemViewModel().hasUpdatedTimerItemAction.e(this.u(), new ExpandedTimerListener(this, 2));
        this.X().p().Z("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", this.u(), new ExpandedTimerListener(this, 3));
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the container only supplies layout params and the caller attaches
        // the view.
        View rootView = inflater.inflate(com.welrara.oras.R.layout.fragment_expanded_timer, container, false);
        NestedScrollView nestedScrollView = (NestedScrollView)rootView;
        // id is set before each lookup, so a failure names the first required view that was not
        // found.
        int id = com.welrara.oras.R.id.imageViewDelete;
        ImageView imageViewDelete = (ImageView)ViewBindings.findChildViewById(rootView, com.welrara.oras.R.id.imageViewDelete);
        if (imageViewDelete != null) {
            id = com.welrara.oras.R.id.recyclerViewTimerItem;
            RecyclerView recyclerViewTimerItem = (RecyclerView)ViewBindings.findChildViewById(rootView, com.welrara.oras.R.id.recyclerViewTimerItem);
            if (recyclerViewTimerItem != null) {
                id = com.welrara.oras.R.id.switchPlayAutomaticallyInSequence;
                SwitchMaterial switchPlayAutomaticallyInSequence = (SwitchMaterial)ViewBindings.findChildViewById(rootView,
                        com.welrara.oras.R.id.switchPlayAutomaticallyInSequence);
                if (switchPlayAutomaticallyInSequence != null) {
                    id = com.welrara.oras.R.id.textViewTimerName;
                    TextView textViewTimerName = (TextView)ViewBindings.findChildViewById(rootView, com.welrara.oras.R.id.textViewTimerName);
                    if (textViewTimerName != null) {
                        return new SettingsBinding(nestedScrollView, nestedScrollView, imageViewDelete, recyclerViewTimerItem, switchPlayAutomaticallyInSequence, textViewTimerName);
                    }
                }
            }
        }

        // Any missing view aborts inflation with a NullPointerException that carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by ModifyState ordinal. Only ordinal 1 maps to 1, and every other state
            // reads 0.
            int[] mapping = new int[ModifyState.values().length];
            mapping[1] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

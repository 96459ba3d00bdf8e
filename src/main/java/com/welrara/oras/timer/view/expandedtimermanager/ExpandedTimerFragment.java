/*
 * Shows one timer manager's items as a horizontally paged list and forwards user actions from the
 * list to the view models. Its three view models are created lazily and kept in the hosting
 * activity's ViewModelStore, so they outlive the fragment's view and are shared with other
 * fragments of that activity. onViewCreated builds the adapter around the expanded view model's
 * CompositeDisposable and registers LiveData observers. onResume subscribes to the adapter's
 * publishers, adds those subscriptions to the same CompositeDisposable and asks the view model to
 * load the manager from the TIMER_MANAGER_ID argument. onPause and onDestroy clear it, so each
 * resume subscribes afresh.
 */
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
import androidx.recyclerview.widget.PagerSnapHelper;
import io.reactivex.internal.observers.LambdaObserver;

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

public final class ExpandedTimerFragment extends BindingFragment {
    /**
     * Created in onViewCreated and read again by onResume for its publishers.
     */
    public TimerAdapter timerItemAdapter;
    /**
     * Store and factory both come from requireActivity(), so the first read must happen while the
     * fragment is attached; later reads return the same activity-scoped instance.
     */
    public final Lazy modifyTimerItemViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerItemViewModel.class), new TimerItemViewModelStoreProvider(this),
            new TimerItemViewModelFactoryProvider(this));
    public final Lazy modifyTimerManagerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerManagerViewModel.class), new TimerManagerViewModelStoreProvider(this),
            new TimerManagerViewModelFactoryProvider(this));
    public final Lazy expandedTimerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpandedTimerViewModel.class), new ExpandedTimerViewModelStoreProvider(this),
            new ExpandedTimerViewModelFactoryProvider(this));

    public final ExpandedTimerViewModel getExpandedTimerViewModel() {
        return (ExpandedTimerViewModel)this.expandedTimerViewModel.getValue();
    }

    public final ModifyTimerItemViewModel getModifyTimerItemViewModel() {
        return (ModifyTimerItemViewModel)this.modifyTimerItemViewModel.getValue();
    }

    /**
     * onDestroy and onPause run the same two steps on the disposables shared by the adapter and
     * by the subscriptions made in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the view model is activity-scoped, any subscription another fragment added to
        // this composite is disposed here too.
        this.getExpandedTimerViewModel().disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() leaves the composite usable, unlike dispose(), so the next onResume can add its
        // subscriptions to it again.
        this.getExpandedTimerViewModel().disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // timerItemAdapter is only assigned in onViewCreated. Reaching onResume before it ends in a
        // NullPointerException.
        TimerAdapter adapter = this.timerItemAdapter;
        // Stays null when the fragment has no arguments, and checkNotNull then throws before
        // expandTimerManager runs; with arguments but no key the id is -1.
        Integer timerManagerId = null;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
            throw null;
        }

        // ExpandedTimerListener ids 0 to 13 each appear once in this class. 0 to 3 are used in
        // onViewCreated and 4 to 13 here, so a new id must not reuse one.
        Disposable playDisposable = adapter.togglePublisher.flatMap(new ExpandedTimerListener(this, 4)).doOnNext(new PomodoroMapper(adapter, 4)).subscribe();
        Observable playNextObservable = adapter.deletePublisher.flatMap(new ExpandedTimerListener(this, 7));
        TimerCallback playNextMapper = new TimerCallback(adapter, this, 3);
        // concatMapCompletable runs the completables from TimerCallback one after another, so a
        // later event waits until the previous completable finishes and their order is kept.
        Disposable durationChangeDisposable = playNextObservable.concatMapCompletable(playNextMapper).subscribe();
        // Listener 8 runs on whatever thread the pause publisher emits on; observeOn moves
        // listeners 9 and 10 onto the main thread. The reset chain below has the same shape, with
        // listeners 11 to 13.
        Disposable runningDisposable = adapter.pausePublisher.flatMap(new ExpandedTimerListener(this, 8)).observeOn(AndroidSchedulers.mainThread()).flatMap(new ExpandedTimerListener(this, 9)).doOnNext(new ExpandedTimerListener(this, 10)).subscribe();
        Disposable stopDisposable = adapter.resetPublisher.flatMap(new ExpandedTimerListener(this, 11)).observeOn(AndroidSchedulers.mainThread()).flatMap(new ExpandedTimerListener(this, 12)).doOnNext(new ExpandedTimerListener(this, 13)).subscribe();
        Observable statusObservable = adapter.addPublisher;
        ExpandedTimerListener statusListener = new ExpandedTimerListener(this, 5);
        Objects.requireNonNull(statusObservable);
        // status and delete are subscribed with an explicit LambdaObserver instead of the chained
        // form used above.
        LambdaObserver statusDisposable = new LambdaObserver<>(statusListener, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // A LambdaObserver is itself a Disposable, which is why it can be added to the composite
        // below.
        statusObservable.subscribe(statusDisposable);
        Observable deleteObservable = adapter.indicatorPublisher;
        ExpandedTimerListener deleteListener = new ExpandedTimerListener(this, 6);
        Objects.requireNonNull(deleteObservable);
        LambdaObserver deleteTimerItemDisposable = new LambdaObserver<>(deleteListener, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        deleteObservable.subscribe(deleteTimerItemDisposable);
        // Everything subscribed here is disposed through the view model.
        this.getExpandedTimerViewModel().disposables.add(playDisposable);
        this.getExpandedTimerViewModel().disposables.add(durationChangeDisposable);
        this.getExpandedTimerViewModel().disposables.add(runningDisposable);
        this.getExpandedTimerViewModel().disposables.add(stopDisposable);
        this.getExpandedTimerViewModel().disposables.add(statusDisposable);
        this.getExpandedTimerViewModel().disposables.add(deleteTimerItemDisposable);
        ExpandedTimerViewModel viewModel = this.getExpandedTimerViewModel();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            timerManagerId = arguments.getInt("TIMER_MANAGER_ID", -1);
        }

        Intrinsics.checkNotNull(timerManagerId);
        // expandTimerManager adds its own subscription to the same composite, so onPause also
        // cancels a load that has not finished.
        viewModel.expandTimerManager(timerManagerId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TimeUseCase computeTimeTimer = this.getExpandedTimerViewModel().computeTimeTimer;
        TimerModelMapper timerModelMapper = this.getExpandedTimerViewModel().timerModelMapper;
        CompositeDisposable disposables = this.getExpandedTimerViewModel().disposables;
        // The adapter receives the view model's CompositeDisposable, so whatever it subscribes is
        // disposed by this fragment's onPause and onDestroy as well.
        this.timerItemAdapter = new TimerAdapter(computeTimeTimer, timerModelMapper, disposables);
        RecyclerView recyclerView = ((SettingsBinding)this.getBinding()).recyclerView;
        TimerAdapter adapter = this.timerItemAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
        // HORIZONTAL with reverseLayout false keeps the first item at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added to the same list that PagerSnapHelper then snaps one item at a
        // time.
        recyclerView.addItemDecoration(new PageIndicatorDecoration());
        (new PagerSnapHelper()).attachToRecyclerView(recyclerView);
        ((SettingsBinding)this.getBinding()).icon.setOnClickListener(new ClickDispatcher(this, 2));
        // Observers are registered against getViewLifecycleOwner(), so they follow it rather than the
        // fragment itself.
        this.getExpandedTimerViewModel().selectedTimerManager.observe(this.getViewLifecycleOwner(), new ExpandedTimerListener(this, 0));
        this.getModifyTimerItemViewModel().timerItemResult.observe(this.getViewLifecycleOwner(), new ExpandedTimerListener(this, 1));
        this.getModifyTimerItemViewModel().timerItemUpdate.observe(this.getViewLifecycleOwner(), new ExpandedTimerListener(this, 2));
        // Registered on the activity's FragmentManager under this key, so a result set with the
        // same key by another fragment reaches listener 3; the listener is removed when the view
        // lifecycle is destroyed.
        this.requireActivity().getSupportFragmentManager().setFragmentResultListener("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", this.getViewLifecycleOwner(), new ExpandedTimerListener(this, 3));
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the caller places the view; the root must be a
        // NestedScrollView, or the cast below throws ClassCastException.
        View rootView = inflater.inflate(com.welrara.oras.R.layout.fragment_expanded_timer, container, false);
        NestedScrollView nestedScrollView = (NestedScrollView)rootView;
        // id always holds the view being looked up, so the exception below names the first one
        // that is absent. Example: imageViewDelete found but recyclerViewTimerItem absent leaves
        // id at recyclerViewTimerItem.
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
                        // The scroll view is passed twice, as the binding's root and as a second
                        // field.
                        return new SettingsBinding(nestedScrollView, nestedScrollView, imageViewDelete, recyclerViewTimerItem, switchPlayAutomaticallyInSequence, textViewTimerName);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Maps ModifyState ordinals to switch labels: ordinal 1 maps to 1 and every other ordinal
     * stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum's value count, so every ordinal is a valid index into the table.
            int[] mapping = new int[ModifyState.values().length];
            mapping[1] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

package com.welrara.oras.timer.view.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import background.Background;
import androidx.viewbinding.ViewBinding;
import app.screens.ClickDispatcher;
import timer.binding.ListScreenBinding;
import defaults.DefaultCallbacks;
import app.dispatch.TimerCallback;
import kotlin.jvm.internal.Reflection;
import lazy.LazyValue;
import mainthread.MainThread;
import timer.TimerManagerModel;
import reactive.TaskScheduler;
import reactive.ValueStream;
import streams.StreamFunctions;
import subscriptions.Subscription;
import app.decor.TimerManagerAdapter;
import app.timer.ui.TimerManagerViewHolder;
import app.timer.rx.TimerRxFunctions;
import ui.timer.AlwaysReuseItemAnimator;
import ui.timer.TimerDragCallback;
import ui.timer.TimerFragmentBase;
import ui.timer.TimerFragmentHandler;
import ui.timer.TimerManagerCallback;
import ui.timer.TimerViewModelMapper;
import app.timer.usecase.GetTimerManagerRunningTime;
import usecase.TimerManagerRunningTimeStep;
import viewmodels.AppComponents;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Fragment that lists timer managers and wires adapter click streams to the shared timer view
 * models. The adapter is created in onViewCreated, so N must run after it.
 */
public final class TimerFragment extends TimerFragmentBase {

    public static final int INITIAL_INDEX = 0;

    /**
     * All three view models come from the activity's store and factory, so they are shared with
     * other fragments of the same activity and outlive this fragment's view.
     */
    public final LazyValue timerViewModelLazy = AppComponents.lazyViewModel(this, ClassReferences.of(TimerViewModel.class), new TimerStoreSupplier(this), new TimerFactorySupplier(this));
    public final LazyValue modifyTimerItemViewModelLazy = AppComponents.lazyViewModel(this, ClassReferences.of(ModifyTimerItemViewModel.class), new ModifyTimerItemStoreSupplier(this), new ModifyTimerItemFactorySupplier(this));
    public final LazyValue modifyTimerManagerViewModelLazy = AppComponents.lazyViewModel(this, ClassReferences.of(ModifyTimerManagerViewModel.class), new ModifyTimerManagerStoreSupplier(this), new ModifyTimerManagerFactorySupplier(this));
    public ItemTouchHelper itemTouchHelper;
    public TimerManagerAdapter timerManagerAdapter;

    /**
     * Sets D, clears every subscription held by the view model and empties the published list.
     * Because the view model is activity-scoped, this clearing is what stops old adapter
     * subscriptions from reaching a dead view.
     */
    @Override
    public void G() {
        D = true;
        TimerViewModel model = getTimerViewModel();
        model.disposables.clear();
        model.timerModels.k(null);
    }

    /**
     * Same teardown as G: both paths must clear the subscriptions, or the next N would add a
     * second set on top of the first.
     */
    @Override
    public void L() {
        D = true;
        TimerViewModel model = getTimerViewModel();
        model.disposables.clear();
        model.timerModels.k(null);
    }

    public final TimerViewModel getTimerViewModel() {
        return (TimerViewModel) timerViewModelLazy.getValue();
    }

    public final ModifyTimerItemViewModel getModifyTimerItemViewModel() {
        return (ModifyTimerItemViewModel) modifyTimerItemViewModelLazy.getValue();
    }

    public final ModifyTimerManagerViewModel getModifyTimerManagerViewModel() {
        return (ModifyTimerManagerViewModel) modifyTimerManagerViewModelLazy.getValue();
    }

    /**
     * Subscribes to every adapter event stream and starts the initial load. It reads
     * timerManagerAdapter, so calling it before onViewCreated fails on a null adapter.
     */
    @Override
    public void N() {
        super.N();
        TimerManagerAdapter adapter = timerManagerAdapter;
        // Adapter event subscriptions are held by the view model so they can be cleared together.
        Subscription disposable = adapter.deleteTimerManagerClicks.transform(new TimerFragmentCallback(this, 4)).peek(new TimerFragmentCallback(this, 13), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable2 = adapter.editTimerManagerClicks.transform(new TimerFragmentCallback(this, 18)).observeOn(MainThread.scheduler()).subscribe(new TimerCallback(adapter, this, 12), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        Subscription disposable3 = adapter.startTimerClicks.transform(new TimerFragmentCallback(this, 19)).transform(new TimerFragmentCallback(this, 20)).observeOn(MainThread.scheduler()).peek(new TimerManagerCallback(adapter, 2), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable4 = adapter.pauseTimerClicks.transform(new TimerFragmentCallback(this, 21)).transform(new TimerFragmentCallback(this, 22)).observeOn(MainThread.scheduler()).peek(new TimerManagerCallback(adapter, 3), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable5 = adapter.timerItemUpdates.transform(new TimerFragmentCallback(this, 5)).transform(new TimerFragmentCallback(this, 6)).transform(new TimerFragmentCallback(this, 7)).observeOn(MainThread.scheduler()).peek(new TimerManagerCallback(adapter, 0), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable6 = adapter.addTimerItemClicks.subscribe(new TimerFragmentCallback(this, 8), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        Subscription disposable7 = adapter.resumeTimerClicks.transform(new TimerFragmentCallback(this, 9)).peek(new TimerManagerCallback(adapter, 1), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable8 = adapter.stopTimerClicks.peek(new TimerFragmentCallback(this, 10), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).subscribe();
        Subscription disposable9 = adapter.editTimerItemClicks.subscribe(new TimerFragmentCallback(this, 11), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        Subscription disposable10 = adapter.resetTimerClicks.transform(new TimerFragmentCallback(this, 12)).observeOn(MainThread.scheduler()).subscribe(new TimerFragmentCallback(this, 14), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        Subscription disposable11 = adapter.deleteTimerClicks.subscribe(new TimerFragmentCallback(this, 15), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        Subscription disposable12 = adapter.playInSequenceToggles.transform(new TimerFragmentCallback(this, 16)).subscribe();
        Subscription disposable13 = adapter.playNextTimerClicks.subscribe(new TimerFragmentCallback(this, 17), DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_CONSUMER);
        // Every subscription is handed to the view model's group. A subscription left out here
        // would never be cleared by G or L.
        getTimerViewModel().addDisposable(disposable);
        getTimerViewModel().addDisposable(disposable3);
        getTimerViewModel().addDisposable(disposable4);
        getTimerViewModel().addDisposable(disposable5);
        getTimerViewModel().addDisposable(disposable6);
        getTimerViewModel().addDisposable(disposable7);
        getTimerViewModel().addDisposable(disposable8);
        getTimerViewModel().addDisposable(disposable2);
        getTimerViewModel().addDisposable(disposable9);
        getTimerViewModel().addDisposable(disposable10);
        getTimerViewModel().addDisposable(disposable11);
        getTimerViewModel().addDisposable(disposable12);
        getTimerViewModel().addDisposable(disposable13);
        // Load all timer managers in the background and publish the mapped models on the main thread.
        TimerViewModel model = getTimerViewModel();
        GetTimerManagerRunningTime getAllTimerManager = model.getAllTimerManager;
        // The query is only built here; nothing runs until the final subscribe. The repository
        // work is kept off the main thread by subscribeOn.
        ValueStream timerManagers = getAllTimerManager.repository.getAll().filter(StreamFunctions.SOURCE_FILTER).transform(StreamFunctions.SOURCE_TRANSFORM)
                .transform(new TimerManagerRunningTimeStep(getAllTimerManager, 0)).transform(new TimerManagerRunningTimeStep(getAllTimerManager, 1))
                .transform(new TimerManagerRunningTimeStep(getAllTimerManager, 2)).collect();
        TaskScheduler background = Background.SCHEDULER;
        ValueStream timerManagerModels = timerManagers.subscribeOn(background).map(TimerRxFunctions.ENTITY_MAPPER).transform(TimerRxFunctions.ENTITY_TRANSFORM)
                .peek(new TimerViewModelMapper(model, 0), DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).collect();
        // Mapping runs on the background scheduler and only the result is delivered on the main
        // thread, where TimerViewModelMapper variant 1 publishes it.
        Subscription disposable14 = android.support.v4.media.a_2.l(model.timerModelMapper, 18, timerManagerModels).transform(TimerRxFunctions.MODEL_TRANSFORM)
                .peek(TimerRxFunctions.MODEL_CONSUMER, DefaultCallbacks.EMPTY_CONSUMER, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.EMPTY_ACTION).collect()
                .subscribeOn(background).observeOn(MainThread.scheduler()).subscribe(new TimerViewModelMapper(model, 1), DefaultCallbacks.ERROR_CONSUMER);
        model.disposables.add(disposable14);
    }

    /**
     * Observers are tied to u(), so they stop with the view. The adapter is built from the view
     * model's subscription group and mappers, so its own subscriptions are cleared together with
     * the fragment's.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ListScreenBinding) getBinding()).addButton.setOnClickListener(new ClickDispatcher(this, 6));
        getTimerViewModel().timerModels.e(u(), new TimerFragmentCallback(this, 0));
        getModifyTimerItemViewModel().timerItemResult.e(u(), new TimerFragmentCallback(this, 1));
        getModifyTimerItemViewModel().timerItemUpdate.e(u(), new TimerFragmentCallback(this, 2));
        // The string is a result key; a sender must use exactly the same text for the scroll
        // callback to fire.
        X().p().Z("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", u(), new TimerFragmentCallback(this, 3));
        TimerViewModel viewModel = getTimerViewModel();
        timerManagerAdapter = new TimerManagerAdapter(viewModel.disposables, viewModel.computeTimeTimer, viewModel.timerModelMapper);
        RecyclerView recyclerView = ((ListScreenBinding) getBinding()).list;
        TimerManagerAdapter adapter = timerManagerAdapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(h()));
        // AlwaysReuseItemAnimator sets the animator that decides reuse when items change.
        recyclerView.setItemAnimator(new AlwaysReuseItemAnimator());
        // The drag callback is attached after the adapter and layout manager are set on the list.
        itemTouchHelper = new ItemTouchHelper(new TimerDragCallback(this, 3));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Builds the binding by hand and checks each required child in turn. id always holds the view
     * looked up last, so the exception names the first one missing.
     */
    @Override
    public Binding createViewBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(com.welrara.oras.R.layout.fragment_timer, group, false);
        int id = com.welrara.oras.R.id.floatingActionButtonAddPomoManager;
        FloatingActionButton addButton = (FloatingActionButton) NavControllerHelper.findChildView(view,
                com.welrara.oras.R.id.floatingActionButtonAddPomoManager);
        if (addButton != null) {
            id = com.welrara.oras.R.id.recyclerViewTimer;
            RecyclerView list = (RecyclerView) NavControllerHelper.findChildView(view, com.welrara.oras.R.id.recyclerViewTimer);
            if (list != null) {
                id = com.welrara.oras.R.id.textViewNoRecord;
                TextView noRecordText = (TextView) NavControllerHelper.findChildView(view, com.welrara.oras.R.id.textViewNoRecord);
                if (noRecordText != null) {
                    return new ListScreenBinding((ConstraintLayout) view, addButton, list, noRecordText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the nested list of the timer manager shown at its stored position. Throws
     * NullPointerException when that row has no view holder, for example when it is scrolled off
     * screen, so callers must only use it for visible rows.
     */
    public final RecyclerView findItemRecyclerView(TimerManagerModel timerManagerModel) {
        RecyclerView.ViewHolder viewHolder = ((ListScreenBinding) getBinding()).list.H(timerManagerModel.position, false);
        RecyclerView recyclerView;
        if (viewHolder != null) {
            recyclerView = ((TimerManagerViewHolder) viewHolder).binding.recyclerView;
        } else {
            recyclerView = null;
        }
        Objects.requireNonNull(recyclerView);
        return recyclerView;
    }
}

/*
 * Shows timer managers in a RecyclerView and connects each adapter event stream to handlers that
 * act on three activity-scoped view models. onCreateViewBinding inflates and checks the layout.
 * onViewCreated builds a fresh adapter that shares TimerViewModel's disposable group, then
 * registers observers and the drag helper. onResume subscribes to every adapter stream, puts each
 * subscription in that group and starts a background load of all managers. onPause and onDestroy
 * clear the group, so each visible period of the fragment has exactly one set of subscriptions.
 */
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

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.timer.rx.TimerManagerMapper;
import androidx.viewbinding.ViewBinding;
import app.screens.ClickDispatcher;
import timer.binding.ListScreenBinding;
import io.reactivex.internal.functions.Functions;
import app.dispatch.TimerCallback;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import timer.TimerManagerModel;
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
import app.timer.usecase.TimerManagerPlaybackHandler;
import util.NavControllerHelper;

import java.util.Objects;

/**
 * Fragment that lists timer managers and wires adapter click streams to the shared timer view
 * models. The adapter is created in onViewCreated, so onResume must run after it.
 */
public final class TimerFragment extends TimerFragmentBase<ListScreenBinding> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Each lazy resolves its view model on the first getValue through the store and factory
     * suppliers, which both call requireActivity, so resolving one before the fragment is attached
     * throws IllegalStateException.
     */
    public final Lazy timerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimerViewModel.class), new TimerStoreSupplier(this), new TimerFactorySupplier(this));
    public final Lazy modifyTimerItemViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerItemViewModel.class), new ModifyTimerItemStoreSupplier(this), new ModifyTimerItemFactorySupplier(this));
    public final Lazy modifyTimerManagerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerManagerViewModel.class), new ModifyTimerManagerStoreSupplier(this), new ModifyTimerManagerFactorySupplier(this));
    /**
     * Created and attached to the list in onViewCreated; until then it is null.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Replaced with a new adapter on every onViewCreated; because it is built with the view
     * model's disposable group, its own subscriptions are cleared along with the fragment's.
     */
    public TimerManagerAdapter timerManagerAdapter;

    /**
     * Clears every subscription held by the view model and empties the published list.
     * Because the view model is activity-scoped, this clearing is what stops old adapter
     * subscriptions from reaching a dead view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TimerViewModel model = getTimerViewModel();
        // clear, unlike dispose, leaves the CompositeDisposable able to take new members, which
        // the next onResume depends on.
        model.disposables.clear();
        model.timerModels.setValue(null);
    }

    /**
     * Same teardown as onDestroy: both paths must clear the subscriptions, or the next onResume
     * would add a second set on top of the first.
     */
    @Override
    public void onPause() {
        super.onPause();
        TimerViewModel model = getTimerViewModel();
        model.disposables.clear();
        // Observers see null here until the load started in the next onResume publishes a new
        // list.
        model.timerModels.setValue(null);
    }

    /**
     * The first call resolves the shared view model through the lazy; later calls return that same
     * instance.
     */
    public final TimerViewModel getTimerViewModel() {
        return (TimerViewModel) timerViewModelLazy.getValue();
    }

    public final ModifyTimerItemViewModel getModifyTimerItemViewModel() {
        return (ModifyTimerItemViewModel) modifyTimerItemViewModelLazy.getValue();
    }

    public final ModifyTimerManagerViewModel getModifyTimerManagerViewModel() {
        return (ModifyTimerManagerViewModel) modifyTimerManagerViewModelLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        TimerManagerAdapter adapter = timerManagerAdapter;
        // Adapter event subscriptions are held by the view model so they can be cleared together.
        Disposable toggleDisposable = ((Observable) adapter.togglePlayPausePublisher).flatMap(new TimerFragmentHandler(this, 4)).doOnNext(new TimerFragmentHandler(this, 13)).subscribe();
        // Each handler is selected by the integer passed with this. Streams that call back into
        // the adapter switch to the main thread with observeOn first; streams without observeOn
        // run their later stages on whatever thread the preceding flatMap emits on.
        Disposable deleteItemDisposable = ((Observable) adapter.deleteItemPublisher).flatMap(new TimerFragmentHandler(this, 18)).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerCallback(adapter, this, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // flatMap merges inner results, so when two resets overlap, the adapter callback runs in
        // the order the inner sources finish, not the order of the clicks.
        Disposable resetDisposable = ((Observable) adapter.resetPublisher).flatMap(new TimerFragmentHandler(this, 19)).flatMap(new TimerFragmentHandler(this, 20)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new TimerManagerCallback(adapter, 2)).subscribe();
        Disposable stopDisposable = ((Observable) adapter.stopPublisher).flatMap(new TimerFragmentHandler(this, 21)).flatMap(new TimerFragmentHandler(this, 22)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new TimerManagerCallback(adapter, 3)).subscribe();
        // Each event must pass three flatMap stages in turn; an inner source that completes
        // without emitting drops the event before it reaches the adapter callback.
        Disposable playInSequenceDisposable = ((Observable) adapter.playInSequencePublisher).flatMap(new TimerFragmentHandler(this, 5)).flatMap(new TimerFragmentHandler(this, 6)).flatMap(new TimerFragmentHandler(this, 7)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new TimerManagerCallback(adapter, 0)).subscribe();
        // Subscribing with ON_ERROR_MISSING behaves like the plain subscribe calls: an error ends
        // the stream and is passed to RxJava's global error handler.
        Disposable addItemDisposable = ((Observable) adapter.addItemPublisher).subscribe(new TimerFragmentHandler(this, 8), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Disposable deleteDisposable = ((Observable) adapter.deletePublisher).flatMap(new TimerFragmentHandler(this, 9)).doOnNext(new TimerManagerCallback(adapter, 1)).subscribe();
        Disposable expandDisposable = ((Observable) adapter.expandPublisher).doOnNext(new TimerFragmentHandler(this, 10)).subscribe();
        Disposable resumedDisposable = ((Observable) adapter.resumedPublisher).subscribe(new TimerFragmentHandler(this, 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Disposable editDisposable = ((Observable) adapter.editPublisher).flatMap(new TimerFragmentHandler(this, 12)).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerFragmentHandler(this, 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Disposable signalDisposable = ((Observable) adapter.signalPublisher).subscribe(new TimerFragmentHandler(this, 15), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The results of handler 16 are not consumed; subscribing only keeps the moved events
        // flowing through it.
        Disposable movedDisposable = ((Observable) adapter.timerManagerMovedPublisher).flatMap(new TimerFragmentHandler(this, 16)).subscribe();
        Disposable movingDisposable = ((Observable) adapter.timerManagerMoving).subscribe(new TimerFragmentHandler(this, 17), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Every subscription is handed to the view model's group. A subscription left out here
        // would never be cleared by onDestroy or onPause.
        getTimerViewModel().addDisposable(toggleDisposable);
        // The order of these calls has no effect, since clear disposes the whole group at once;
        // deleteItemDisposable is created second but added later, and only membership matters.
        getTimerViewModel().addDisposable(resetDisposable);
        getTimerViewModel().addDisposable(stopDisposable);
        getTimerViewModel().addDisposable(playInSequenceDisposable);
        getTimerViewModel().addDisposable(addItemDisposable);
        getTimerViewModel().addDisposable(deleteDisposable);
        getTimerViewModel().addDisposable(expandDisposable);
        getTimerViewModel().addDisposable(deleteItemDisposable);
        getTimerViewModel().addDisposable(resumedDisposable);
        getTimerViewModel().addDisposable(editDisposable);
        getTimerViewModel().addDisposable(signalDisposable);
        getTimerViewModel().addDisposable(movedDisposable);
        getTimerViewModel().addDisposable(movingDisposable);
        // Load all timer managers in the background and publish the mapped models on the main thread.
        TimerViewModel model = getTimerViewModel();
        // The repository is reached through the use case's timerRepository field rather than
        // through a method of the use case.
        GetTimerManagerRunningTime getAllTimerManager = model.getAllTimerManager;
        // A failed read is replaced by NO_MANAGERS_ON_ERROR instead of reaching the subscriber.
        // EACH_MANAGER splits the result into one emission per manager, and each passes three
        // TimerManagerPlaybackHandler stages before toList gathers them, in the order the inner
        // sources emit.
        Single timerManagers = getAllTimerManager.timerRepository.getTimerManagers().onErrorReturn(TimerRxFunctions.NO_MANAGERS_ON_ERROR).flatMapObservable(TimerRxFunctions.EACH_MANAGER)
                .flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 0)).flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 1))
                .flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 2)).toList();
        Scheduler background = Schedulers.io();
        // subscribeOn on the source Single runs the repository read and the steps after it on the
        // io scheduler; TimerViewModelMapper(model, 0) sees each mapped item as it passes.
        Single timerManagerModels = timerManagers.subscribeOn(background).map(TimerRxFunctions.ENTITY_MAPPER).flatMapObservable(TimerRxFunctions.ENTITY_TRANSFORM)
                .doOnNext(new TimerViewModelMapper(model, 0)).toList();
        // Only this last chain switches to the main thread, so TimerViewModelMapper(model, 1)
        // receives the finished list there.
        Disposable disposable14 = timerManagerModels.map(new TimerManagerMapper(model.timerModelMapper, 18)).flatMapObservable(TimerRxFunctions.MODEL_TRANSFORM)
                .doOnNext(TimerRxFunctions.MODEL_CONSUMER).toList()
                .subscribeOn(background).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerViewModelMapper(model, 1), Functions.ON_ERROR_MISSING);
        // Added directly to the group, so onPause or onDestroy cancels a load still in flight and
        // a late result is never delivered.
        model.disposables.add(disposable14);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every registration here uses the view lifecycle owner, so each stops when the view is
        // destroyed and is made again in the next onViewCreated. LiveData and fragment results
        // reach only owners that are at least STARTED, which happens after this method returns, so
        // the adapter created below already exists by then.
        getBinding().addButton.setOnClickListener(new ClickDispatcher(this, 6));
        getTimerViewModel().timerModels.observe(getViewLifecycleOwner(), new TimerFragmentHandler(this, 0));
        getModifyTimerItemViewModel().timerItemResult.observe(getViewLifecycleOwner(), new TimerFragmentHandler(this, 1));
        getModifyTimerItemViewModel().timerItemUpdate.observe(getViewLifecycleOwner(), new TimerFragmentHandler(this, 2));
        // Registered on the activity's fragment manager, so a result set there under this key
        // reaches this fragment.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", getViewLifecycleOwner(), new TimerFragmentHandler(this, 3));
        TimerViewModel viewModel = getTimerViewModel();
        // The adapter shares the view model's disposable group, time use case and mapper instead
        // of getting its own copies.
        timerManagerAdapter = new TimerManagerAdapter(viewModel.disposables, viewModel.computeTimeTimer, viewModel.timerModelMapper);
        RecyclerView recyclerView = getBinding().list;
        TimerManagerAdapter adapter = timerManagerAdapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new AlwaysReuseItemAnimator());
        // The touch helper is bound to this list only and delivers drag gestures to
        // TimerDragCallback.
        itemTouchHelper = new ItemTouchHelper(new TimerDragCallback(this, 3));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public ListScreenBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false, so the returned root is not yet added to group.
        View view = inflater.inflate(com.welrara.oras.R.layout.fragment_timer, group, false);
        // id always holds the view most recently looked up, so the exception names the first one
        // that is missing; for example, if the button is found but the list is not, id is
        // recyclerViewTimer when the throw runs.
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
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one.
                    return new ListScreenBinding((ConstraintLayout) view, addButton, list, noRecordText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the nested list of the timer manager shown at its adapter position. Throws
     * NullPointerException when that row has no view holder, for example when it is scrolled off
     * screen, so callers must only use it for visible rows.
     */
    public final RecyclerView findItemRecyclerView(TimerManagerModel timerManagerModel) {
        // The lookup is by layout position, so viewHolderPosition must match the row's position as
        // currently laid out, which can differ from its adapter position while updates are still
        // pending.
        RecyclerView.ViewHolder viewHolder = getBinding().list.findViewHolderForLayoutPosition(timerManagerModel.viewHolderPosition);
        RecyclerView recyclerView;
        if (viewHolder != null) {
            recyclerView = ((TimerManagerViewHolder) viewHolder).binding.recyclerViewTimerItem;
        } else {
            recyclerView = null;
        }
        Objects.requireNonNull(recyclerView);
        return recyclerView;
    }
}

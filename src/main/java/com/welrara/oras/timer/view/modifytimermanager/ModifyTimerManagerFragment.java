/*
 * Shows and edits a timer manager. onCreateViewBinding inflates the layout and checks it.
 * onViewCreated loads the latest timer when the manager view model's status is NEW, and always
 * loads the latest timer item position. It then wires the two buttons, builds a
 * TimerManagerAdapter, subscribes to its add, delete, edit and move streams, and observes LiveData
 * from both view models. Both view models come lazily from the activity's store, so they outlive
 * this view. Every subscription made here goes into the manager view model's disposables, which
 * onDestroyView clears for the next view.
 */
package com.welrara.oras.timer.view.modifytimermanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import io.reactivex.internal.functions.Functions;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Action;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timer.rx.TimerRxFunctions;
import app.timer.usecase.TimerRepositoryUseCase;
import app.timer.rx.TimerManagerMapper;
import app.decor.TimerManagerAdapter;
import app.ui.BindingFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import io.reactivex.Single;
import io.reactivex.Observable;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

import timer.ModifyType;

import timer.binding.InputBinding;

import timer.modify.callbacks.ModifyTimerCallbacks;
import timer.modify.callbacks.ModifyTimerClickListener;
import timer.modify.callbacks.TimerManagerCallbacks;

import java.util.Objects;

public final class ModifyTimerManagerFragment extends BindingFragment<InputBinding> {
    public static final int DEFAULT_POSITION;
    /**
     * Resolved on the first getItemViewModel call. Because the store belongs to the activity, the
     * instance whose newItem, editedItem and editedRunningItem are observed below is the same one
     * the activity's other fragments get.
     */
    public final Lazy itemViewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerItemViewModel.class), new ItemStoreSupplier(this),
            new ItemFactorySupplier(this));
    public final Lazy managerViewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModifyTimerManagerViewModel.class),
            new ManagerStoreSupplier(this), new ManagerFactorySupplier(this));
    /**
     * Null until onViewCreated assigns it, and each new view gets a new adapter. The checks below
     * throw UninitializedPropertyAccessException if it is read while unset.
     */
    public TimerManagerAdapter timerManagerAdapter;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getValue is null when no status was ever set, which compares unequal to NEW. In that
        // case the latest-timer load is skipped, as for any other status.
        MutableLiveData<ModifyType> status = getManagerViewModel().timerManagerStatus;
        if (status.getValue() == ModifyType.NEW) {
            ModifyTimerManagerViewModel managerViewModel = getManagerViewModel();
            TimerRepositoryUseCase getLatestTimer = managerViewModel.getLatestTimer;
            Objects.requireNonNull(getLatestTimer);
            // A repository error is replaced by the fallback from TimerRxFunctions.LATEST_TIMER,
            // so the chain continues to ModifyTimerCallbacks tag 1 instead of failing.
            Single latestTimer = getLatestTimer.timerRepository.getLatestTimer().onErrorReturn(TimerRxFunctions.LATEST_TIMER).map(new ModifyTimerCallbacks(managerViewModel, 1));
            // No subscribeOn is set, so upstream work runs on the repository Single's own thread.
            // observeOn moves the result to the main thread before callback tag 2 runs.
            Disposable getLatestTimerDisposable = latestTimer.map(new TimerManagerMapper(managerViewModel.timerModelMapper, 17)).map(TimerRxFunctions.LATEST_TIMER_MAPPER).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new ModifyTimerCallbacks(managerViewModel, 2)).subscribe();
            Intrinsics.checkNotNullExpressionValue(getLatestTimerDisposable, "getLatestTimerDisposable");
            // Held in disposables, so if the view is destroyed before the load finishes,
            // onDestroyView's clear cancels it and tag 2 never runs.
            managerViewModel.addDisposable(getLatestTimerDisposable);
        }
        ModifyTimerManagerViewModel managerViewModel = getManagerViewModel();
        TimerRepositoryUseCase getLatestTimerItemPosition = managerViewModel.getLatestTimerItemPosition;
        Objects.requireNonNull(getLatestTimerItemPosition);
        // Runs for every status, and an error becomes the value from ZERO_ON_ERROR. With no
        // observeOn, callback tag 0 runs on whatever thread the repository emits on.
        Disposable getLatestTimerItemPositionDisposable = getLatestTimerItemPosition.timerRepository.getLatestTimerItemPosition().onErrorReturn(TimerRxFunctions.ZERO_ON_ERROR)
                .doOnSuccess(new ModifyTimerCallbacks(managerViewModel, 0)).subscribe();
        Intrinsics.checkNotNullExpressionValue(getLatestTimerItemPositionDisposable, "getLatestTimerItemPositionDisposable");
        managerViewModel.addDisposable(getLatestTimerItemPositionDisposable);
        getBinding().cancelButton.setOnClickListener(new ModifyTimerClickListener(this, 0));
        getBinding().okButton.setOnClickListener(new ModifyTimerClickListener(this, 1));
        ModifyTimerManagerViewModel adapterViewModel = getManagerViewModel();
        // The adapter receives the manager view model's disposable container, so subscriptions it
        // makes are disposed when this view is destroyed.
        this.timerManagerAdapter = new TimerManagerAdapter(adapterViewModel.disposables, adapterViewModel.computeTimeTimer, adapterViewModel.timerModelMapper);
        Observable itemClicks = this.timerManagerAdapter.addItemPublisher;
        TimerManagerCallbacks itemClickObserver = new TimerManagerCallbacks(this, 0);
        Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        // Error handling for item clicks uses the shared handler Functions.ON_ERROR_MISSING. Item moves and changes
        // are subscribed through other overloads.
        Disposable itemClicksDisposable = itemClicks.subscribe(itemClickObserver, errorHandler, emptyAction, emptyConsumer);
        TimerManagerAdapter adapter = this.timerManagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }
        // Each deletion event is first mapped by TimerManagerCallbacks tag 1, and tag 2 then sees
        // the mapped value as a side effect.
        Disposable itemDeletionsDisposable = adapter.deleteItemPublisher.map(new TimerManagerCallbacks(this, 1))
                .doOnNext(new TimerManagerCallbacks(this, 2)).subscribe();
        adapter = this.timerManagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }
        Disposable itemEditsDisposable = adapter.editItemPublisher.subscribe(new TimerManagerCallbacks(this, 3), errorHandler, emptyAction, emptyConsumer);
        adapter = this.timerManagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }
        // flatMap merges the Observable that tag 4 returns for each move, so inner streams from
        // several moves can be active at once. All of them end when the outer subscription is
        // disposed.
        Disposable itemMovesDisposable = ((Observable) adapter.timerItemMovedPublisher).flatMap(new TimerManagerCallbacks(this, 4)).subscribe();
        // All four adapter subscriptions are held by the activity-scoped view model, which
        // disposes them in onDestroyView, so a recreated view does not add a second set.
        getManagerViewModel().addDisposable(itemClicksDisposable);
        getManagerViewModel().addDisposable(itemDeletionsDisposable);
        getManagerViewModel().addDisposable(itemEditsDisposable);
        getManagerViewModel().addDisposable(itemMovesDisposable);
        RecyclerView recyclerView = getBinding().list;
        adapter = this.timerManagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager built from only a context lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observers are bound to getViewLifecycleOwner(), so they detach when the view
        // is destroyed even though the view models outlive it.
        getManagerViewModel().timerManagerData.observe(getViewLifecycleOwner(), new TimerManagerCallbacks(this, 5));
        getItemViewModel().newItem.observe(getViewLifecycleOwner(), new TimerManagerCallbacks(this, 6));
        getItemViewModel().editedItem.observe(getViewLifecycleOwner(), new TimerManagerCallbacks(this, 7));
        getItemViewModel().editedRunningItem.observe(getViewLifecycleOwner(), new TimerManagerCallbacks(this, 8));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses clear, not dispose, to keep the composite usable. After dispose, every
        // addDisposable call from the next onViewCreated would dispose its subscription
        // immediately.
        getManagerViewModel().disposables.clear();
    }

    public final ModifyTimerItemViewModel getItemViewModel() {
        // The first call creates or fetches the view model through the suppliers, so it fails if
        // the fragment is not yet attached.
        return (ModifyTimerItemViewModel) this.itemViewModelProvider.getValue();
    }

    public final ModifyTimerManagerViewModel getManagerViewModel() {
        // Same lazy lookup for the manager view model. onViewCreated and onDestroyView both rely
        // on it returning the one activity-scoped instance.
        return (ModifyTimerManagerViewModel) this.managerViewModelProvider.getValue();
    }

    /**
     * Binds each required child by id. If any is absent, it throws NullPointerException naming the
     * missing resource; missingId is set to the id being looked up at each step so the message is
     * accurate.
     */
    @Override
    public InputBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching it to viewGroup. The layout's root must be a
        // ScrollView, or the cast in the InputBinding call below throws ClassCastException.
        View root = layoutInflater.inflate(com.welrara.oras.R.layout.fragment_modify_timer_manager, viewGroup, false);
        int missingId = com.welrara.oras.R.id.buttonCancel;
        Button buttonCancel = (Button) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.buttonCancel);
        if (buttonCancel != null) {
            missingId = com.welrara.oras.R.id.buttonConfirm;
            Button buttonConfirm = (Button) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.buttonConfirm);
            if (buttonConfirm != null) {
                // This lookup does not set missingId beforehand. The else branch below sets it
                // when the recycler view is absent, so the message still names recyclerViewTimer.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.recyclerViewTimer);
                if (recyclerView != null) {
                    missingId = com.welrara.oras.R.id.textFieldName;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.textFieldName);
                    if (textInputLayout != null) {
                        missingId = com.welrara.oras.R.id.textInputEditTextName;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.textInputEditTextName);
                        if (textInputEditText != null) {
                            missingId = com.welrara.oras.R.id.textViewNameLabel;
                            TextView nameLabel = (TextView) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.textViewNameLabel);
                            if (nameLabel != null) {
                                missingId = com.welrara.oras.R.id.textViewTimerItemLabel;
                                TextView timerItemLabel = (TextView) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.textViewTimerItemLabel);
                                if (timerItemLabel != null) {
                                    missingId = com.welrara.oras.R.id.textViewTimerStatus;
                                    TextView timerStatus = (TextView) ViewBindings.findChildViewById(root, com.welrara.oras.R.id.textViewTimerStatus);
                                    if (timerStatus != null) {
                                        // Reached only when all eight children were found. If, for
                                        // example, textViewTimerStatus is absent, missingId
                                        // already holds its id and the throw below names it.
                                        return new InputBinding((ScrollView) root, buttonCancel, buttonConfirm, recyclerView, textInputLayout, textInputEditText, nameLabel, timerItemLabel, timerStatus);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = com.welrara.oras.R.id.recyclerViewTimer;
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // resource rather than a raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}

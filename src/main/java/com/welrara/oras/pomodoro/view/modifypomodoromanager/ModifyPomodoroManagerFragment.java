/*
 * Drives an editing screen for one pomodoro manager: it builds its view binding, connects that
 * view to two view models obtained from the activity's store, and tears the shared state down when
 * the fragment goes away. onCreateViewBinding must succeed first, because onViewCreated reads
 * every list and button through getBinding(). Observers hand LiveData changes to
 * ModifyPomodoroManagerCallback instances, and adapter click, drag and swap streams go to further
 * instances. All Rx subscriptions, including those the item adapter makes itself, go into the
 * manager view model's one CompositeDisposable. onDestroy resets the color choice, empties that
 * container and clears the selected manager.
 */
package com.welrara.oras.pomodoro.view.modifypomodoromanager;

import util.NavControllerHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import pomodoro.item.PomodoroItemAdapter;

import app.ui.BindingFragment;

import app.colors.ColorAdapter;

import timer.binding.EditorBinding;

import pomodoro.mapper.PomodoroMapper;

import model.PomodoroItemTouchCallback;

import pomodoro.manager.ui.ModifyPomodoroManagerCallback;
import pomodoro.manager.ui.PomodoroModifyClickListener;
import modifymanager.ViewModelCallback;

import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroManagerRepositoryUseCase;

import java.util.Objects;

public final class ModifyPomodoroManagerFragment extends BindingFragment<EditorBinding> {
    /**
     * Created on first getValue() from the activity's ViewModelStore and default factory, so the
     * instance outlives this fragment and is the same object for any other fragment of that
     * activity asking for this class.
     */
    public final kotlin.Lazy managerViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ModifyPomodoroManagerViewModel.class), new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getViewModelStore();
        }
    }, new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Scoped to the activity like managerViewModel, so item edits made on another screen of the
     * same activity reach the observers registered here.
     */
    public final kotlin.Lazy itemViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ModifyPomodoroItemViewModel.class), new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getViewModelStore();
        }
    }, new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Null until onViewCreated, which builds a new adapter each time the view is created.
     */
    public PomodoroItemAdapter pomodoroItemAdapter;
    /**
     * Built once per fragment instance and attached again to the color list each time the view is
     * recreated.
     */
    public final ColorAdapter colorAdapter = new ColorAdapter();
    /**
     * Assigned in onViewCreated and attached to the pomodoro list there.
     */
    public ItemTouchHelper itemTouchHelper;

    public static final int DEFAULT_INDEX = 0;

    /**
     * The first call creates the view model, and requireActivity() throws IllegalStateException if
     * the fragment is not attached to an activity at that moment.
     */
    public final ModifyPomodoroManagerViewModel getManagerViewModel() {
        return (ModifyPomodoroManagerViewModel) managerViewModel.getValue();
    }

    public final ModifyPomodoroItemViewModel getItemViewModel() {
        return (ModifyPomodoroItemViewModel) itemViewModel.getValue();
    }

    @Override
    public EditorBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        LayoutInflater fragmentInflater = layoutInflater;
        View view = fragmentInflater.inflate(R.layout.fragment_modify_pomodoro_manager, container, false);
        int id = R.id.buttonCancel;
        Button buttonCancel = (Button) NavControllerHelper.findChildViewById(view, R.id.buttonCancel);
        if(buttonCancel != null) {
            id = R.id.buttonConfirm;
            Button buttonConfirm = (Button) NavControllerHelper.findChildViewById(view, R.id.buttonConfirm);
            if(buttonConfirm != null) {
                id = R.id.recyclerViewColor;
                RecyclerView primaryList = (RecyclerView) NavControllerHelper.findChildViewById(view, R.id.recyclerViewColor);
                if(primaryList != null) {
                    id = R.id.recyclerViewPomodoro;
                    RecyclerView secondaryList = (RecyclerView) NavControllerHelper.findChildViewById(view, R.id.recyclerViewPomodoro);
                    if(secondaryList != null) {
                        id = R.id.textFieldName;
                        TextInputLayout textFieldName = (TextInputLayout) NavControllerHelper.findChildViewById(view, R.id.textFieldName);
                        if(textFieldName != null) {
                            id = R.id.textInputEditTextName;
                            TextInputEditText name = (TextInputEditText) NavControllerHelper.findChildViewById(view, R.id.textInputEditTextName);
                            if(name != null) {
                                id = R.id.textViewColorLabel;
                                TextView colorLabel = (TextView) NavControllerHelper.findChildViewById(view, R.id.textViewColorLabel);
                                if(colorLabel != null) {
                                    id = R.id.textViewNameLabel;
                                    TextView nameLabel = (TextView) NavControllerHelper.findChildViewById(view, R.id.textViewNameLabel);
                                    if(nameLabel != null) {
                                        id = R.id.textViewPomodoroItemLabel;
                                        TextView pomodoroLabel = (TextView) NavControllerHelper.findChildViewById(view, R.id.textViewPomodoroItemLabel);
                                        if(pomodoroLabel != null) {
                                            id = R.id.textViewPomodoroStatus;
                                            TextView pomodoroStatus = (TextView) NavControllerHelper.findChildViewById(view, R.id.textViewPomodoroStatus);
                                            if(pomodoroStatus != null) {
                                                // The layout root must be a NestedScrollView or this
                                                // cast throws; primaryList is the color list and
                                                // secondaryList the pomodoro list, as onViewCreated
                                                // reads them.
                                                return new EditorBinding((NestedScrollView) view, buttonCancel, buttonConfirm, primaryList, secondaryList, textFieldName, name, colorLabel, nameLabel, pomodoroLabel, pomodoroStatus);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if buttonConfirm is absent, for example, id
        // still equals R.id.buttonConfirm here and its full resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException naming "view" if the framework passes null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Each LiveData observer is bound to the view lifecycle owner. Each callback gets a distinct
        // number, so renumbering one changes which handler runs.
        getManagerViewModel().pomodoroManagerUpdate.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 1));
        ModifyPomodoroManagerViewModel model = getManagerViewModel();
        PomodoroManagerRepositoryUseCase getLatestPomodoroItemPosition = model.getLatestPomodoroItemPosition;
        Objects.requireNonNull(getLatestPomodoroItemPosition);
        // A failed position query is turned into the value 0, so the success handler still runs on
        // the main thread and receives 0 instead of an error.
        io.reactivex.disposables.Disposable latestPomodoroItemPositionDisposable = getLatestPomodoroItemPosition.pomodoroRepository.getLatestPomodoroItemPosition().onErrorReturnItem(0).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new ViewModelCallback(model, 1)).subscribe();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latestPomodoroItemPositionDisposable, "getLatestPomodoroItemPositionDisposable");
        // The disposable is kept in the view model's container, so it is disposed together with
        // all the others in onDestroy() or onCleared().
        model.addDisposable(latestPomodoroItemPositionDisposable);

        // Every change of the selected manager pair, including the null set in onDestroy, reaches
        // this observer.
        getManagerViewModel().selectedPomodoroManager.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 2));

        // The two buttons share one listener class and are told apart only by the number passed
        // in.
        getBinding().applyButton.setOnClickListener(new PomodoroModifyClickListener(this, 0));
        getBinding().resetButton.setOnClickListener(new PomodoroModifyClickListener(this, 1));

        // Results from the item view model are observed here with numbers 3 to 5.
        getItemViewModel().timeInputs.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 3));
        getItemViewModel().timeResults.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 4));
        getItemViewModel().pomodoroItemResults.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 5));

        getManagerViewModel().selectedColors.observe(getViewLifecycleOwner(), new ModifyPomodoroManagerCallback(this, 6));

        PomodoroNotificationUseCase compute = getManagerViewModel().computeTimePomodoro;
        PomodoroMapper pomodoroModelMapper = getManagerViewModel().pomodoroModelMapper;
        io.reactivex.disposables.CompositeDisposable disposable = getManagerViewModel().disposables;
        // The adapter receives the view model's container, so any subscription it adds there is
        // disposed together with the fragment's own.
        pomodoroItemAdapter = new PomodoroItemAdapter(compute, pomodoroModelMapper, disposable);

        io.reactivex.disposables.Disposable addClickDisposable = pomodoroItemAdapter.addClicks.doOnNext(new ModifyPomodoroManagerCallback(this, 7)).subscribe();

        // Each delete click is first transformed by handler 8, and handler 9 then acts on the
        // transformed value.
        io.reactivex.disposables.Disposable deleteClickDisposable = pomodoroItemAdapter.deleteClicks.map(new ModifyPomodoroManagerCallback(this, 8)).doOnNext(new ModifyPomodoroManagerCallback(this, 9)).subscribe();

        io.reactivex.disposables.Disposable editClickDisposable = pomodoroItemAdapter.editClicks.doOnNext(new ModifyPomodoroManagerCallback(this, 10)).subscribe();

        // Drag starts and swaps are moved to the main thread before they are handled, unlike
        // add, delete and edit clicks.
        io.reactivex.disposables.Disposable dragStartDisposable = pomodoroItemAdapter.dragStarts.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ModifyPomodoroManagerCallback(this, 11)).subscribe();

        // Each swap becomes a Completable; with delayErrors false the first failing swap ends the
        // whole stream.
        io.reactivex.disposables.Disposable swapDisposable = pomodoroItemAdapter.swaps.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMapCompletable(new ModifyPomodoroManagerCallback(this, 12), false).subscribe();

        // All five adapter subscriptions share one container. onDestroy() clears that container, so they
        // do not outlive the view.
        getManagerViewModel().addDisposable(addClickDisposable);
        getManagerViewModel().addDisposable(deleteClickDisposable);
        getManagerViewModel().addDisposable(editClickDisposable);
        getManagerViewModel().addDisposable(dragStartDisposable);
        getManagerViewModel().addDisposable(swapDisposable);

        final EditorBinding editorBinding = getBinding();
        RecyclerView pomodoroList = editorBinding.secondaryList;
        pomodoroList.setAdapter(pomodoroItemAdapter);
        Context context = pomodoroList.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // A LinearLayoutManager built from a context alone lays items out vertically.
        pomodoroList.setLayoutManager(manager);
        PomodoroItemTouchCallback callback = new PomodoroItemTouchCallback(pomodoroItemAdapter, 3);
        itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching routes drag and swipe gestures on the pomodoro list to the callback, which is
        // wired to the same adapter.
        itemTouchHelper.attachToRecyclerView(pomodoroList);

        // ON_ERROR_MISSING sends any error of the selection stream to RxJava's global error
        // handler as OnErrorNotImplementedException.
        io.reactivex.disposables.Disposable colorAdapterSelectionDisposable = colorAdapter.selection.subscribe(new ModifyPomodoroManagerCallback(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        getManagerViewModel().addDisposable(colorAdapterSelectionDisposable);
        RecyclerView colorList = getBinding().primaryList;
        // The same color adapter is set again after every view recreation, so its current
        // selection state carries over.
        colorList.setAdapter(colorAdapter);
        Context colorListContext = colorList.getContext();
        // Horizontal list of colors
        LinearLayoutManager colorListManager = new LinearLayoutManager(colorListContext, LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(colorListManager);
    }

    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, not only its view.
        super.onDestroy();
        // selectColor throws NullPointerException if selectedColors was never set, and it adds a
        // fresh subscription to the container just before that container is cleared.
        getManagerViewModel().selectColor(1);
        // clear() disposes every subscription held so far, including those the adapter added, but
        // unlike dispose() it leaves the container able to accept later adds.
        getManagerViewModel().disposables.clear();
        // Observers receive null next, and swapPomodoroItems or updatePomodoroItems throw until a
        // new manager is set.
        getManagerViewModel().selectedPomodoroManager.setValue(null);
    }
}

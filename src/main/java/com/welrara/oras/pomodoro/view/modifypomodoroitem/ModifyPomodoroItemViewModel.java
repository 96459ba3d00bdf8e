/*
 * Holds the state of the pomodoro item editing screen as LiveData: the manager, the color choices,
 * the item mode, and several (regular, rest) item pairs. selectColor rebuilds the color choice
 * list on the computation scheduler and passes the result to SelectColorConsumer on the main
 * thread. Subscriptions, including any passed to addDisposable, go into one CompositeDisposable
 * that onCleared clears. The constructor fills in the collaborators and creates every LiveData
 * empty, so callers must set colorChoices before calling selectColor.
 */
package com.welrara.oras.pomodoro.view.modifypomodoroitem;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import pomodoro.mapper.PomodoroMapper;

import selection.SelectPositionFunction;
import pomodoro.modify.SelectColorConsumer;

import model.PomodoroItem;
import model.ItemMode;
import model.ItemStatus;
import model.PomodoroManager;

import kotlin.Pair;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import timeinput.ComputeTimeInput;
import usecase.GetPomodoroManagerWithPomoItems;

import functions.ViewModelFunctions;

public final class ModifyPomodoroItemViewModel extends ViewModel {

    public PomodoroMapper pomodoroModelMapper;
    public ComputeTimeInput computeTimeInput;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    /**
     * Collects the subscriptions from selectColor and addDisposable so that onCleared ends them
     * together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final MutableLiveData<PomodoroManager> pomodoroManager;
    /**
     * Must hold a value before selectColor is called, because that method takes its starting list
     * from here.
     */
    public final MutableLiveData<ArrayList<Pair<Integer, Boolean>>> colorChoices;
    public final MutableLiveData<ItemMode> itemMode;

    /**
     * The (regular, rest) pair being edited with its status.
     */
    public final MutableLiveData<Pair<Pair<PomodoroItem, PomodoroItem>, ItemStatus>> itemsToBeModified;

    // (regular, rest) pairs: newly made, modified, replaced
    public final MutableLiveData<Pair<PomodoroItem, PomodoroItem>> timeInputs;

    public final MutableLiveData<Pair<PomodoroItem, PomodoroItem>> timeResults;
    public final MutableLiveData<io.reactivex.disposables.Disposable> colorDisposables;
    public final MutableLiveData<Pair<PomodoroItem, PomodoroItem>> pomodoroItemResults;

    @Override
    public void onCleared() {
        super.onCleared();

        disposables.clear();
    }

    /**
     * Takes a snapshot of the current choices on the calling thread, flattens them, maps each one
     * through mapColorChoice and rebuilds a list. SelectPositionFunction then applies the selected
     * color to that list on the computation scheduler, and the result goes to SelectColorConsumer
     * on the main thread.
     */
    public final void selectColor(int color) {
        Object colorChoicesValue = colorChoices.getValue();
        // Throws NullPointerException if colorChoices has never been set.
        Intrinsics.checkNotNull(colorChoicesValue);
        io.reactivex.Single colorChoicesSource = io.reactivex.Single.just(colorChoicesValue);
        io.reactivex.internal.operators.single.SingleFlatMapIterableObservable colorChoiceObservable = new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(colorChoicesSource, ViewModelFunctions.flattenColorChoices);
        io.reactivex.Single colorChoiceList = new io.reactivex.internal.operators.observable.ObservableMap<>(colorChoiceObservable, ViewModelFunctions.mapColorChoice).toList();
        SelectPositionFunction selectColorFunction = new SelectPositionFunction(color, 0);
        io.reactivex.Single selectedColors = new io.reactivex.internal.operators.single.SingleMap<>(colorChoiceList, selectColorFunction).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        io.reactivex.Scheduler observeScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.internal.operators.single.SingleObserveOn observedColors = new io.reactivex.internal.operators.single.SingleObserveOn<>(selectedColors, observeScheduler);
        SelectColorConsumer selectColorConsumer = new SelectColorConsumer(this, 0);
        // subscribe has no error callback, so a failure goes to RxJava's global error handler;
        // each call adds its own disposable and leaves any earlier run going.
        io.reactivex.disposables.Disposable selectColorDisposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(observedColors, selectColorConsumer).subscribe();

        disposables.add(selectColorDisposable);
    }

    public ModifyPomodoroItemViewModel(
            ComputeTimeInput computeTimeInput,
            GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems,
            PomodoroMapper pomodoroModelMapper
    ) {
        super();

        Intrinsics.checkNotNullParameter(computeTimeInput, "computeTimeInput");
        Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        Intrinsics.checkNotNullParameter(pomodoroModelMapper, "pomodoroModelMapper");

        this.computeTimeInput = computeTimeInput;
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.pomodoroModelMapper = pomodoroModelMapper;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.pomodoroManager = new MutableLiveData<>();
        this.colorChoices = new MutableLiveData<>();
        this.itemMode = new MutableLiveData<>();
        this.itemsToBeModified = new MutableLiveData<>();
        this.timeInputs = new MutableLiveData<>();
        this.timeResults = new MutableLiveData<>();
        this.colorDisposables = new MutableLiveData<>();
        this.pomodoroItemResults = new MutableLiveData<>();

    }

    /**
     * Lets other code tie its subscriptions to this view model, so they are disposed when
     * onCleared runs.
     */
    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }
}

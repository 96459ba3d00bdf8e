/*
 * Holds the use cases, the shared CompositeDisposable and the LiveData state for editing one
 * pomodoro manager. The fragment reads several use cases straight from the public fields.
 * selectColor rebuilds the color choices off the main thread and hands the result to
 * ViewModelCallback on the main thread. swapPomodoroItems and updatePomodoroItems change the
 * selected manager's lists in place and then publish it again, so observers of
 * selectedPomodoroManager see every change. Both require a manager to be selected, and since they
 * call setValue they must run on the main thread.
 */
package com.welrara.oras.pomodoro.view.modifypomodoromanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pomodoro.mapper.PomodoroMapper;

import model.ManagerMode;
import model.PomodoroItem;
import model.PomodoroManager;

import modifymanager.ViewModelCallback;

import selection.SelectPositionFunction;
import functions.ViewModelFunctions;

import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroRepositoryUseCase;
import usecase.PomodoroManagerUseCase;
import usecase.GetLatestPomodoro;
import usecase.PomodoroEntityGroup;
import usecase.UpdatePomodoroManagerPair;
import usecase.PomodoroManagerRepositoryUseCase;
import usecase.SavePomodoroUseCase;
import usecase.SavePomodoroManager;
import usecase.UpdatePomodoro;
import usecase.UpdatePomodoroManager;

public final class ModifyPomodoroManagerViewModel extends ViewModel {
    /**
     * Supplied by the constructor; the fields are public, so the fragment reads some of them
     * directly.
     */
    public GetLatestPomodoro getLatestPomodoro;
    public PomodoroManagerRepositoryUseCase getLatestPomodoroItemPosition;
    public SavePomodoroManager savePomodoroManager;
    public UpdatePomodoroManager updatePomodoroManager;
    public PomodoroManagerUseCase deletePomodoroManager;
    public SavePomodoroUseCase savePomodoro;
    public UpdatePomodoro updatePomodoro;
    public PomodoroRepositoryUseCase deletePomodoro;
    public UpdatePomodoroManagerPair swapPomodoroManagerPosition;
    public PomodoroEntityGroup swapPomodoroItemPosition;
    public PomodoroMapper pomodoroModelMapper;
    public PomodoroNotificationUseCase computeTimePomodoro;
    /**
     * Cleared in onCleared and also in the fragment's onDestroy(), so it may be emptied more than once
     * during the view model's lifetime.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Pairs the manager being edited with a flag: swapPomodoroItems always publishes false,
     * updatePomodoroItems publishes the flag its caller passes.
     */
    public final MutableLiveData<kotlin.Pair<PomodoroManager, Boolean>> selectedPomodoroManager = new MutableLiveData<>();

    public final MutableLiveData<ManagerMode> pomodoroManagerUpdate = new MutableLiveData<>();
    public final MutableLiveData<Integer> itemOrderOffset = new MutableLiveData<>();
    /**
     * Each entry pairs an Integer with a Boolean; selectColor needs this list to be set and throws
     * otherwise.
     */
    public final MutableLiveData<ArrayList<kotlin.Pair<Integer, Boolean>>> selectedColors = new MutableLiveData<>();

    @Override
    public void onCleared() {
        // Called when the activity's ViewModelStore is cleared; clearing here also covers
        // subscriptions added after the fragment's own clear().
        disposables.clear();
    }

    /**
     * A CompositeDisposable that was only cleared, never disposed, keeps accepting new entries, so
     * this works after the fragment's onDestroy.
     */
    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns at once; the rebuilt list arrives later on the main thread through ViewModelCallback
     * code 0, after SelectPositionFunction is applied with the given position.
     */
    public final void selectColor(int position) {
        Object colorValue = selectedColors.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(colorValue);
        // The list is flattened, mapped item by item and gathered back on the computation
        // scheduler; only the delivery switches to the main thread.
        io.reactivex.disposables.Disposable selectColorDisposable = io.reactivex.Single.just(colorValue).flattenAsObservable(ViewModelFunctions.flattenColorChoices).map(ViewModelFunctions.mapColorChoice).toList().map(new SelectPositionFunction(position, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new ViewModelCallback(this, 0)).subscribe();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectColorDisposable, "selectColorDisposable");
        addDisposable(selectColorDisposable);
    }

    /**
     * Swaps the two items in place within the selected manager's list; with [A, B, C] and the pair
     * (A, C), for example, the list becomes [C, B, A].
     */
    public final void swapPomodoroItems(kotlin.Pair<PomodoroItem, PomodoroItem> pair) {
        Object pomodoroManagerFromState = selectedPomodoroManager.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(pomodoroManagerFromState);
        PomodoroManager pomodoroManager = (PomodoroManager)((kotlin.Pair)pomodoroManagerFromState).getFirst();
        Objects.requireNonNull(pomodoroManager);
        ArrayList<PomodoroItem> pomodoroItems = pomodoroManager.pomodoros;
        // Both positions come from the manager's own indexOf; Collections.swap throws
        // IndexOutOfBoundsException for any position outside the list.
        Collections.swap(pomodoroItems, pomodoroManager.indexOf(pomodoroItems, pair.getFirst()), pomodoroManager.indexOf(pomodoroManager.pomodoros, pair.getSecond()));
        // The same manager object is published again in a new pair, so observers are notified even
        // though only its list changed.
        kotlin.Pair pomodoroManagerPair = new kotlin.Pair<>(pomodoroManager, Boolean.FALSE);
        selectedPomodoroManager.setValue(pomodoroManagerPair);
    }

    /**
     * Replaces both items of the pair by id in the manager's list, records each one as an insert
     * or update depending on whether it is saved, and publishes the manager with the caller's
     * flag.
     */
    public final void updatePomodoroItems(kotlin.Pair<PomodoroItem, PomodoroItem> pomodoroPair, boolean isManagerUpdate) {
        Object pomodoroManagerFromState = selectedPomodoroManager.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(pomodoroManagerFromState);
        PomodoroManager pomodoroManager = (PomodoroManager)((kotlin.Pair)pomodoroManagerFromState).getFirst();

        List pomodoroItems = pomodoroManager.pomodoros;
        PomodoroItem firstItem = pomodoroPair.getFirst();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstItem, "pomodoroModel");

        Collection collection = pomodoroItems;
        Iterator iterator = collection.iterator();
        Object found;

        // Linear search by id that stops at the first match; with ids [4, 7, 9] and a first item
        // of id 7, found becomes the element at position 1.
        do {
            if(iterator.hasNext()) {
                found = iterator.next();
                PomodoroItem it = (PomodoroItem)found;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                boolean matches = it.id == pomodoroPair.getFirst().id;
                if(matches) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        } while(true);

        // When no id matched, found is null, so indexOf gives -1 unless the list holds a null, and
        // set then throws IndexOutOfBoundsException on the ArrayList.
        int index = kotlin.collections.CollectionsKt.indexOf((List)collection, found);
        pomodoroItems.set(index, firstItem);

        PomodoroItem secondItem = pomodoroPair.getSecond();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondItem, "pomodoroModel");

        // The search runs on the list already changed by the first replacement, so if both items
        // share an id the second one overwrites the slot the first just filled.
        List pomodoroItems2 = pomodoroManager.pomodoros;
        Collection collection2 = pomodoroItems2;
        Iterator iterator2 = collection2.iterator();

        Object found2;
        do {
            if(iterator2.hasNext()) {
                found2 = iterator2.next();
                PomodoroItem it2 = (PomodoroItem)found2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                boolean match = it2.id == pomodoroPair.getSecond().id;
                if(match) {
                    break;
                }
            } else {
                found2 = null;
                break;
            }
        } while(true);

        int index2 = kotlin.collections.CollectionsKt.indexOf((List)collection2, found2);
        pomodoroItems2.set(index2, secondItem);

        // Unsaved items are replaced in the insert list, saved items are queued for update
        if(!pomodoroPair.getFirst().isSaved()) {
            // An unsaved item replaces its matching entry in pomodorosToInsert by id, so it is
            // expected to be in that list already.
            PomodoroItem item = pomodoroPair.getFirst();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "pomodoroModel");

            List itemsToInsert = pomodoroManager.pomodorosToInsert;
            Collection collection3 = itemsToInsert;
            Iterator iterator3 = collection3.iterator();
            Object found3;
            do {
                if(iterator3.hasNext()) {
                    found3 = iterator3.next();
                    PomodoroItem it3 = (PomodoroItem)found3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                    boolean matches1 = it3.id == pomodoroPair.getFirst().id;
                    if(matches1) {
                        break;
                    }
                } else {
                    found3 = null;
                    break;
                }
            } while(true);

            // The unsaved item keeps its place in the insert list; only the entry matched by id is
            // replaced.
            int index3 = kotlin.collections.CollectionsKt.indexOf((List)collection3, found3);

            itemsToInsert.set(index3, item);
        } else {
            // A saved item is appended to pomodorosToUpdate, not replaced. Each call with the same
            // saved item adds another entry.
            PomodoroItem item = pomodoroPair.getFirst();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "pomodoroModel");
            pomodoroManager.pomodorosToUpdate.add(item);
        }

        // Handled apart from the first item, so a pair holding one saved and one unsaved item
        // touches both pomodorosToInsert and pomodorosToUpdate.
        if(!pomodoroPair.getSecond().isSaved()) {
            PomodoroItem item = pomodoroPair.getSecond();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "pomodoroModel");

            List itemsToInsert = pomodoroManager.pomodorosToInsert;
            Collection collection3 = itemsToInsert;
            Iterator iterator3 = collection3.iterator();
            Object found3;
            do {
                if(iterator3.hasNext()) {
                    found3 = iterator3.next();
                    PomodoroItem it3 = (PomodoroItem)found3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                    boolean matches1 = it3.id == pomodoroPair.getSecond().id;
                    if(matches1) {
                        break;
                    }
                } else {
                    found3 = null;
                    break;
                }
            } while(true);

            int index3 = kotlin.collections.CollectionsKt.indexOf((List)collection3, found3);

            itemsToInsert.set(index3, item);
        } else {
            PomodoroItem item = pomodoroPair.getSecond();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "pomodoroModel");
            pomodoroManager.pomodorosToUpdate.add(item);
        }

        // The fragment's observer with code 2 receives this pair together with the caller's
        // isManagerUpdate flag.
        kotlin.Pair pomodoroManagerPair = new kotlin.Pair<>(pomodoroManager, isManagerUpdate);
        selectedPomodoroManager.setValue(pomodoroManagerPair);
    }

    /**
     * Each argument is checked before any field is set, so a null argument throws
     * NullPointerException naming that parameter and no object is built.
     */
    public ModifyPomodoroManagerViewModel(GetLatestPomodoro getLatestPomodoro, PomodoroManagerRepositoryUseCase getLatestPomodoroItemPosition, SavePomodoroManager savePomodoroManager, UpdatePomodoroManager updatePomodoroManager, PomodoroManagerUseCase deletePomodoroManager, SavePomodoroUseCase savePomodoro, UpdatePomodoro updatePomodoro, PomodoroRepositoryUseCase deletePomodoro, UpdatePomodoroManagerPair swapPomodoroManagerPosition, PomodoroEntityGroup swapPomodoroItemPosition, PomodoroMapper pomodoroModelMapper, PomodoroNotificationUseCase computeTimePomodoro) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getLatestPomodoro, "getLatestPomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getLatestPomodoroItemPosition, "getLatestPomodoroItemPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savePomodoroManager, "savePomodoroManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletePomodoroManager, "deletePomodoroManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savePomodoro, "savePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoro, "updatePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletePomodoro, "deletePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swapPomodoroManagerPosition, "swapPomodoroManagerPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swapPomodoroItemPosition, "swapPomodoroItemPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroModelMapper, "pomodoroModelMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(computeTimePomodoro, "computeTimePomodoro");
        this.getLatestPomodoro = getLatestPomodoro;
        this.getLatestPomodoroItemPosition = getLatestPomodoroItemPosition;
        this.savePomodoroManager = savePomodoroManager;
        this.updatePomodoroManager = updatePomodoroManager;
        this.deletePomodoroManager = deletePomodoroManager;
        this.savePomodoro = savePomodoro;
        this.updatePomodoro = updatePomodoro;
        this.deletePomodoro = deletePomodoro;
        this.swapPomodoroManagerPosition = swapPomodoroManagerPosition;
        this.swapPomodoroItemPosition = swapPomodoroItemPosition;
        this.pomodoroModelMapper = pomodoroModelMapper;
        this.computeTimePomodoro = computeTimePomodoro;
    }
}

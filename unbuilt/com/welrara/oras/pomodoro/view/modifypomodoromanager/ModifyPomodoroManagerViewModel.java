package com.welrara.oras.pomodoro.view.modifypomodoromanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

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

import usecase.ComputeTimePomodoro;
import usecase.DeletePomodoro;
import usecase.DeletePomodoroManager;
import usecase.GetLatestPomodoro;
import usecase.PomodoroEntityGroup;
import usecase.PomodoroManagerHolder;
import usecase.PomodoroManagerRepositoryUseCase;
import usecase.SavePomodoro;
import usecase.SavePomodoroManager;
import usecase.UpdatePomodoro;
import usecase.UpdatePomodoroManager;

/**
 * Holds the editor state shared with ModifyPomodoroManagerFragment. The manager is edited in place
 * and then re-posted, so observers see each change.
 */
public final class ModifyPomodoroManagerViewModel extends ViewModel {
    public GetLatestPomodoro getLatestPomodoro;
    public PomodoroManagerRepositoryUseCase getLatestPomodoroItemPosition;
    public SavePomodoroManager savePomodoroManager;
    public UpdatePomodoroManager updatePomodoroManager;
    public DeletePomodoroManager deletePomodoroManager;
    public SavePomodoro savePomodoro;
    public UpdatePomodoro updatePomodoro;
    public DeletePomodoro deletePomodoro;
    public PomodoroManagerHolder swapPomodoroManagerPosition;
    public PomodoroEntityGroup swapPomodoroItemPosition;
    public PomodoroMapper pomodoroModelMapper;
    public ComputeTimePomodoro computeTimePomodoro;
    /**
     * Cleared in onCleared and also in the fragment's G(), so it may be emptied more than once
     * during the view model's lifetime.
     */
    public final k4.a_2 disposables = new k4.a_2(0);

    /**
     * Holds the manager paired with a flag. swapPomodoroItems always posts FALSE, and
     * updatePomodoroItems posts its isManagerUpdate argument.
     */
    public final s_2<e5.c_2<PomodoroManager, Boolean>> selectedPomodoroManager = new s_2<>();

    public final s_2<ManagerMode> pomodoroManagerUpdate = new s_2<>();
    public final s_2<Integer> colorPosition = new s_2<>();
    public final s_2<ArrayList<e5.c_2<Integer, Boolean>>> selectedColors = new s_2<>();

    @Override
    public void onCleared() {
        disposables.c();
    }

    public final void addDisposable(k4.b_2 disposable) {
        disposables.b(disposable);
    }

    /**
     * Requires selectedColors to be set already. The value is read and asserted before any
     * selection work starts.
     */
    public final void selectColor(int position) {
        Object colorValue = selectedColors.d();
        l5.d.b(colorValue);
        k4.b_2 selectColorDisposable = new v4.f_2(colorValue, 2).e(z0.c_2.s).l(z0.c_2.t).t().g(new SelectPositionFunction(position, 1)).n(b5.a_2.a).h(j4.a_2.a()).b(new ViewModelCallback(this, 0)).k();
        l5.d.c(selectColorDisposable, "selectColorDisposable");
        addDisposable(selectColorDisposable);
    }

    /**
     * Swaps the two items' positions inside the manager's pomodoros list and re-posts the same
     * manager with FALSE. For example, [A, B, C] with the pair (A, C) becomes [C, B, A].
     */
    public final void swapPomodoroItems(e5.c_2<PomodoroItem, PomodoroItem> pair) {
        Object pomodoroManagerFromState = selectedPomodoroManager.d();
        l5.d.b(pomodoroManagerFromState);
        PomodoroManager pomodoroManager = (PomodoroManager)((e5.c_2)pomodoroManagerFromState).b;
        Objects.requireNonNull(pomodoroManager);
        ArrayList<PomodoroItem> pomodoroItems = pomodoroManager.pomodoros;
        Collections.swap(pomodoroItems, pomodoroManager.indexOf(pomodoroItems, pair.b), pomodoroManager.indexOf(pomodoroManager.pomodoros, pair.c));
        e5.c_2 pomodoroManagerPair = new e5.c_2<>(pomodoroManager, Boolean.FALSE);
        selectedPomodoroManager.k(pomodoroManagerPair);
    }

    /**
     * Puts both edited items of the pair back into the manager, matched by id, then records each
     * one as either an update or a save. The first item whose id matches is replaced.
     */
    public final void updatePomodoroItems(e5.c_2<PomodoroItem, PomodoroItem> pomodoroPair, boolean isManagerUpdate) {
        Object pomodoroManagerFromState = selectedPomodoroManager.d();
        l5.d.b(pomodoroManagerFromState);
        PomodoroManager pomodoroManager = (PomodoroManager)((e5.c_2)pomodoroManagerFromState).b;

        // This list is the same object as pomodoroManager.pomodoros, so set() changes the manager
        // directly.
        List pomodoroItems = pomodoroManager.pomodoros;
        PomodoroItem pomodoroModel = pomodoroPair.b;
        l5.d.d(pomodoroModel, "pomodoroModel");

        Collection collection = pomodoroItems;
        Iterator iterator = collection.iterator();
        Object found;

        do {
            if(iterator.hasNext()) {
                found = iterator.next();
                PomodoroItem it = (PomodoroItem)found;
                l5.d.d(it, "it");
                boolean matches = (Boolean)(it.id == pomodoroPair.b.id);
                if(matches) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        } while(true);

        // found is null when no id matched. In that case the index comes from looking up null in
        // the list.
        int index = f5.e_2.U((List)collection, found);
        pomodoroItems.set(index, pomodoroModel);

        PomodoroItem pomodoroModel2 = pomodoroPair.c;
        l5.d.d(pomodoroModel2, "pomodoroModel");

        List pomodoroItems2 = pomodoroManager.pomodoros;
        Collection collection2 = pomodoroItems2;
        Iterator iterator2 = collection2.iterator();

        Object found2;
        do {
            if(iterator2.hasNext()) {
                found2 = iterator2.next();
                PomodoroItem it2 = (PomodoroItem)found2;
                l5.d.d(it2, "it");
                boolean match = (Boolean)(it2.id == pomodoroPair.c.id);
                if(match) {
                    break;
                }
            } else {
                found2 = null;
                break;
            }
        } while(true);

        int index2 = f5.e_2.U((List)collection2, found2);
        pomodoroItems2.set(index2, pomodoroModel2);

        // Existing items are replaced in the update list, new items are queued for saving
        if(!pomodoroPair.b.isNew) {
            // A non-new item replaces its matching entry in pomodorosToUpdate by id, so it is
            // expected to be in that list already.
            PomodoroItem pomodoroModel1 = pomodoroPair.b;
            l5.d.d(pomodoroModel1, "pomodoroModel");

            List pomodoroItems3 = pomodoroManager.pomodorosToUpdate;
            Collection collection3 = pomodoroItems3;
            Iterator iterator3 = collection3.iterator();
            Object found3;
            do {
                if(iterator3.hasNext()) {
                    found3 = iterator3.next();
                    PomodoroItem it3 = (PomodoroItem)found3;
                    l5.d.d(it3, "it");
                    boolean matches1 = (Boolean)(it3.id == pomodoroPair.b.id);
                    if(matches1) {
                        break;
                    }
                } else {
                    found3 = null;
                    break;
                }
            } while(true);

            int index3 = f5.e_2.U((List)collection3, found3);

            pomodoroItems3.set(index3, pomodoroModel1);
        } else {
            // A new item is appended to pomodorosToSave, not replaced. Each call with the same new
            // item adds another entry.
            PomodoroItem pomodoroModel1 = pomodoroPair.b;
            l5.d.d(pomodoroModel1, "pomodoroModel");
            pomodoroManager.pomodorosToSave.add(pomodoroModel1);
        }

        // The second item of the pair follows the same update-or-save rule as the first.
        if(!pomodoroPair.c.isNew) {
            PomodoroItem pomodoroModel1 = pomodoroPair.c;
            l5.d.d(pomodoroModel1, "pomodoroModel");

            List pomodoroItems3 = pomodoroManager.pomodorosToUpdate;
            Collection collection3 = pomodoroItems3;
            Iterator iterator3 = collection3.iterator();
            Object found3;
            do {
                if(iterator3.hasNext()) {
                    found3 = iterator3.next();
                    PomodoroItem it3 = (PomodoroItem)found3;
                    l5.d.d(it3, "it");
                    boolean matches1 = (Boolean)(it3.id == pomodoroPair.c.id);
                    if(matches1) {
                        break;
                    }
                } else {
                    found3 = null;
                    break;
                }
            } while(true);

            int index3 = f5.e_2.U((List)collection3, found3);

            pomodoroItems3.set(index3, pomodoroModel1);
        } else {
            PomodoroItem pomodoroModel1 = pomodoroPair.c;
            l5.d.d(pomodoroModel1, "pomodoroModel");
            pomodoroManager.pomodorosToSave.add(pomodoroModel1);
        }

        // A new pair is posted even though the manager is the same object, so observers are
        // notified of the in-place edits.
        e5.c_2 pomodoroManagerPair = new e5.c_2<>(pomodoroManager, isManagerUpdate);
        selectedPomodoroManager.k(pomodoroManagerPair);
    }

    /**
     * Every dependency is checked for null before any field is assigned.
     */
    public ModifyPomodoroManagerViewModel(GetLatestPomodoro getLatestPomodoro, PomodoroManagerRepositoryUseCase getLatestPomodoroItemPosition, SavePomodoroManager savePomodoroManager, UpdatePomodoroManager updatePomodoroManager, DeletePomodoroManager deletePomodoroManager, SavePomodoro savePomodoro, UpdatePomodoro updatePomodoro, DeletePomodoro deletePomodoro, PomodoroManagerHolder swapPomodoroManagerPosition, PomodoroEntityGroup swapPomodoroItemPosition, PomodoroMapper pomodoroModelMapper, ComputeTimePomodoro computeTimePomodoro) {
        super();
        l5.d.d(getLatestPomodoro, "getLatestPomodoro");
        l5.d.d(getLatestPomodoroItemPosition, "getLatestPomodoroItemPosition");
        l5.d.d(savePomodoroManager, "savePomodoroManager");
        l5.d.d(updatePomodoroManager, "updatePomodoroManager");
        l5.d.d(deletePomodoroManager, "deletePomodoroManager");
        l5.d.d(savePomodoro, "savePomodoro");
        l5.d.d(updatePomodoro, "updatePomodoro");
        l5.d.d(deletePomodoro, "deletePomodoro");
        l5.d.d(swapPomodoroManagerPosition, "swapPomodoroManagerPosition");
        l5.d.d(swapPomodoroItemPosition, "swapPomodoroItemPosition");
        l5.d.d(pomodoroModelMapper, "pomodoroModelMapper");
        l5.d.d(computeTimePomodoro, "computeTimePomodoro");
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

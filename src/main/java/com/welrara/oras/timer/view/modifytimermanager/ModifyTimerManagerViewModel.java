/*
 * Holds the use cases the timer-manager screen and its adapter draw on. It also keeps a
 * CompositeDisposable that the fragment fills and clears per view, and three LiveData fields for
 * the manager's data, edit status and position. The one method with logic, updateTimerModel, swaps
 * an edited TimerModel into the current TimerManagerModel's lists in place. It then republishes
 * the model with a selectedDefault flag through timerManagerData, which the fragment observes.
 */
package com.welrara.oras.timer.view.modifytimermanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.timer.usecase.TimeUseCase;
import app.timer.usecase.DeleteTimer;
import app.timer.usecase.TimerRepositoryUseCase;
import app.timer.usecase.SaveTimer;
import app.timer.usecase.StopTimer;
import usecase.SwapTimerItemPosition;
import app.timer.usecase.UpdateTimer;
import app.timer.usecase.UpdateTimerManager;
import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import mapper.TimerModelMapper;

import timer.ModifyType;
import timer.TimerManagerModel;
import timer.TimerModel;

import java.util.ArrayList;

public final class ModifyTimerManagerViewModel extends ViewModel {
    public final MutableLiveData<Integer> timerManagerPosition;
    public SaveTimer saveTimer;
    public TimerRepositoryUseCase getLatestTimer;
    public TimerModelMapper timerModelMapper;
    public TimerRepositoryUseCase getLatestTimerItemPosition;
    public StopTimer saveTimerManager;
    public TimeUseCase computeTimeTimer;
    public UpdateTimerManager updateTimerManager;
    public UpdateTimer updateTimer;
    /**
     * Handed to TimerManagerAdapter and filled by the fragment. The fragment clears it, rather
     * than disposing it, in onDestroyView so the next view can reuse it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public DeleteTimer deleteTimer;
    /**
     * The fragment loads the latest timer only while this holds ModifyType.NEW.
     */
    public final MutableLiveData<ModifyType> timerManagerStatus;
    public SwapTimerItemPosition swapTimerItemPosition;
    public final MutableLiveData<Pair<TimerManagerModel, Boolean>> timerManagerData;

    public ModifyTimerManagerViewModel(TimerRepositoryUseCase getLatestTimer, StopTimer saveTimerManager, UpdateTimerManager updateTimerManager, TimeUseCase computeTimeTimer, SaveTimer saveTimer, UpdateTimer updateTimer, DeleteTimer deleteTimer, SwapTimerItemPosition swapTimerItemPosition, TimerRepositoryUseCase getLatestTimerItemPosition, TimerModelMapper timerModelMapper) {
        super();
        Intrinsics.checkNotNullParameter(getLatestTimer, "getLatestTimer");
        Intrinsics.checkNotNullParameter(saveTimerManager, "saveTimerManager");
        Intrinsics.checkNotNullParameter(updateTimerManager, "updateTimerManager");
        Intrinsics.checkNotNullParameter(computeTimeTimer, "computeTimeTimer");
        Intrinsics.checkNotNullParameter(saveTimer, "saveTimer");
        Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        Intrinsics.checkNotNullParameter(deleteTimer, "deleteTimer");
        Intrinsics.checkNotNullParameter(swapTimerItemPosition, "swapTimerItemPosition");
        Intrinsics.checkNotNullParameter(getLatestTimerItemPosition, "getLatestTimerItemPosition");
        Intrinsics.checkNotNullParameter(timerModelMapper, "timerModelMapper");
        this.getLatestTimer = getLatestTimer;
        this.saveTimerManager = saveTimerManager;
        this.updateTimerManager = updateTimerManager;
        this.computeTimeTimer = computeTimeTimer;
        this.saveTimer = saveTimer;
        this.updateTimer = updateTimer;
        this.deleteTimer = deleteTimer;
        this.swapTimerItemPosition = swapTimerItemPosition;
        this.getLatestTimerItemPosition = getLatestTimerItemPosition;
        this.timerModelMapper = timerModelMapper;
        this.timerManagerData = new MutableLiveData<>();
        this.timerManagerStatus = new MutableLiveData<>();
        this.timerManagerPosition = new MutableLiveData<>();
    }

    /**
     * There is no explicit null check here; CompositeDisposable.add itself throws
     * NullPointerException on null.
     */
    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    /**
     * Must run on the main thread because of the setValue below, and does nothing when
     * timerManagerData is unset or its first element is null. The current model's lists are
     * changed in place, so the published Pair wraps the same TimerManagerModel instance.
     */
    public final void updateTimerModel(TimerModel timerModel, boolean selectedDefault) {
        TimerManagerModel timerManagerModel;
        TimerModel updatedTimer;
        Intrinsics.checkNotNullParameter(timerModel, "timerModel");
        Pair currentData = this.timerManagerData.getValue();
        if (currentData != null && (timerManagerModel = (TimerManagerModel) currentData.getFirst()) != null) {
            ArrayList<TimerModel> timerItems = timerManagerModel.timers;
            
            // find the element with the same id as timerModel in timerItems then replace it with timerModel
            updatedTimer = null;
            // Finds the first timer with timerModel's id, throwing on a null element. For example,
            // with timer ids 3, 5 and 8 and a timerModel id of 5, updatedTimer becomes the second
            // element.
            for (TimerModel element : timerItems) {
                Intrinsics.checkNotNullParameter(element, "it");
                Boolean sameId = Boolean.valueOf(element.id == timerModel.id);
                if (sameId) {
                    updatedTimer = element;
                    break;
                }
            }
            
            // The id must be present. Otherwise updatedTimer stays null, indexOf returns -1 and
            // ArrayList.set throws IndexOutOfBoundsException. In the example above, index 1 is
            // replaced.
            timerItems.set(CollectionsKt.indexOf(timerItems, updatedTimer), timerModel);
            // replace it in pendingTimers unless it is initialized, in which case add it to runningTimers
            
            if (!timerModel.initialized) {
                ArrayList<TimerModel> pendingTimers = timerManagerModel.newTimers;
                
                updatedTimer = null;
                // A timer not yet initialized must also appear in newTimers by id, or the set
                // below throws the same way. Its entry there is replaced at its current index.
                for (TimerModel element : pendingTimers) {
                    Intrinsics.checkNotNullParameter(element, "it");
                    Boolean sameId = Boolean.valueOf(element.id == timerModel.id);
                    if (sameId) {
                        updatedTimer = element;
                        break;
                    }
                }
                
                pendingTimers.set(CollectionsKt.indexOf(pendingTimers, updatedTimer), timerModel);
            } else {
                // An earlier update of the same timer is dropped first, so each timer is listed
                // once.
                CollectionsKt.removeAll(timerManagerModel.updatedTimers, listed -> listed.id == timerModel.id);
                // Appended at the end, so updatedTimers is ordered by each timer's latest edit.
                timerManagerModel.updatedTimers.add(timerModel);
            }
            
            // publish timerManagerModel together with selectedDefault
            Pair newData = new Pair<>(timerManagerModel, selectedDefault);
            // setValue notifies active observers synchronously, such as the fragment's
            // timerManagerData observer.
            timerManagerData.setValue(newData);
        }
    }
}

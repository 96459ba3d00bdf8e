/*
 * Drives the expanded timer-manager screen from use cases passed to the constructor.
 * expandTimerManager loads a manager with its items, maps each item, gathers them into a list and
 * zips that list with a second load of the same manager; the combined result goes to handler 1 on
 * the main thread. loadTimerManager builds a similar mapped Single for one manager but leaves
 * subscribing to the caller. The CompositeDisposable is public and is filled and cleared from
 * outside as well, by the fragment and its adapter.
 */
package com.welrara.oras.timer.view.expandedtimermanager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import timer.model.TimerManagerEntity;

import app.timer.rx.ExpandedTimerHandler;
import app.timer.rx.TimerManagerMapper;
import expandedtimer.TimerManagerResultMapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.Functions;

import mapper.TimerModelMapper;

import timer.TimerManagerModel;

import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.DeleteTimerManager;
import app.timer.usecase.GetTimerManagerTotalTime;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.GetTotalRunningTimerManager;
import app.timer.usecase.ResetTimer;
import app.timer.usecase.StartTimerItem;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.StopRunningTimer;
import app.timer.usecase.TimeUseCase;
import app.timer.usecase.TimerController;
import app.timer.usecase.TimerManagerStateHolder;
import app.timer.usecase.TimerManagerStateUseCase;
import app.timer.usecase.TimerServiceControl;
import app.timer.usecase.TogglePlayInSequence;

public final class ExpandedTimerViewModel extends ViewModel {
    public TimeUseCase computeTimeTimer;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public DeleteTimerManager deleteTimerManager;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public DeleteTimerItem deleteTimer;
    public StartTimerItem startTimer;
    public TimerController pauseTimer;
    public TimerManagerStateUseCase resumeTimer;
    public StopRunningTimer stopTimer;
    public TimerManagerStateHolder resetTimer;
    public ResetTimer stopAllTimer;
    public StartTimerUseCase playNextTimer;
    public TogglePlayInSequence togglePlayInSequence;
    public GetTimerManagerTotalTime getTotalTimeToRan;
    public TimerModelMapper timerModelMapper;
    /**
     * Created once in the constructor and never replaced; clear() from the fragment disposes its
     * contents but keeps it usable.
     */
    public final CompositeDisposable disposables;
    /**
     * Starts without a value, so observers receive nothing until something calls setValue or
     * postValue on it.
     */
    public MutableLiveData<TimerManagerModel> selectedTimerManager;

    public final Single<TimerManagerModel> loadTimerManager(TimerManagerModel timerManagerModel) {
        Intrinsics.checkNotNullParameter(timerManagerModel, "timerManagerModel");
        Single<TimerManagerEntity> timerManager = this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerManagerIdParams(timerManagerModel.id));
        // The manager entity is mapped by TimerManagerMapper 8, then passed through handlers 5 and
        // 6 in order, each able to swap in a new Single.
        Single computedTimerManager = timerManager.map(new TimerManagerMapper(this.timerModelMapper, 8)).flatMap(new ExpandedTimerHandler(this, 5)).flatMap(new ExpandedTimerHandler(this, 6));
        // The Single is returned unsubscribed and its disposable is not added to disposables, so
        // the subscriber must dispose it; work runs on io and the value is delivered on the main
        // thread.
        return computedTimerManager.map(new TimerManagerMapper(this.timerModelMapper, 9)).map(new TimerManagerResultMapper(timerManagerModel, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final void addDisposable(Disposable disposable) {
        // add() on an already disposed CompositeDisposable disposes the argument at once instead
        // of keeping it.
        this.disposables.add(disposable);
    }

    public final void expandTimerManager(int timerManagerId) {
        // flatMapObservable turns the loaded manager into an Observable of its timer items.
        Observable timerItems = this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerManagerIdParams(timerManagerId)).flatMapObservable(Functions.TIMER_ITEMS_OF_MANAGER);
        TimerModelMapper mapper = this.timerModelMapper;
        // toList waits for every item and emits an empty list when there are none; zipWith then
        // waits for a second fetch of the same manager and combines both through handler 0. An
        // error in either fetch fails the whole chain and, with the bare subscribe(), goes to
        // RxJavaPlugins.
        Disposable expandTimerManagerDisposable = timerItems.map(new TimerManagerMapper(mapper, 0)).map(Functions.OP_10).toList().zipWith(this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerManagerIdParams(timerManagerId)), new ExpandedTimerHandler(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new ExpandedTimerHandler(this, 1))
                .subscribe();
        // subscribe() never returns null; the check only guards the Kotlin non-null type.
        Intrinsics.checkNotNullExpressionValue(expandTimerManagerDisposable, "expandTimerManagerDisposable");
        // Added so that the fragment's onPause or onDestroy can cancel a load still in flight.
        this.addDisposable(expandTimerManagerDisposable);
    }

    public ExpandedTimerViewModel(TimeUseCase computeTimeTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, DeleteTimerManager deleteTimerManager, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl handleRunningTimerManagerCountChanges, DeleteTimerItem deleteTimer, StartTimerItem startTimer, TimerController pauseTimer, TimerManagerStateUseCase resumeTimer, StopRunningTimer stopTimer, TimerManagerStateHolder resetTimer, ResetTimer stopAllTimer, StartTimerUseCase playNextTimer, TogglePlayInSequence togglePlayInSequence, GetTimerManagerTotalTime getTotalTimeToRan, TimerModelMapper timerModelMapper) {
        this.computeTimeTimer = computeTimeTimer;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.deleteTimerManager = deleteTimerManager;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = handleRunningTimerManagerCountChanges;
        this.deleteTimer = deleteTimer;
        this.startTimer = startTimer;
        this.pauseTimer = pauseTimer;
        this.resumeTimer = resumeTimer;
        this.stopTimer = stopTimer;
        this.resetTimer = resetTimer;
        this.stopAllTimer = stopAllTimer;
        this.playNextTimer = playNextTimer;
        this.togglePlayInSequence = togglePlayInSequence;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.timerModelMapper = timerModelMapper;
        this.disposables = new CompositeDisposable();
        this.selectedTimerManager = new MutableLiveData<>();
    }
}

package com.welrara.oras.timer.view.expandedtimermanager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import timer.model.TimerManagerEntity;

import app.timer.rx.ExpandedTimerHandler;
import app.timer.rx.TimerManagerAction;
import expandedtimer.TimerManagerResultMapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.Functions;

import mapper.TimerModelMapper;

import timer.TimerManagerModel;

import app.timer.usecase.GetTimerItem;
import app.timer.usecase.GetTimerManager;
import app.timer.usecase.GetTimerManagerEntity;
import usecase.GetTimerManagerWithTimerItems;
import usecase.GetTotalRunningTimerManager;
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

/**
 * Holds the timer use cases for one expanded timer manager. Every subscription it starts goes into
 * disposables, which ExpandedTimerFragment clears.
 */
public final class ExpandedTimerViewModel extends b0_2 {
    public TimeUseCase computeTimeTimer;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public GetTimerManager deleteTimerManager;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public GetTimerItem deleteTimer;
    public StartTimerItem startTimer;
    public TimerController pauseTimer;
    public TimerManagerStateUseCase resumeTimer;
    public StopRunningTimer stopTimer;
    public TimerManagerStateHolder resetTimer;
    public ResetTimer stopAllTimer;
    public StartTimerUseCase playNextTimer;
    public TogglePlayInSequence togglePlayInSequence;
    public GetTimerManagerEntity getTotalTimeToRan;
    public TimerModelMapper timerModelMapper;
    public final CompositeDisposable disposables;
    public s_2<TimerManagerModel> selectedTimerManager;

    public final l_2<TimerManagerModel> loadTimerManager(TimerManagerModel timerManagerModel) {
        Intrinsics.checkNotNullParameter(timerManagerModel, "timerManagerModel");
        // Only timerManagerModel.id drives the lookup. The passed model itself is handed to
        // TimerManagerResultMapper at the end.
        l_2<TimerManagerEntity> timerManager = this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerIdParams(timerManagerModel.id));
        // Mapper step 8 runs first, then ExpandedTimerHandler 5 and 6 in that order, and mapper
        // step 9 after them.
        l_2 computedTimerManager = android.support.v4.media.a_2.l(this.timerModelMapper, 8, timerManager).c(new ExpandedTimerHandler(this, 5)).c(new ExpandedTimerHandler(this, 6));
        return android.support.v4.media.a_2.l(this.timerModelMapper, 9, computedTimerManager).g(new TimerManagerResultMapper(timerManagerModel, 0)).n(Schedulers.io()).h(AndroidSchedulers.mainThread());
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.b(disposable);
    }

    public final void expandTimerManager(int timerManagerId) {
        // The same id is fetched twice. One fetch yields the items, and the second is passed
        // alongside ExpandedTimerHandler(this, 0).
        h timerItems = this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerIdParams(timerManagerId)).e(Functions.TIMER_ITEMS_OF_MANAGER);
        TimerModelMapper mapper = this.timerModelMapper;
        Disposable expandTimerManagerDisposable = timerItems.l(new TimerManagerAction(mapper, 0)).l(Functions.TIMER_ITEM_TRANSFORM).t().p(this.getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerIdParams(timerManagerId)), new ExpandedTimerHandler(this, 0)).b(new ExpandedTimerHandler(this, 1))
                .k();
        Intrinsics.checkNotNullExpressionValue(expandTimerManagerDisposable, "expandTimerManagerDisposable");
        // Added to the shared disposables, so it ends whenever the fragment clears them.
        this.addDisposable(expandTimerManagerDisposable);
    }

    public ExpandedTimerViewModel(TimeUseCase computeTimeTimer, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, GetTimerManager deleteTimerManager, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl handleRunningTimerManagerCountChanges, GetTimerItem deleteTimer, StartTimerItem startTimer, TimerController pauseTimer, TimerManagerStateUseCase resumeTimer, StopRunningTimer stopTimer, TimerManagerStateHolder resetTimer, ResetTimer stopAllTimer, StartTimerUseCase playNextTimer, TogglePlayInSequence togglePlayInSequence, GetTimerManagerEntity getTotalTimeToRan, TimerModelMapper timerModelMapper) {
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
        // Created once and final, so every subscription across the view model's life shares this
        // one container.
        this.disposables = new CompositeDisposable();
        this.selectedTimerManager = new s_2<>();
    }
}

/*
 * Holds the timer use cases, a CompositeDisposable and the LiveData list of timer manager models
 * that TimerFragment reads and drives. The fragment subscribes to adapter streams in onResume and
 * hands each subscription to disposables through addDisposable. It clears that group again in
 * onPause and onDestroy. The loaded, mapped managers are published into timerModels by the
 * handlers built in the fragment. Because the fragment obtains this instance from the activity's
 * store, both fields outlive any single fragment view, and it is the fragment, not this class,
 * that resets them.
 */
package com.welrara.oras.timer.view.timer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import timer.TimerManagerModel;

import app.timer.rx.TimerManagerAction;
import app.timer.usecase.GetTimerManagerTotalTime;
import app.timer.usecase.GetTimerManagerRunningTime;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.DeleteTimerManager;
import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.GetTotalRunningTimerManager;
import app.timer.usecase.ReloadTimerManager;
import app.timer.usecase.ResetTimer;
import app.timer.usecase.StartTimerItem;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.StopRunningTimer;
import app.timer.usecase.TimeUseCase;
import app.timer.usecase.TimerController;
import app.timer.usecase.TimerManagerQuery;
import app.timer.usecase.TimerManagerStateHolder;
import app.timer.usecase.TimerManagerStateUseCase;
import app.timer.usecase.TimerServiceControl;
import app.timer.usecase.TogglePlayInSequence;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import mapper.TimerModelMapper;

import ui.timer.TimerRepositoryMapper;
import ui.timer.TimerViewModelMapper;

import io.reactivex.schedulers.Schedulers;
import app.timer.rx.TimerManagerMapper;

import java.util.List;

public final class TimerViewModel extends ViewModel {

    /**
     * Builds a Single that reloads one manager with its items by id and maps it back into a
     * TimerManagerModel. The execute call itself runs on the calling thread. The chain runs on the
     * io scheduler only when the Single is subscribed, so callers must observe on the main thread
     * before touching views.
     */
    public final Single<TimerManagerModel> computeTimerManagerTime(TimerManagerModel timerManagerModel) {
        // The two TimerViewModelMapper stages receive this view model, so they can use its other
        // use cases. The last map is given the caller's original model, so the result can combine
        // it with the freshly loaded data.
        return getTimerManagerWithTimerItems.execute(new GetTimerManagerWithTimerItems.TimerManagerIdParams(timerManagerModel.id)).map(new TimerManagerMapper(timerModelMapper, 29)).flatMap(new TimerViewModelMapper(this, 5)).flatMap(new TimerViewModelMapper(this, 6)).map(new TimerRepositoryMapper(timerModelMapper, 0)).map(new TimerManagerAction(timerManagerModel, 8)).subscribeOn(Schedulers.io());
    }

    public TimeUseCase computeTimeTimer;
    public GetTimerManagerRunningTime getAllTimerManager;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public DeleteTimerManager deleteTimerManager;
    public GetTotalRunningTimerManager getTotalRunningTimerManager;
    public TimerServiceControl handleRunningTimerManagerCountChanges;
    public ReloadTimerManager swapTimerManagerPosition;
    public DeleteTimerItem deleteTimer;
    public StartTimerItem startTimer;
    public TimerController pauseTimer;
    public TimerManagerStateUseCase resumeTimer;
    public StopRunningTimer stopTimer;
    public TimerManagerStateHolder resetTimer;
    public ResetTimer stopAllTimer;
    public StartTimerUseCase playNextTimer;
    public TogglePlayInSequence togglePlayInSequence;
    public GetTimerManagerTotalTime getTotalTimeToRun;
    public TimerManagerQuery checkTimerManagerModifiability;
    public TimerModelMapper timerModelMapper;
    /**
     * A single group for the whole life of this view model: the fragment and the adapter both add
     * to it, and clear empties it without making it unusable.
     */
    public final CompositeDisposable disposables;
    /**
     * Starts with no value; the fragment resets it to null whenever it clears the subscriptions.
     */
    public final MutableLiveData<List<TimerManagerModel>> timerModels;

    public TimerViewModel(TimeUseCase computeTimeTimer, GetTimerManagerRunningTime getAllTimerManager, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, DeleteTimerManager deleteTimerManager, GetTotalRunningTimerManager getTotalRunningTimerManager, TimerServiceControl handleRunningTimerManagerCountChanges, ReloadTimerManager swapTimerManagerPosition, DeleteTimerItem deleteTimer, StartTimerItem startTimer, TimerController pauseTimer, TimerManagerStateUseCase resumeTimer, StopRunningTimer stopTimer, TimerManagerStateHolder resetTimer, ResetTimer stopAllTimer, StartTimerUseCase playNextTimer, TogglePlayInSequence togglePlayInSequence, GetTimerManagerTotalTime getTotalTimeToRan, TimerManagerQuery checkTimerManagerModifiability, TimerModelMapper timerModelMapper) {
        super();
        this.computeTimeTimer = computeTimeTimer;
        this.getAllTimerManager = getAllTimerManager;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.deleteTimerManager = deleteTimerManager;
        this.getTotalRunningTimerManager = getTotalRunningTimerManager;
        this.handleRunningTimerManagerCountChanges = handleRunningTimerManagerCountChanges;
        this.swapTimerManagerPosition = swapTimerManagerPosition;
        this.deleteTimer = deleteTimer;
        this.startTimer = startTimer;
        this.pauseTimer = pauseTimer;
        this.resumeTimer = resumeTimer;
        this.stopTimer = stopTimer;
        this.resetTimer = resetTimer;
        this.stopAllTimer = stopAllTimer;
        this.playNextTimer = playNextTimer;
        this.togglePlayInSequence = togglePlayInSequence;
        this.getTotalTimeToRun = getTotalTimeToRan;
        this.checkTimerManagerModifiability = checkTimerManagerModifiability;
        this.timerModelMapper = timerModelMapper;
        // Created once here and never replaced, so every holder of this reference, including each
        // adapter, shares the same group.
        this.disposables = new CompositeDisposable();
        this.timerModels = new MutableLiveData<>();
    }

    /**
     * Adding to a CompositeDisposable that has been disposed would dispose the new member at once;
     * the code shown here only ever calls clear, so additions keep working across onPause and
     * onResume.
     */
    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}

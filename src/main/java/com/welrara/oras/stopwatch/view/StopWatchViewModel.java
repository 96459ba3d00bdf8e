/*
 * Drives the stopwatch screen from the model held in stopWatchLiveData. Each action converts that
 * model to an entity with stopWatchMapper and changes the entity's state and times. It then saves
 * the entity through the use case's updateStopWatch, maps the saved result back to a model and
 * delivers it on the main thread to StopwatchViewModelConsumer, with an index that differs per
 * action. togglePlayPause chooses the action through StateSwitchMap: START pauses, STOP calls
 * start(), and every other state resumes. Each action requires stopWatchLiveData to hold a value,
 * or requireNonNull throws.
 */
package com.welrara.oras.stopwatch.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.StopWatchFunction;

import stopwatch.data.StopwatchEntity;
import stopwatch.data.StopwatchState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import stopwatch.RepositoryMapper;
import stopwatch.StopwatchViewModelConsumer;

import interactor.ComputeTimeStopWatch;
import interactor.GetAllLap;
import interactor.GetStopWatch;
import interactor.PauseStopWatch;
import interactor.ResumeStopWatch;
import interactor.StartStopWatch;
import interactor.StopStopWatch;
import interactor.AddLap;
import interactor.UpdateStopWatch;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import mapper.StopWatchMapper;

import notification.StopWatchServiceInteractor;

import presentation.LapsModel;
import presentation.StopWatchModel;

public final class StopWatchViewModel extends ViewModel {

    /**
     * togglePlayPause adds its subscriptions here. A caller that invokes start() directly receives
     * the Disposable and must keep it itself.
     */
    public final CompositeDisposable disposables;
    public GetStopWatch getStopWatch;
    public StartStopWatch startStopWatch;
    public ResumeStopWatch resumeStopWatch;
    public ComputeTimeStopWatch computeTimeStopWatch;
    public PauseStopWatch pauseStopWatch;
    public StopStopWatch stopStopWatch;
    public GetAllLap getAllLap;
    public AddLap addLap;
    public final MutableLiveData<StopWatchModel> stopWatchLiveData;
    public final MutableLiveData<LapsModel> lapsLiveData;
    /**
     * Changed only through setPlayingState, which skips repeated values.
     */
    public final MutableLiveData<Boolean> playingState;
    public StopWatchServiceInteractor stopWatchServiceInteractor;
    public StopWatchMapper stopWatchMapper;

    public StopWatchViewModel(GetStopWatch getStopWatch, StartStopWatch startStopWatch, ResumeStopWatch resumeStopWatch, ComputeTimeStopWatch computeTimeStopWatch, PauseStopWatch pauseStopWatch, StopStopWatch stopStopWatch, GetAllLap getAllLap, AddLap addLap, StopWatchServiceInteractor stopWatchServiceInteractor, StopWatchMapper stopWatchMapper) {

        Intrinsics.checkNotNullParameter(getStopWatch, "getStopWatch");
        Intrinsics.checkNotNullParameter(startStopWatch, "startStopWatch");
        Intrinsics.checkNotNullParameter(resumeStopWatch, "resumeStopWatch");
        Intrinsics.checkNotNullParameter(computeTimeStopWatch, "computeTimeStopWatch");
        Intrinsics.checkNotNullParameter(pauseStopWatch, "pauseStopWatch");
        Intrinsics.checkNotNullParameter(stopStopWatch, "stopStopWatch");
        Intrinsics.checkNotNullParameter(getAllLap, "getAllLap");
        Intrinsics.checkNotNullParameter(addLap, "addLap");
        Intrinsics.checkNotNullParameter(stopWatchServiceInteractor, "stopWatchServiceInteractor");
        Intrinsics.checkNotNullParameter(stopWatchMapper, "stopWatchMapper");

        this.disposables = new CompositeDisposable();
        this.stopWatchLiveData = new MutableLiveData<>();
        this.lapsLiveData = new MutableLiveData<>();
        this.playingState = new MutableLiveData<>();
        this.getStopWatch = getStopWatch;
        this.startStopWatch = startStopWatch;
        this.resumeStopWatch = resumeStopWatch;
        this.computeTimeStopWatch = computeTimeStopWatch;
        this.pauseStopWatch = pauseStopWatch;
        this.stopStopWatch = stopStopWatch;
        this.getAllLap = getAllLap;
        this.addLap = addLap;
        this.stopWatchServiceInteractor = stopWatchServiceInteractor;
        this.stopWatchMapper = stopWatchMapper;
    }

    @Override
    public void onCleared() {
        // clear() disposes current subscriptions but, unlike dispose(), keeps the container
        // usable.
        disposables.clear();
    }

    public final Disposable start() {
        StartStopWatch usecase = startStopWatch;
        // Throws NullPointerException when no model has been set yet.
        StopwatchEntity stopWatch = stopWatchMapper.toEntity(Objects.requireNonNull(stopWatchLiveData.getValue()));
        stopWatch.setState(StopwatchState.START);
        // A positive timeStarted is kept, so restarting resumes from the original start. For
        // example, 5000 stays 5000, while 0 becomes the current time.
        stopWatch.setTimeStarted(stopWatch.getTimeStarted() > 0L ? stopWatch.timeStarted : usecase.timeProvider.currentTime());
        // The saved result passes through StopWatchFunction with index 23 before being mapped back
        // to a model. With ON_ERROR_MISSING, a failed save is reported as
        // OnErrorNotImplementedException to the RxJava global error handler.
        return usecase.updateStopWatch.execute(new UpdateStopWatch.Params(stopWatch))
                .map(new StopWatchFunction(usecase, stopWatch, 23))
                .map(new RepositoryMapper(stopWatchMapper, 4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopwatchViewModelConsumer(this, 4), Functions.ON_ERROR_MISSING);
    }

    public final void togglePlayPause() {
        Disposable disposable;

        // Stays null when no model has been set. That gives branch -1, which falls to the resume
        // path, where requireNonNull then throws.
        StopwatchState currentState = null;
        StopWatchModel current = stopWatchLiveData.getValue();
        if (current != null) {
            currentState = current.state;
        }
        // The lookup is by ordinal; the map is filled from the constants themselves, so it
        // follows any reordering of StopwatchState.
        int branch = currentState == null ? -1 : StateSwitchMap.STATE[currentState.ordinal()];
        if (branch == 1) { // pause the stopwatch
            PauseStopWatch usecase = pauseStopWatch;
            StopwatchEntity stopWatch = stopWatchMapper.toEntity(Objects.requireNonNull(stopWatchLiveData.getValue()));
            long now = usecase.timeProvider.currentTime();
            stopWatch.setState(StopwatchState.PAUSE);
            // Adds this running stretch to earlier ones. For example, timeStarted 10000, now 13000
            // and totalTimeRan 2000 give totalTimeRan 5000.
            stopWatch.accumulateTimeRan(now);
            // The consumer runs as a side effect in doOnSuccess, and subscribe() then discards the
            // emitted model.
            disposable = usecase.updateStopWatch.execute(new UpdateStopWatch.Params(stopWatch))
                    .map(new RepositoryMapper(stopWatchMapper, 2)).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new StopwatchViewModelConsumer(this, 2)).subscribe();
        } else if (branch == 2) {
            disposable = start();
        } else { // resume the stopwatch from now
            ResumeStopWatch usecase = resumeStopWatch;
            StopwatchEntity stopWatch = stopWatchMapper.toEntity(Objects.requireNonNull(stopWatchLiveData.getValue()));
            long now = usecase.timeProvider.currentTime();
            stopWatch.setState(StopwatchState.START);
            // Unlike start(), timeStarted is always reset to now. totalTimeRan is kept, so time
            // from before the pause still counts.
            stopWatch.setTimeStarted(now);
            disposable = usecase.updateStopWatch.execute(new UpdateStopWatch.Params(stopWatch))
                    .map(new RepositoryMapper(stopWatchMapper, 3)).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new StopwatchViewModelConsumer(this, 3)).subscribe();
        }

        Disposable togglePlayPauseDisposable = disposable;
        // Both branches that build a chain assign disposable, and start() returns one. The check
        // covers a null returned from the chain before it is added to the container.
        Intrinsics.checkNotNullExpressionValue(togglePlayPauseDisposable, "togglePlayPauseDisposable");
        addDisposable(togglePlayPauseDisposable);
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public final void setPlayingState(boolean playingState) {
        // Objects.equals compares against the boxed value, so an unset value (null) never matches.
        // For example, the first call with false posts false; a second call with false returns
        // here once that value has landed.
        if (Objects.equals(this.playingState.getValue(), playingState)) {
            return;
        }
        // postValue may be called from any thread, but the value is set later on the main thread.
        // Two quick calls can therefore both pass the check above before the first value is
        // applied.
        this.playingState.postValue(playingState);
    }

    // Branch numbers used by togglePlayPause, indexed by state ordinal
    public static final class StateSwitchMap {
        public static final int[] STATE;

        static {
            // The array is sized to the number of constants, so every ordinal is a valid index.
            // Entries left unset stay 0, which togglePlayPause treats as the resume branch.
            int[] mapping = new int[StopwatchState.values().length];
            // START selects the pause branch.
            mapping[StopwatchState.START.ordinal()] = 1;
            // STOP selects the start() branch.
            mapping[StopwatchState.STOP.ordinal()] = 2;
            STATE = mapping;
        }
    }
}

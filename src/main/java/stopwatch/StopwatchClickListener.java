/*
 * Handles clicks on the stopwatch screen's buttons by way of the fragment's view model. The kind
 * fixed at construction selects the action: toggle play and pause, start, stop and reset, or add a
 * lap. Reset and add-lap read the currently shown stopwatch and laps from live data, convert them
 * to entities, write through the repository on the io scheduler, and post results back through
 * StopwatchViewModelConsumer. Each resulting Disposable goes into the view model's disposables.
 */
package stopwatch;

import android.view.View;

import app.pomodoro.time.HourReach;
import app.timer.alarm.ResultCallable;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;
import com.welrara.oras.stopwatch.view.StopwatchFragment;

import interactor.StopStopWatch;
import interactor.AddLap;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stopwatch.data.LapEntity;
import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import stopwatch.data.StopwatchState;

import presentation.LapsModel;
import presentation.StopWatchModel;

import stopwatch.usecase.PairZipper;
import stopwatch.usecase.StopStopwatchFunction;
import stopwatch.usecase.StopwatchSource;

import timer.binding.StopwatchBinding;

// Click handler for the stopwatch buttons; the kind tells which action to run
public final class StopwatchClickListener implements View.OnClickListener {
    public final StopwatchFragment fragment;
    /**
     * Kinds 0 and 1 both toggle play and pause, 2 starts, 3 stops and resets, and any other value
     * adds a lap.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StopWatchViewModel viewModel = fragment.getViewModel();
                viewModel.togglePlayPause();
                StopwatchBinding binding = fragment.getBinding();
                // The control button is disabled right after the toggle request; nothing in this
                // listener enables it again.
                binding.controlButton.setEnabled(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StopWatchViewModel tapViewModel = fragment.getViewModel();
                tapViewModel.togglePlayPause();
                StopwatchBinding tapBinding = fragment.getBinding();
                tapBinding.controlButton.setEnabled(false);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Keeping the start subscription in the view model's disposables ties it to that
                // view model's lifetime.
                Disposable startDisposable = fragment.getViewModel().start();
                fragment.getViewModel().disposables.add(startDisposable);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StopWatchViewModel stopViewModel = fragment.getViewModel();
                StopStopWatch stopStopWatch = stopViewModel.stopStopWatch;
                // Both live data values must already hold a stopwatch and laps; checkNotNull
                // throws if either is still empty.
                StopWatchModel stopWatchModel = stopViewModel.stopWatchLiveData.getValue();
                Intrinsics.checkNotNull(stopWatchModel);
                StopwatchEntity resetStopWatch = stopViewModel.stopWatchMapper.toEntity(stopWatchModel);
                LapsModel lapsModel = stopViewModel.lapsLiveData.getValue();
                Intrinsics.checkNotNull(lapsModel);
                LapsEntity resetLaps = stopViewModel.stopWatchMapper.toLapsEntity(lapsModel);
                Objects.requireNonNull(stopStopWatch);
                // The entity is reset to zero times, below 24 hours and STOP state, and the laps
                // are emptied, before anything is saved.
                resetStopWatch.timeStarted = 0L;
                resetStopWatch.timeRan = 0L;
                resetStopWatch.totalTimeRan = 0L;
                resetStopWatch.hourReach = HourReach.BELOW_24_HOURS;
                resetStopWatch.state = StopwatchState.STOP;
                resetLaps.previousLap = 0L;
                resetLaps.laps = new ArrayList<>();
                StopwatchSource stopSource = stopStopWatch.source;
                Objects.requireNonNull(stopSource);
                Completable clearTask = stopSource.repository.clear();
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(clearTask);
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Clearing the repository and resetting the entities are both subscribed on
                // the io scheduler.
                CompletableSubscribeOn clearOnIo = new CompletableSubscribeOn(clearTask, scheduler);
                // Pairs the reset stopwatch and laps with PairZipper so both travel through the
                // save steps as one value.
                Single zipped = new SingleJust(resetStopWatch).zipWith(new SingleJust(resetLaps), PairZipper.INSTANCE);
                StopStopwatchFunction saveStopWatch = new StopStopwatchFunction(stopStopWatch, 0);
                SingleFlatMap saveTask = new SingleFlatMap<>(zipped, saveStopWatch);
                StopStopwatchFunction passPair = new StopStopwatchFunction(stopStopWatch, 1);
                Single saveOnIo = new SingleMap<>(saveTask, passPair).subscribeOn(scheduler);
                // The save is subscribed only after clearOnIo completes, so the repository is
                // cleared before the reset entities are saved. If the clear fails, the save does
                // not run.
                SingleDelayWithCompletable stopSingle = new SingleDelayWithCompletable<>(saveOnIo, clearOnIo);
                // Kind 6 falls to the consumer's default case, which casts the result to a
                // kotlin.Pair of StopwatchEntity and LapsEntity and posts both.
                StopwatchViewModelConsumer showReset = new StopwatchViewModelConsumer(stopViewModel, 6);
                Disposable stopStopWatchDisposable = new SingleDoOnSuccess<>(stopSingle, showReset).subscribe();
                Intrinsics.checkNotNullExpressionValue(stopStopWatchDisposable, "stopStopWatchDisposable");
                stopViewModel.disposables.add(stopStopWatchDisposable);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StopWatchViewModel lapViewModel = fragment.getViewModel();
                AddLap addLap = lapViewModel.addLap;
                StopWatchModel shownStopWatch = lapViewModel.stopWatchLiveData.getValue();
                Intrinsics.checkNotNull(shownStopWatch);
                StopwatchEntity stopWatch = lapViewModel.stopWatchMapper.toEntity(shownStopWatch);
                LapsModel shownLaps = lapViewModel.lapsLiveData.getValue();
                Intrinsics.checkNotNull(shownLaps);
                LapsEntity laps = lapViewModel.stopWatchMapper.toLapsEntity(shownLaps);
                AddLap.Params params = new AddLap.Params(stopWatch, laps);
                Objects.requireNonNull(addLap);
                // totalTimeRan is read after accumulateTimeRan has been given the current time
                // from the time provider, so the new lap uses whatever that call updated.
                stopWatch.accumulateTimeRan(addLap.timeProvider.now());
                long totalTimeRan = stopWatch.totalTimeRan;
                // The lap index and name come from the list size before the add. With two laps
                // stored, the new lap gets index 2 and the name "lap 2".
                StringBuilder sb = new StringBuilder();
                sb.append("lap ");
                sb.append(laps.laps.size());
                String lapName = sb.toString();
                LapEntity lapEntity = new LapEntity(laps.laps.size(), lapName, totalTimeRan, laps.previousLap);
                List<LapEntity> lapList = laps.laps;
                lapList.add(lapEntity);
                // Storing the new lap's currentLap as previousLap makes the next lap's difference
                // start from here. The adapter shows currentLap minus previousLap, so 90000 after
                // 60000 shows 30000.
                laps.previousLap = lapEntity.currentLap;
                Completable insertTask = addLap.repository.insertLap(lapEntity);
                ResultCallable resultCallable = new ResultCallable(params, 1);
                Objects.requireNonNull(insertTask);
                // The insert runs on the io scheduler. Its emitted value must be a LapsEntity,
                // since RepositoryMapper kind 5 casts to it before consumer kind 5 posts the laps
                // model.
                Single lapSingle = new CompletableToSingle<>(insertTask, resultCallable, null).subscribeOn(Schedulers.io());
                RepositoryMapper toLapsModel = new RepositoryMapper(lapViewModel.stopWatchMapper, 5);
                StopwatchViewModelConsumer showLaps = new StopwatchViewModelConsumer(lapViewModel, 5);
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver lapObserver = new ConsumerSingleObserver<>(showLaps, onError);
                Objects.requireNonNull(lapObserver, "observer is null");
                lapSingle.map(toLapsModel).subscribe(lapObserver);
                // The observer itself is the Disposable, so adding it lets the view model dispose
                // the lap subscription.
                lapViewModel.disposables.add(lapObserver);
                return;
        }
    }

    public StopwatchClickListener(StopwatchFragment stopwatchFragment, int kind) {
        super();
        this.kind = kind;
        fragment = stopwatchFragment;
    }
}

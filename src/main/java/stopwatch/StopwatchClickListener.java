package stopwatch;

import android.view.View;

import app.pomodoro.time.HourReach;
import app.timer.alarm.ResultCallable;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;
import com.welrara.oras.stopwatch.view.StopwatchFragment;

import interactor.StopStopWatch;
import interactor.TimerUseCase;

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
import mapper.StopWatchMapper;

import presentation.LapsModel;
import presentation.StopWatchModel;

import stopwatch.usecase.PairZipper;
import stopwatch.usecase.StopStopwatchFunction;
import stopwatch.usecase.StopwatchSource;

import timer.binding.StopwatchBinding;

// Click handler for the stopwatch buttons; the kind tells which action to run
public final class StopwatchClickListener implements View.OnClickListener {
    public final StopwatchFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 toggle play and pause, 2 starts, 3 stops and resets, and any other kind
        // adds a lap.
        switch (this.kind) {
            case 0:
                StopwatchFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StopWatchViewModel viewModel = this$0.getViewModel();
                viewModel.togglePlayPause();
                StopwatchBinding binding = (StopwatchBinding) this$0.getBinding();
                // The button is disabled right after toggling, and nothing in this listener
                // enables it again.
                binding.controlButton.setEnabled(false);
                return;
            case 1:
                StopwatchFragment this$02 = fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                StopWatchViewModel viewModel2 = this$02.getViewModel();
                viewModel2.togglePlayPause();
                StopwatchBinding binding2 = (StopwatchBinding) this$02.getBinding();
                binding2.controlButton.setEnabled(false);
                return;
            case 2:
                StopwatchFragment this$03 = fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Disposable start = this$03.getViewModel().start();
                // The start subscription is kept in the view model's disposables.
                this$03.getViewModel().disposables.add(start);
                return;
            case 3:
                StopwatchFragment this$04 = fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                StopWatchViewModel viewModel3 = this$04.getViewModel();
                StopStopWatch stopStopWatch = viewModel3.stopStopWatch;
                StopWatchMapper repository = viewModel3.stopWatchMapper;
                // Stop needs both live data values to be present, since they are mapped without a
                // null branch.
                Object d = viewModel3.stopWatchLiveData.getValue();
                Intrinsics.checkNotNull(d);
                StopwatchEntity mapFromModel = repository.toEntity((StopWatchModel) d);
                StopWatchMapper repository2 = viewModel3.stopWatchMapper;
                Object d2 = viewModel3.lapsLiveData.getValue();
                Intrinsics.checkNotNull(d2);
                LapsEntity mapFromModel2 = repository2.toLapsEntity((LapsModel) d2);
                Objects.requireNonNull(stopStopWatch);
                // The reset state zeroes all times, marks the run below 24 hours, sets STOP,
                // empties the laps and zeroes previousLap.
                mapFromModel.timeStarted = 0L;
                mapFromModel.timeRan = 0L;
                mapFromModel.totalTimeRan = 0L;
                mapFromModel.hourReach = HourReach.BELOW_24_HOURS;
                mapFromModel.state = StopwatchState.STOP;
                mapFromModel2.previousLap = 0L;
                mapFromModel2.laps = new ArrayList<>();
                StopwatchSource stopSource = stopStopWatch.source;
                Objects.requireNonNull(stopSource);
                Completable clearTask = stopSource.repository.clear();
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(clearTask);
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Clearing the repository and resetting the entities are both subscribed on
                // the io scheduler.
                CompletableSubscribeOn observableSubscribeOn = new CompletableSubscribeOn(clearTask, scheduler);
                Single zipped = new SingleJust(mapFromModel).zipWith(new SingleJust(mapFromModel2), PairZipper.INSTANCE);
                StopStopwatchFunction onSuccess = new StopStopwatchFunction(stopStopWatch, 0);
                SingleFlatMap resetTask = new SingleFlatMap<>(zipped, onSuccess);
                StopStopwatchFunction mapper = new StopStopwatchFunction(stopStopWatch, 1);
                Single singleSubscribeOn = new SingleMap<>(resetTask, mapper).subscribeOn(scheduler);
                SingleDelayWithCompletable stopSingle = new SingleDelayWithCompletable<>(singleSubscribeOn, observableSubscribeOn);
                // Kind 6 falls to the default branch, which maps the resulting pair back into both
                // live data values.
                StopwatchViewModelConsumer onSuccess2 = new StopwatchViewModelConsumer(viewModel3, 6);
                Disposable stopStopWatchDisposable = new SingleDoOnSuccess<>(stopSingle, onSuccess2).subscribe();
                Intrinsics.checkNotNullExpressionValue(stopStopWatchDisposable, "stopStopWatchDisposable");
                viewModel3.disposables.add(stopStopWatchDisposable);
                return;
            default:
                StopwatchFragment this$05 = fragment;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                StopWatchViewModel viewModel5 = this$05.getViewModel();
                TimerUseCase addLap = viewModel5.addLap;
                StopWatchMapper repository5 = viewModel5.stopWatchMapper;
                Object d3 = viewModel5.stopWatchLiveData.getValue();
                Intrinsics.checkNotNull(d3);
                StopwatchEntity mapFromModel3 = repository5.toEntity((StopWatchModel) d3);
                StopWatchMapper repository6 = viewModel5.stopWatchMapper;
                Object d4 = viewModel5.lapsLiveData.getValue();
                Intrinsics.checkNotNull(d4);
                LapsEntity mapFromModel4 = repository6.toLapsEntity((LapsModel) d4);
                TimerUseCase.TimerUseCaseParams params = new TimerUseCase.TimerUseCaseParams(mapFromModel3, mapFromModel4);
                Objects.requireNonNull(addLap);
                // Time is accumulated to now before totalTimeRan is read, so the lap records the
                // moment of the click.
                mapFromModel3.accumulateTimeRan(addLap.timeProvider.now());
                long totalTimeRan = mapFromModel3.totalTimeRan;
                StringBuilder sb = new StringBuilder();
                sb.append("lap ");
                // The name uses the lap count before adding, so the first lap is "lap 0". With 2
                // laps stored, the new one is "lap 2" at index 2.
                sb.append(mapFromModel4.laps.size());
                String str2 = sb.toString();
                LapEntity lapEntity = new LapEntity(mapFromModel4.laps.size(), str2, totalTimeRan, mapFromModel4.previousLap);
                List<LapEntity> list = mapFromModel4.laps;
                list.add(lapEntity);
                // previousLap moves to this lap's time, so the next split is the difference. For
                // example, laps at 40000 and 65000 give a split of 25000.
                mapFromModel4.previousLap = lapEntity.currentLap;
                Completable actionTask = addLap.repository.insertLap(lapEntity);
                ResultCallable resultCallable = new ResultCallable(params, 1);
                Objects.requireNonNull(actionTask);
                Single lapSingle = new CompletableToSingle<>(actionTask, resultCallable, null).subscribeOn(Schedulers.io());
                StopWatchMapper repository7 = viewModel5.stopWatchMapper;
                // The mapper and consumer both use kind 5, which expects laps.
                RepositoryMapper repositoryMapper = new RepositoryMapper(repository7, 5);
                StopwatchViewModelConsumer doOnSuccess = new StopwatchViewModelConsumer(viewModel5, 5);
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver lambdaSingleObserver = new ConsumerSingleObserver<>(doOnSuccess, onError);
                Objects.requireNonNull(lambdaSingleObserver, "observer is null");
                lapSingle.map(repositoryMapper).subscribe(lambdaSingleObserver);
                // The observer is kept in the view model's disposables.
                viewModel5.disposables.add(lambdaSingleObserver);
                return;
        }
    }

    public StopwatchClickListener(StopwatchFragment stopwatchFragment, int i) {
        super();
        this.kind = i;
        fragment = stopwatchFragment;
    }
}

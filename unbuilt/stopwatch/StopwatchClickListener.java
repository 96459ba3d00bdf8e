package stopwatch;

import android.view.View;

import app.pomodoro.time.HourReach;
import app.timer.alarm.ResultCallable;

import com.welrara.oras.stopwatch.view.StopWatchViewModel;
import com.welrara.oras.stopwatch.view.StopwatchFragment;

import i4.k_2;
import i4.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stopwatch.data.LapEntity;
import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import stopwatch.data.StopwatchState;
import stopwatch.mapper.StopwatchMapper;
import stopwatch.model.LapsModel;
import stopwatch.model.StopwatchModel;
import stopwatch.usecase.PairZipper;
import stopwatch.usecase.StopStopwatchFunction;
import stopwatch.usecase.StopStopwatchUseCase;
import stopwatch.usecase.StopwatchSource;
import stopwatch.usecase.TimerUseCase;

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
                l5.d.d(this$0, "this$0");
                StopWatchViewModel viewModel = this$0.getViewModel();
                viewModel.togglePlayPause();
                StopwatchBinding binding = (StopwatchBinding) this$0.getBinding();
                // The button is disabled right after toggling, and nothing in this listener
                // enables it again.
                binding.controlButton.setEnabled(false);
                return;
            case 1:
                StopwatchFragment this$02 = fragment;
                l5.d.d(this$02, "this$0");
                StopWatchViewModel viewModel2 = this$02.getViewModel();
                viewModel2.togglePlayPause();
                StopwatchBinding binding2 = (StopwatchBinding) this$02.getBinding();
                binding2.controlButton.setEnabled(false);
                return;
            case 2:
                StopwatchFragment this$03 = fragment;
                l5.d.d(this$03, "this$0");
                k4.b_2 start = this$03.getViewModel().start();
                // The start subscription is kept in the view model's disposables.
                this$03.getViewModel().disposables.b(start);
                return;
            case 3:
                StopwatchFragment this$04 = fragment;
                l5.d.d(this$04, "this$0");
                StopWatchViewModel viewModel3 = this$04.getViewModel();
                StopStopwatchUseCase stopStopWatch = viewModel3.stopStopWatch;
                StopwatchMapper repository = viewModel3.stopWatchMapper;
                // Stop needs both live data values to be present, since they are mapped without a
                // null branch.
                Object d = viewModel3.stopWatchLiveData.d();
                l5.d.b(d);
                StopwatchEntity mapFromModel = repository.toStopwatchEntity((StopwatchModel) d);
                StopwatchMapper repository2 = viewModel3.stopWatchMapper;
                Object d2 = viewModel3.lapsLiveData.d();
                l5.d.b(d2);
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
                i4.a_2 clearTask = stopSource.repository.clear();
                k_2 scheduler = b5.a_2.b;
                Objects.requireNonNull(clearTask);
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Clearing the repository and resetting the entities are both subscribed on
                // scheduler b5.a_2.b.
                r4.f_2 observableSubscribeOn = new r4.f_2(clearTask, scheduler);
                i4.l_2 zipped = new v4.f_2(mapFromModel, 2).p(new v4.f_2(mapFromModel2, 2), PairZipper.INSTANCE);
                StopStopwatchFunction onSuccess = new StopStopwatchFunction(stopStopWatch, 0);
                v4.g_2 resetTask = new v4.g_2<>(zipped, onSuccess);
                StopStopwatchFunction mapper = new StopStopwatchFunction(stopStopWatch, 1);
                i4.l_2 singleSubscribeOn = new v4.i_2<>(resetTask, mapper).n(scheduler);
                v4.c_2 stopSingle = new v4.c_2<>(singleSubscribeOn, observableSubscribeOn);
                // Kind 6 falls to the default branch, which maps the resulting pair back into both
                // live data values.
                StopwatchViewModelConsumer onSuccess2 = new StopwatchViewModelConsumer(viewModel3, 6);
                k4.b_2 stopStopWatchDisposable = new v4.e_2<>(stopSingle, onSuccess2).k();
                l5.d.c(stopStopWatchDisposable, "stopStopWatchDisposable");
                viewModel3.disposables.b(stopStopWatchDisposable);
                return;
            default:
                StopwatchFragment this$05 = fragment;
                l5.d.d(this$05, "this$0");
                StopWatchViewModel viewModel5 = this$05.getViewModel();
                TimerUseCase addLap = viewModel5.addLap;
                StopwatchMapper repository5 = viewModel5.stopWatchMapper;
                Object d3 = viewModel5.stopWatchLiveData.d();
                l5.d.b(d3);
                StopwatchEntity mapFromModel3 = repository5.toStopwatchEntity((StopwatchModel) d3);
                StopwatchMapper repository6 = viewModel5.stopWatchMapper;
                Object d4 = viewModel5.lapsLiveData.d();
                l5.d.b(d4);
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
                i4.a_2 actionTask = addLap.repository.insertLap(lapEntity);
                ResultCallable resultCallable = new ResultCallable(params, 1);
                Objects.requireNonNull(actionTask);
                p_2 lapSingle = new r4.h<>(actionTask, resultCallable, null).n(b5.a_2.b);
                StopwatchMapper repository7 = viewModel5.stopWatchMapper;
                // The mapper and consumer both use kind 5, which expects laps.
                RepositoryMapper repositoryMapper = new RepositoryMapper(repository7, 5);
                StopwatchViewModelConsumer doOnSuccess = new StopwatchViewModelConsumer(viewModel5, 5);
                m4.c_2 onError = o4.a_2.d;
                q4.e_2 lambdaSingleObserver = new q4.e_2<>(doOnSuccess, onError);
                Objects.requireNonNull(lambdaSingleObserver, "observer is null");
                try {
                    // A NullPointerException is rethrown as is. Any other throwable goes to v.d.O
                    // and is then rethrown wrapped in a NullPointerException with the original as
                    // its cause.
                    lapSingle.a(new v4.i_2.a_2<>(lambdaSingleObserver, repositoryMapper));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable throwable) {
                    v.d.O(throwable);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(throwable);
                    throw npe;
                }
                // The observer is kept in the view model's disposables.
                viewModel5.disposables.b(lambdaSingleObserver);
                return;
        }
    }

    public StopwatchClickListener(StopwatchFragment stopwatchFragment, int i) {
        super();
        this.kind = i;
        fragment = stopwatchFragment;
    }
}

/*
 * Drives the stopwatch screen from its view model: it loads the stored stopwatch and laps, shows
 * each new stopwatch state, and keeps the time text fresh with a self-rescheduling runnable on the
 * main thread. Each state change resets the ticker, sets the buttons and starts or stops the
 * stopwatch service to match, while the laps list goes to the adapter's differ. The ticker is
 * cancelled when the view is destroyed.
 */
package com.welrara.oras.stopwatch.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrara.oras.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

import presentation.StopWatchModel;

import stopwatch.BaseHiltFragment;
import stopwatch.RepositoryMapper;
import stopwatch.StopwatchClickListener;
import stopwatch.StopwatchLapAdapter;
import stopwatch.StopwatchViewModelConsumer;

import timer.binding.StopwatchBinding;

/**
 * The stopwatch screen: shows the running time and the laps, and wires the buttons to
 * StopwatchClickListener (0 play/pause, 1 play/pause by tapping the time, 2 start, 3 stop, 4 lap).
 */
public final class StopwatchFragment extends BaseHiltFragment<StopwatchBinding> {
    /**
     * Set lazily by getViewModel; read it through that method, since this field stays null until
     * the first call.
     */
    public StopWatchViewModel viewModel;
    public final StopwatchLapAdapter lapAdapter = new StopwatchLapAdapter();
    /**
     * Bound to the main looper so the ticker updates views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Shows the current time, and again every 50 ms while the stopwatch runs
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            StopWatchModel stopWatch = getViewModel().stopWatchLiveData.getValue();
            // Before the stopwatch is loaded there is nothing to show, and the ticker does not
            // reschedule itself.
            if (stopWatch == null) {
                return;
            }
            getBinding().textViewTime.setText(stopWatch.formatClock(getViewModel().computeTimeStopWatch.execute(stopWatch)));
            if (stopWatch.isRunning()) {
                // A paused or stopped stopwatch is drawn once; only a running one keeps ticking.
                handler.postDelayed(this, 50);
            }
        }
    };

    public StopWatchViewModel getViewModel() {
        // Scoped to this fragment; the factory comes from the fragment component
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(StopWatchViewModel.class);
        }
        return viewModel;
    }

    @Override
    public StopwatchBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return StopwatchBinding.inflate(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        StopWatchViewModel viewModel = getViewModel();
        StopwatchBinding binding = getBinding();
        binding.recyclerViewLaps.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerViewLaps.setAdapter(lapAdapter);
        binding.controlButton.setOnClickListener(new StopwatchClickListener(this, 0));
        binding.textViewTime.setOnClickListener(new StopwatchClickListener(this, 1));
        binding.startButton.setOnClickListener(new StopwatchClickListener(this, 2));
        binding.stopButton.setOnClickListener(new StopwatchClickListener(this, 3));
        binding.lapButton.setOnClickListener(new StopwatchClickListener(this, 4));
        // Observers are tied to the view lifecycle, so they stop with the view rather than with
        // the fragment.
        viewModel.stopWatchLiveData.observe(getViewLifecycleOwner(), this::showStopWatch);
        // A fresh ArrayList is submitted because AsyncListDiffer ignores a list that is the same
        // instance as its current one.
        viewModel.lapsLiveData.observe(getViewLifecycleOwner(), laps -> lapAdapter.differ.submitList(new ArrayList<>(laps.laps)));
        // Loads the stored stopwatch and laps
        viewModel.addDisposable(viewModel.getStopWatch.execute(new Object())
                .map(new RepositoryMapper(viewModel.stopWatchMapper, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopwatchViewModelConsumer(viewModel, 0), Functions.ON_ERROR_MISSING));
        // Both loads are kept by the view model through addDisposable and deliver their results on
        // the main thread.
        viewModel.addDisposable(viewModel.getAllLap.execute(new Object())
                .map(new RepositoryMapper(viewModel.stopWatchMapper, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopwatchViewModelConsumer(viewModel, 1), Functions.ON_ERROR_MISSING));
    }

    public void showStopWatch(StopWatchModel stopWatch) {
        StopwatchBinding binding = getBinding();
        boolean running = stopWatch.isRunning();
        // The click listener disables the button until the new state arrives
        binding.controlButton.setEnabled(true);
        binding.controlButton.setText(running ? R.string.stopwatch_pause : R.string.stopwatch_resume);
        binding.lapButton.setEnabled(running);
        getViewModel().setPlayingState(running);
        // Removing the pending tick first keeps a single 50 ms chain; without it every state
        // change would start another loop.
        handler.removeCallbacks(ticker);
        ticker.run();
        // The stopwatch service follows the shown state: started while running, stopped otherwise.
        if (running) {
            getViewModel().stopWatchServiceInteractor.start();
        } else {
            getViewModel().stopWatchServiceInteractor.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before the view goes, since the ticker writes to the binding's
        // text view.
        handler.removeCallbacks(ticker);
        super.onDestroyView();
    }
}

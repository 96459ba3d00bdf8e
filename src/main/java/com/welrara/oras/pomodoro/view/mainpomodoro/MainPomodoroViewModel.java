/*
 * Holds what the main pomodoro screen needs: the use case and mapper the fragment uses to load
 * managers, the pomodoros LiveData it observes, and a CompositeDisposable where it registers its
 * subscriptions. onCleared clears that set when the owning store is cleared.
 */
package com.welrara.oras.pomodoro.view.mainpomodoro;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import pomodoro.mapper.PomodoroMapper;

import model.PomodoroManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import usecase.PomodoroDataUseCases;

public final class MainPomodoroViewModel extends ViewModel {
    public PomodoroDataUseCases getAllPomodoroManager;
    public PomodoroMapper pomodoroModelMapper;

    /**
     * Cleared rather than disposed, both here and in the fragment, so new subscriptions can still
     * be added after each clear.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // LiveData
    public final MutableLiveData<List<PomodoroManager>> pomodoros;

    @Override
    public void onCleared() {
        super.onCleared();

        disposables.clear();
    }

    public MainPomodoroViewModel(
            PomodoroDataUseCases getAllPomodoroManager,
            PomodoroMapper pomodoroModelMapper
    ) {
        super();

        // A null argument is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(getAllPomodoroManager, "getAllPomodoroManager");
        Intrinsics.checkNotNullParameter(pomodoroModelMapper, "pomodoroModelMapper");

        this.getAllPomodoroManager = getAllPomodoroManager;
        this.pomodoroModelMapper = pomodoroModelMapper;

        disposables = new io.reactivex.disposables.CompositeDisposable();

        // livedata
        this.pomodoros = new MutableLiveData();
    }

}

/*
 * Holds the state of the expanded pomodoro screen: the use cases, mapper and service interactor
 * given to the constructor, three LiveData values the fragment observes, and one
 * CompositeDisposable. That container collects the subscriptions made here and in the fragment.
 * loadPomodoroManager fetches a manager on the io scheduler and hands it to a callback on the main
 * thread. The container is cleared in onCleared and also by the fragment's onDestroy.
 */
package com.welrara.oras.pomodoro.view.expandendpomodoro;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import interactor.PomodoroServiceInteractor;

import model.PomodoroItem;
import model.PomodoroManager;

import pairing.PomodoroManagerDispatcher;
import pairing.PomodoroViewModelCallback;

import pomodoro.mapper.PomodoroMapper;

import usecase.GetPomodoroManagerWithPomoItems;
import usecase.PausePomodoro;
import usecase.PlayPomodoro;
import usecase.PomodoroControls;
import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroUseCaseBundle;
import usecase.StartPomodoroUseCase;

public final class ExpandedPomodoroViewModel extends ViewModel {
    /**
     * Holds a PomodoroManager, not a list of items. It starts null, and the fragment sets it back
     * to null in onDestroy, while buildStopPomodoro requires it non-null.
     */
    public final MutableLiveData<PomodoroManager> pomodoroItemsLiveData;
    public final MutableLiveData<Integer> pomodoroCountLiveData;
    public final MutableLiveData<PomodoroItem> pomodoroStatusLiveData;
    /**
     * Final and created once. clear() disposes every entry but, unlike dispose(), leaves the
     * container open to new ones.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    public PomodoroNotificationUseCase computeTimePomodoro;
    public PlayPomodoro playPomodoro;
    public PausePomodoro pausePomodoro;
    public StartPomodoroUseCase resumePomodoro;
    public PomodoroUseCaseBundle stopPomodoro;
    public PomodoroControls playNextPomodoro;
    public PomodoroMapper pomodoroMapper;
    public PomodoroServiceInteractor pomodoroServiceInteractor;

    @Override
    public void onCleared() {
        // Runs when the owning ViewModelStore is cleared, which is the activity's store when the
        // fragment's providers are used.
        this.disposables.clear();
    }

    public final void loadPomodoroManager(final Integer managerId) {
        // A null id, as when the fragment has no arguments, skips loading and leaves the LiveData
        // untouched.
        if (managerId == null) {
            return;
        }
        // Each call adds one more entry to the container. The manager is fetched and mapped on the
        // io scheduler, then delivered on the main thread to PomodoroViewModelCallback. An error
        // goes through ON_ERROR_MISSING to RxJava's global handler.
        this.addDisposable(this.getPomodoroManagerWithPomoItems.getPomodoroManager(new GetPomodoroManagerWithPomoItems.PomodoroIdRequest(managerId)).map(new PomodoroManagerDispatcher(this.pomodoroMapper, 5)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PomodoroViewModelCallback(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING));
    }

    public ExpandedPomodoroViewModel(final GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, final PomodoroNotificationUseCase computeTimePomodoro, final PlayPomodoro playPomodoro, final PausePomodoro pausePomodoro, final StartPomodoroUseCase resumePomodoro, final PomodoroUseCaseBundle stopPomodoro, final PomodoroControls playNextPomodoro, final PomodoroMapper pomodoroMapper, final PomodoroServiceInteractor pomodoroServiceInteractor) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(computeTimePomodoro, "computeTimePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playPomodoro, "playPomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "pausePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resumePomodoro, "resumePomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stopPomodoro, "stopPomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playNextPomodoro, "playNextPomodoro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroMapper, "pomodoroMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroServiceInteractor, "pomodoroServiceInteractor");
        // Every dependency is null-checked with its own name before any field is assigned.
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.computeTimePomodoro = computeTimePomodoro;
        this.playPomodoro = playPomodoro;
        this.pausePomodoro = pausePomodoro;
        this.resumePomodoro = resumePomodoro;
        this.stopPomodoro = stopPomodoro;
        this.playNextPomodoro = playNextPomodoro;
        this.pomodoroMapper = pomodoroMapper;
        this.pomodoroServiceInteractor = pomodoroServiceInteractor;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.pomodoroItemsLiveData = new MutableLiveData<PomodoroManager>();
        this.pomodoroCountLiveData = new MutableLiveData<Integer>();
        this.pomodoroStatusLiveData = new MutableLiveData<PomodoroItem>();
    }

    /**
     * Every subscription added here shares the disposables container, so one clear() call reaches all
     * of them.
     */
    public final void addDisposable(final io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }
}

package com.welrara.oras.pomodoro.view.expandendpomodoro;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import interactor.PomodoroServiceInteractor;

import model.PomodoroItem;
import model.PomodoroManager;

import pairing.PomodoroViewModelCallback;

import pomodoro.mapper.PomodoroMapper;

import usecase.GetPomodoroManagerWithPomoItems;
import usecase.PausePomodoro;
import usecase.PlayPomodoro;
import usecase.PomodoroControls;
import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroUseCaseBundle;
import usecase.StartPomodoroUseCase;

/**
 * Holds the state of the expanded screen. pomodoroItemsLiveData carries the PomodoroManager
 * itself, not a list.
 */
public final class ExpandedPomodoroViewModel extends b0_2 {
    public final s_2<PomodoroManager> pomodoroItemsLiveData;
    public final s_2<Integer> pomodoroCountLiveData;
    public final s_2<PomodoroItem> pomodoroStatusLiveData;
    public final k4.a_2 disposables;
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
    public void a() {
        this.disposables.c();
    }

    /**
     * A null id is ignored. Otherwise the load is subscribed and added to disposables, and its
     * result goes to PomodoroViewModelCallback 0.
     */
    public final void loadPomodoroManager(final Integer n) {
        if (n == null) {
            return;
        }
        this.addDisposable(android.support.v4.media.a_2.k(this.pomodoroMapper, 0, this.getPomodoroManagerWithPomoItems.getPomodoroManager(new GetPomodoroManagerWithPomoItems.PomodoroIdRequest(n))).n(b5.a_2.b).l(new PomodoroViewModelCallback(this, 0), o4.a_2.d));
    }

    public ExpandedPomodoroViewModel(final GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, final PomodoroNotificationUseCase computeTimePomodoro, final PlayPomodoro playPomodoro, final PausePomodoro pausePomodoro, final StartPomodoroUseCase resumePomodoro, final PomodoroUseCaseBundle stopPomodoro, final PomodoroControls playNextPomodoro, final PomodoroMapper pomodoroMapper, final PomodoroServiceInteractor pomodoroServiceInteractor) {
        super();
        l5.d.d((Object)getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        l5.d.d((Object)computeTimePomodoro, "computeTimePomodoro");
        l5.d.d((Object)playPomodoro, "playPomodoro");
        l5.d.d((Object)pausePomodoro, "pausePomodoro");
        l5.d.d((Object)resumePomodoro, "resumePomodoro");
        l5.d.d((Object)stopPomodoro, "stopPomodoro");
        l5.d.d((Object)playNextPomodoro, "playNextPomodoro");
        l5.d.d((Object)pomodoroMapper, "pomodoroMapper");
        l5.d.d((Object)pomodoroServiceInteractor, "pomodoroServiceInteractor");
        // Every dependency is passed to l5.d.d with its own name before any field is assigned.
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.computeTimePomodoro = computeTimePomodoro;
        this.playPomodoro = playPomodoro;
        this.pausePomodoro = pausePomodoro;
        this.resumePomodoro = resumePomodoro;
        this.stopPomodoro = stopPomodoro;
        this.playNextPomodoro = playNextPomodoro;
        this.pomodoroMapper = pomodoroMapper;
        this.pomodoroServiceInteractor = pomodoroServiceInteractor;
        this.disposables = new k4.a_2(0);
        // The holders start empty. buildStopPomodoro reads pomodoroItemsLiveData and needs a
        // manager in it first.
        this.pomodoroItemsLiveData = new s_2<PomodoroManager>();
        this.pomodoroCountLiveData = new s_2<Integer>();
        this.pomodoroStatusLiveData = new s_2<PomodoroItem>();
    }

    /**
     * Every subscription added here shares the disposables container, so one c() call reaches all
     * of them.
     */
    public final void addDisposable(final k4.b_2 disposable) {
        this.disposables.b(disposable);
    }
}

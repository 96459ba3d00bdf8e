package usecase;

import android.support.v4.media.ViewModel;

import pomodoro.PomodoroRepository;

/**
 * Reads the most recently saved pomodoro manager.
 */
public final class GetLatestPomodoro extends ViewModel {
    public PomodoroRepository repository;

    public GetLatestPomodoro(PomodoroRepository repository) {
        this.repository = repository;
    }
}

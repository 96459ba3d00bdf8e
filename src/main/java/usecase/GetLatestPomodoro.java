package usecase;

import pomodoro.PomodoroRepository;

/**
 * Reads the most recently saved pomodoro manager.
 */
public final class GetLatestPomodoro extends UseCase {
    /**
     * The repository that the latest manager is read from.
     */
    public PomodoroRepository repository;

    public GetLatestPomodoro(PomodoroRepository repository) {
        this.repository = repository;
    }
}

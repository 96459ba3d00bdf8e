package interactor;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopWatchRepository;
import stopwatch.data.StopwatchEntity;

import time.TimeRepository;

/** Adds a lap; the click listener runs the steps with these collaborators. */
public final class TimerUseCase {
    public final TimeRepository timeProvider;
    public final StopWatchRepository repository;

    public TimerUseCase(TimeRepository timeProvider, StopWatchRepository repository) {
        this.timeProvider = timeProvider;
        this.repository = repository;
    }

    public static final class TimerUseCaseParams {
        public final StopwatchEntity stopWatch;
        public final LapsEntity value;

        public TimerUseCaseParams(StopwatchEntity stopWatch, LapsEntity value) {
            this.stopWatch = stopWatch;
            this.value = value;
        }
    }
}

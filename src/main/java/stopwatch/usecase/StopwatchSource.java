package stopwatch.usecase;

import stopwatch.data.StopWatchRepository;

/** Clears the stored laps through the repository. */
public final class StopwatchSource {
    /**
     * The class holds nothing but this repository.
     */
    public final StopWatchRepository repository;

    public StopwatchSource(StopWatchRepository repository) {
        this.repository = repository;
    }
}

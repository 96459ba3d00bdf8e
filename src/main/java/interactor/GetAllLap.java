package interactor;

import io.reactivex.Single;

import java.util.ArrayList;

import stopwatch.data.LapsEntity;
import stopwatch.data.StopWatchRepository;

/** Loads the laps; previousLap is the time of the last lap, or 0 without laps. */
public final class GetAllLap {
    public final StopWatchRepository stopWatchRepository;

    public GetAllLap(StopWatchRepository stopWatchRepository) {
        this.stopWatchRepository = stopWatchRepository;
    }

    public Single<LapsEntity> execute(Object ignored) {
        // previousLap comes from the last element, in the order the repository returns: laps 1000,
        // 2500 give 2500.
        return stopWatchRepository.getLaps()
                .map(laps -> new LapsEntity(laps.isEmpty() ? 0L : laps.get(laps.size() - 1).currentLap, new ArrayList<>(laps)));
    }
}

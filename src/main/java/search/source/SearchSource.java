package search.source;

import io.reactivex.Single;

import java.util.List;

import stopwatch.data.LapEntity;
import stopwatch.data.StopwatchEntity;
import io.reactivex.Completable;

/**
 * Source of stopwatch search data. Each call returns a Completable or a Single, not a plain value.
 */
public interface SearchSource {

  Completable observeUpdates();

  Single<StopwatchEntity> fetchPage(int index);

  Single<Integer> countResults(StopwatchEntity stopwatch);

  Completable observeItem(LapEntity item);

  Single<List<LapEntity>> loadHistory();
}

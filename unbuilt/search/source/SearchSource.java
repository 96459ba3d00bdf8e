package search.source;

import i4.l_2;

import java.util.List;

import stopwatch.data.LapEntity;
import stopwatch.data.StopwatchEntity;
import i4.a_2;

/**
 * Source of stopwatch search data. Each call returns an a_2 or l_2 from i4, not a plain value.
 */
public interface SearchSource {

  a_2 observeUpdates();

  l_2<StopwatchEntity> fetchPage(int index);

  l_2<Integer> countResults(StopwatchEntity stopwatch);

  a_2 observeItem(LapEntity item);

  l_2<List<LapEntity>> loadHistory();
}

/*
 * Copies stopwatch and lap data between domain entities and screen models field by field, building
 * new objects and lists each time.
 */
package mapper;

import java.util.ArrayList;

import presentation.LapsModel;
import presentation.StopWatchModel;

import stopwatch.data.LapEntity;
import stopwatch.data.LapsEntity;
import stopwatch.data.StopwatchEntity;
import stopwatch.model.LapModel;

/** Maps the stopwatch and its laps between the domain entities and the screen models. */
public final class StopWatchMapper {

    public StopwatchEntity toEntity(StopWatchModel model) {
        // Fields pass in the same order in both directions.
        return new StopwatchEntity(model.id, model.timeStarted, model.timeRan, model.totalTimeRan, model.hourReach, model.state, model.createdAt, model.updatedAt);
    }

    public StopWatchModel toStopwatchModel(StopwatchEntity entity) {
        return new StopWatchModel(entity.id, entity.timeStarted, entity.timeRan, entity.totalTimeRan, entity.hourReach, entity.state, entity.createdAt, entity.updatedAt);
    }

    public LapsEntity toLapsEntity(LapsModel model) {
        ArrayList<LapEntity> laps = new ArrayList<>();
        for (LapModel lap : model.laps) {
            // Each lap's fourth value, previousLap on the model and lapDifferenceFromPrevious on
            // the entity, is copied unchanged both ways.
            laps.add(new LapEntity(lap.id, lap.name, lap.currentLap, lap.previousLap));
        }
        // The overall previousLap travels alongside the list; with no laps the list is empty.
        return new LapsEntity(model.previousLap, laps);
    }

    public LapsModel toLapsModel(LapsEntity entity) {
        ArrayList<LapModel> laps = new ArrayList<>();
        for (LapEntity lap : entity.laps) {
            laps.add(new LapModel(lap.id, lap.name, lap.currentLap, lap.lapDifferenceFromPrevious));
        }
        return new LapsModel(entity.previousLap, laps);
    }
}

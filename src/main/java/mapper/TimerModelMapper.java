/*
 * Translates timer and timer manager rows into the models the screens use and back, one field at a
 * time. Manager conversions call the single-timer conversions for each timer, keeping list order,
 * and fill in or drop the view-only fields.
 */
package mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

/**
 * Converts timer and timer manager rows to the models the screens show and back, field by field.
 * View-only fields (view holder position and type) get their defaults.
 */
public final class TimerModelMapper {

    // View holder type of a plain timer item card (TimerAdapter type 1).
    public static final int TIMER_ITEM_TYPE = 1;

    /**
     * The empty injected constructor lets the dependency injector create the mapper.
     */
    @Inject
    public TimerModelMapper() {
    }

    public final TimerModel toTimerModel(TimerEntity entity) {
        // The 0 is the view holder position default, and each timer gets the plain item card type.
        return new TimerModel(entity.id, entity.timerManagerId, entity.color, entity.position, 0, entity.timeToRan,
                entity.timeToEnd, entity.timeStarted, entity.timeRan, entity.name, entity.timerModifiability,
                entity.state, entity.hourReach, TIMER_ITEM_TYPE, entity.createdAt, entity.updatedAt);
    }

    public final TimerEntity toTimerEntity(TimerModel model) {
        return new TimerEntity(model.id, model.timerManagerId, model.color, model.position, model.timeToRan,
                model.timeToEnd, model.timeStarted, model.timeRan, model.name, model.timerModifiability, model.state,
                model.hourReach, model.createdAt, model.updatedAt);
    }

    /**
     * Sized to the input and filled in order; an empty input gives an empty list.
     */
    public final ArrayList<TimerModel> toTimerModels(List<TimerEntity> entities) {
        ArrayList<TimerModel> models = new ArrayList<>(entities.size());
        for (TimerEntity entity : entities) {
            models.add(toTimerModel(entity));
        }
        return models;
    }

    public final TimerManagerModel toTimerManagerModel(TimerManagerEntity entity) {
        // A null timer list becomes an empty one, so the model always gets a list.
        ArrayList<TimerEntity> timers = entity.timers != null ? entity.timers : new ArrayList<>();
        // The 0 and 1 are defaults for view-only fields, as with single timers.
        return new TimerManagerModel(entity.id, entity.currentIndexOfRunningTimer, 0, entity.position,
                entity.playInSequenceTimeStarted, entity.playInSequenceTimeToEnd, entity.totalTimeToRan, entity.name,
                entity.playInSequence, entity.state, entity.timerModifiability, toTimerModels(timers), 1,
                entity.createdAt, entity.updatedAt);
    }

    public final TimerManagerEntity toTimerManagerEntity(TimerManagerModel model) {
        // model.timers must not be null here, unlike on the entity side; view-only fields are
        // dropped on the way back.
        ArrayList<TimerEntity> timers = new ArrayList<>(model.timers.size());
        for (TimerModel timer : model.timers) {
            timers.add(toTimerEntity(timer));
        }
        return new TimerManagerEntity(model.id, model.currentIndexOfRunningTimer, model.position,
                model.playInSequenceTimeStarted, model.playInSequenceTimeToEnd, model.totalTimeToRan, model.name,
                model.playInSequence, model.state, model.timerModifiability, timers, model.createAt, model.updatedAt);
    }
}

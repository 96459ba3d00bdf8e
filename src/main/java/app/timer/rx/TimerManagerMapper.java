/*
 * Converts between timer entities and models through the held TimerModelMapper, with kind choosing
 * the conversion. Kinds 0, 1, 2, 4 to 7, 16, 21, 22 and 24 to 26 map one TimerEntity to a
 * TimerModel; kind 3, the listed manager kinds and any unlisted kind map one TimerManagerEntity to
 * a TimerManagerModel. Kind 11 maps a TimerModel back to an entity, and kind 18 maps a whole list
 * of manager entities. Many kinds share a conversion, so different values can select identical
 * behaviour.
 */
package app.timer.rx;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import mapper.TimerModelMapper;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps timer values through {@link TimerModelMapper}; {@code kind} selects the mapping.
 */
public final class TimerManagerMapper implements Function {

    /**
     * Fixed at construction; an input whose type does not match the chosen branch fails with
     * ClassCastException.
     */
    public final int kind;

    public final TimerModelMapper mapper;

    public TimerManagerMapper(TimerModelMapper mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object it) {
        switch(kind) {
            case 0:
                return mapper.toTimerModel((TimerEntity)it);
            case 1:
                return mapper.toTimerModel((TimerEntity)it);
            case 2:
                return mapper.toTimerModel((TimerEntity)it);
            case 4:
                return mapper.toTimerModel((TimerEntity)it);
            case 5:
                return mapper.toTimerModel((TimerEntity)it);
            case 6:
                return mapper.toTimerModel((TimerEntity)it);
            case 7:
                return mapper.toTimerModel((TimerEntity)it);
            case 16:
                return mapper.toTimerModel((TimerEntity)it);
            case 21:
                return mapper.toTimerModel((TimerEntity)it);
            case 22:
                return mapper.toTimerModel((TimerEntity)it);
            case 24:
                return mapper.toTimerModel((TimerEntity)it);
            case 25:
                return mapper.toTimerModel((TimerEntity)it);
            case 26:
                return mapper.toTimerModel((TimerEntity)it);
            default:
            // Unlisted kinds, such as 29 or a negative value, take this manager mapping, so they
            // expect a TimerManagerEntity input.
            case 3:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 8:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 9:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 10:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 12:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 13:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 14:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 15:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 17:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 19:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 20:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 23:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 27:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 28:
                return mapper.toTimerManagerModel((TimerManagerEntity)it);
            case 11:
                return mapper.toTimerEntity((TimerModel)it);
            case 18: {
                // The input must be a List; only its elements are read and the list itself is not
                // changed.
                Iterable<TimerManagerEntity> timerManagerEntities = (List<TimerManagerEntity>)it;
                // For a collection, collectionSizeOrDefault gives its size, so the result list is
                // sized exactly; an empty input yields an empty list.
                ArrayList<TimerManagerModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timerManagerEntities, 10));
                for (TimerManagerEntity timerManagerEntity : timerManagerEntities) {
                    // Order is kept: the model at index i comes from the entity at index i.
                    list.add(mapper.toTimerManagerModel(timerManagerEntity));
                }
                return list;
            }
        }
    }
}

package pairing;

import java.util.ArrayList;
import java.util.List;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import io.reactivex.functions.Function;

import pomodoro.mapper.PomodoroMapper;

/**
 * Lambdas that map domain entities to UI models, merged into one class (kinds 5 to 12): a
 * manager, an item, or a list of either (kind 6 managers, kind 10 the swapped items).
 */
public final class PomodoroManagerDispatcher implements Function {
    public final PomodoroMapper mapper;
    public final int kind;

    public PomodoroManagerDispatcher(PomodoroMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // Lists map element by element through apply, and an empty list gives an empty list.
        if (it instanceof List) {
            List<Object> models = new ArrayList<>();
            for (Object entity : (List<?>) it) {
                models.add(apply(entity));
            }
            return models;
        }
        // Anything that is not a PomodoroRequest is cast to a manager; any other type throws
        // ClassCastException.
        if (it instanceof PomodoroRequest) {
            return mapper.toModel((PomodoroRequest) it);
        }
        return mapper.toManagerModel((PomodoroUpdateRequest) it);
    }
}

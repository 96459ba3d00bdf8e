package pairing;

import java.util.ArrayList;
import java.util.List;

import entity.PomodoroUpdateRequest;

import io.reactivex.functions.Function;

import pomodoro.mapper.PomodoroMapper;

/**
 * Lambdas that map manager entities to UI models, merged into one class; kind 6 maps a list,
 * every other kind (5, 7 to 12) one manager.
 */
public final class PomodoroManagerDispatcher implements Function<Object, Object> {
    public final PomodoroMapper mapper;
    public final int kind;

    public PomodoroManagerDispatcher(PomodoroMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 6: {
                List<Object> managers = new ArrayList<>();
                for (Object entity : (List<?>) it) {
                    managers.add(mapper.toManagerModel((PomodoroUpdateRequest) entity));
                }
                return managers;
            }
            default:
                return mapper.toManagerModel((PomodoroUpdateRequest) it);
        }
    }
}

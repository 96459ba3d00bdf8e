package pomodoro.manager.ui;

import java.util.ArrayList;
import java.util.List;

import entity.PomodoroRequest;

import io.reactivex.functions.Function;

import model.PomodoroItem;
import model.PomodoroManager;

import pomodoro.mapper.PomodoroMapper;

/**
 * The edited manager's pending item changes as entities, for flattenAsObservable: 1 the added items
 * to insert, 2 the items to delete, 3 the saved items to update. The emitted value is ignored.
 */
public final class ManagerItemMapper implements Function {
    public final PomodoroManager manager;
    public final int kind;

    public ManagerItemMapper(PomodoroManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // Any kind other than 1 or 2 reads pomodorosToUpdate.
        List<PomodoroItem> items = kind == 1 ? manager.pomodorosToInsert
                : kind == 2 ? manager.pomodorosToDelete : manager.pomodorosToUpdate;
        PomodoroMapper mapper = new PomodoroMapper();
        ArrayList<PomodoroRequest> entities = new ArrayList<>();
        for (PomodoroItem item : items) {
            PomodoroRequest entity = mapper.toEntity(item);
            // Each entity takes the manager's current id, overwriting the item's own, so
            // manager.id must hold the saved id before this runs.
            entity.pomodoroManagerId = manager.id;
            entities.add(entity);
        }
        return entities;
    }
}

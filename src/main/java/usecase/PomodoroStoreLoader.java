package usecase;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import io.reactivex.functions.Function;

/**
 * Steps of saving a new manager, merged into one class: 0 reads the inserted manager back by its
 * new id; 1 gives it its id as position (a new manager goes last) and stores that; 2 inserts one of
 * its items and emits the item with its new id.
 */
public final class PomodoroStoreLoader implements Function {
    /**
     * Supplies the repository and clock for every kind.
     */
    public final SavePomodoroManager owner;
    public final int kind;

    public PomodoroStoreLoader(SavePomodoroManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // Any kind other than 0 or 1 runs the item insert.
        switch (kind) {
            case 0:
                // The inserted id arrives as a Long and is narrowed to int for the lookup.
                return owner.repository.getPomodoroManagerById(((Long) it).intValue());
            case 1: {
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) it;
                // Taking the id as position puts a new manager after those saved before it, as
                // long as ids grow with each insert.
                manager.position = manager.id;
                // The update count is dropped; the same mutated manager is emitted.
                return owner.repository.update(manager).map(count -> manager);
            }
            default: {
                PomodoroRequest item = (PomodoroRequest) it;
                item.createdAt = owner.clock.now();
                // One clock read for both stamps, so they are always equal.
                item.updatedAt = item.createdAt;
                return owner.repository.insertPomodoro(item).map(id -> {
                    item.id = id.intValue();
                    return item;
                }).toObservable();
            }
        }
    }
}

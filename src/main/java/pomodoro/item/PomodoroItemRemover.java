package pomodoro.item;

import kotlin.jvm.functions.Function1;

import model.PomodoroItem;

/**
 * removeIf-style filter: true for the target item (same instance or same saved id).
 */
public final class PomodoroItemRemover implements Function1<PomodoroItem, Boolean> {
    public final PomodoroItem target;

    public PomodoroItemRemover(PomodoroItem target) {
        this.target = target;
    }

    @Override
    public Boolean invoke(PomodoroItem it) {
        // Unsaved items (id -1) match only by identity, so one new item never removes another.
        return it == target || (it.id != -1 && it.id == target.id);
    }
}

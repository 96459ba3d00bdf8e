package pomodoro.manager.ui;

import io.reactivex.functions.Function;

import model.PomodoroManager;

/**
 * Ends the manager delete chain with the deleted manager itself.
 */
public final class PomodoroManagerResult implements Function {
    public final PomodoroManager manager;
    public final int kind;

    public PomodoroManagerResult(PomodoroManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // Ignores the upstream value, such as a row count, and always yields the stored manager.
        return manager;
    }
}

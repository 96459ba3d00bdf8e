package shared;

import java.util.ArrayList;

import entity.PomodoroUpdateRequest;

import io.reactivex.functions.Function;

import timer.model.TimerState;

/**
 * LATEST_MAPPER: a failed read of the latest manager gives an empty manager (id -1).
 * ITEMS_MAPPER: a manager to its items, for flattenAsObservable.
 */
public final class SharedFunctions {
    /**
     * Ignores its input; each call builds a new request with its own empty pomodoros list.
     */
    public static final Function LATEST_MAPPER =
            it -> new PomodoroUpdateRequest(-1, 0, "", 0, 0, TimerState.STOP, new ArrayList<>(), 0L, 0L, 0L);

    /**
     * Anything but a PomodoroUpdateRequest fails with ClassCastException; the list is returned
     * itself, not copied.
     */
    public static final Function ITEMS_MAPPER = it -> ((PomodoroUpdateRequest) it).pomodoros;

    private SharedFunctions() {
    }
}

package expandedtimer;

import io.reactivex.functions.Function;

import timer.TimerManagerModel;

/**
 * Hands a freshly loaded manager's timers to the manager the caller already holds.
 */
public final class TimerManagerResultMapper implements Function {
    public final TimerManagerModel timerManagerModel;
    /**
     * Stored, but apply does the same thing for every kind.
     */
    public final int kind;

    public TimerManagerResultMapper(TimerManagerModel timerManagerModel, int kind) {
        this.timerManagerModel = timerManagerModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // kind 0: copy the loaded timers into the held manager and pass it on
        TimerManagerModel loaded = (TimerManagerModel) value;
        // The held manager is changed in place, so every holder of it sees the new timers.
        timerManagerModel.setTimers(loaded.timers);
        return timerManagerModel;
    }
}

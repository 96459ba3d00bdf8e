package time;

import android.os.SystemClock;

/**
 * The clock that timers, pomodoros and the stopwatch read: milliseconds since boot, which keep
 * counting while the device sleeps.
 */
public class TimeRepository {
    /**
     * Not wall-clock time: the count restarts at boot, so stored values compare only within one
     * boot.
     */
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Aliases of now() return the same clock.
     */
    public long currentTime() {
        return now();
    }

    public long getCurrentTime() {
        return now();
    }
}

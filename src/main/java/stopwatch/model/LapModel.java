package stopwatch.model;

import app.pomodoro.time.TimeSpan;

/** One lap row: its name, the total time at the lap and the total time at the lap before. */
public final class LapModel extends TimeSpan {
    public final int id;
    public final String name;
    public final long currentLap;
    public final long previousLap;

    public LapModel(int id, String name, long currentLap, long previousLap) {
        this.id = id;
        this.name = name;
        this.currentLap = currentLap;
        this.previousLap = previousLap;
    }

    /**
     * Formats whatever time is passed, not this lap's own; pass currentLap or previousLap.
     */
    public String formatTime(long time) {
        return formatClock(time);
    }
}

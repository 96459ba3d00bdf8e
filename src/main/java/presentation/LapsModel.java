package presentation;

import java.util.List;

import stopwatch.model.LapModel;

/** The laps as the screen shows them, with the time of the last lap. */
public final class LapsModel {
    public long previousLap;
    public List<LapModel> laps;

    /**
     * The list itself is kept, not copied, so later changes to it show here.
     */
    public LapsModel(long previousLap, List<LapModel> laps) {
        this.previousLap = previousLap;
        this.laps = laps;
    }
}

package stopwatch;

import androidx.recyclerview.widget.m_2;

import stopwatch.model.LapModel;

public final class LapDiffCallback extends m_2.d {
    @Override
    public boolean a(Object oldItem, Object newItem) {
        LapModel oldItem1 = (LapModel) oldItem;
        LapModel newItem1 = (LapModel) newItem;
        // a matches on currentLap and name.
        return oldItem1.currentLap == newItem1.currentLap && l5.d.a(oldItem1.name, newItem1.name);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        LapModel oldItem1 = (LapModel) oldItem;
        LapModel newItem1 = (LapModel) newItem;
        // b also needs the same previousLap, so a changed previous lap makes the row count as
        // different.
        return oldItem1.currentLap == newItem1.currentLap && oldItem1.previousLap == newItem1.previousLap
                && l5.d.a(oldItem1.name, newItem1.name);
    }
}

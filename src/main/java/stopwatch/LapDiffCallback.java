package stopwatch;

import androidx.recyclerview.widget.DiffUtil;

import stopwatch.model.LapModel;

public final class LapDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        LapModel oldLap = (LapModel) oldItem;
        LapModel newLap = (LapModel) newItem;
        // areItemsTheSame matches on currentLap and name.
        return oldLap.currentLap == newLap.currentLap && kotlin.jvm.internal.Intrinsics.areEqual(oldLap.name, newLap.name);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        LapModel oldLap = (LapModel) oldItem;
        LapModel newLap = (LapModel) newItem;
        // areContentsTheSame also needs the same previousLap, so a changed previous lap makes the
        // row count as different.
        return oldLap.currentLap == newLap.currentLap && oldLap.previousLap == newLap.previousLap
                && kotlin.jvm.internal.Intrinsics.areEqual(oldLap.name, newLap.name);
    }
}

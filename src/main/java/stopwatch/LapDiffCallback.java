package stopwatch;

import androidx.recyclerview.widget.DiffUtil;

import stopwatch.model.LapModel;

public final class LapDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        LapModel oldItem1 = (LapModel) oldItem;
        LapModel newItem1 = (LapModel) newItem;
        // a matches on currentLap and name.
        return oldItem1.currentLap == newItem1.currentLap && kotlin.jvm.internal.Intrinsics.areEqual(oldItem1.name, newItem1.name);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        LapModel oldItem1 = (LapModel) oldItem;
        LapModel newItem1 = (LapModel) newItem;
        // b also needs the same previousLap, so a changed previous lap makes the row count as
        // different.
        return oldItem1.currentLap == newItem1.currentLap && oldItem1.previousLap == newItem1.previousLap
                && kotlin.jvm.internal.Intrinsics.areEqual(oldItem1.name, newItem1.name);
    }
}

package ui.timer;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always reports that a view holder can be reused, so change animations run on the same holder.
 */
public final class AlwaysReuseItemAnimator extends androidx.recyclerview.widget.g_2 {
    @Override
    public boolean o(
        final RecyclerView.b0_2 viewHolder
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return true;
    }
}

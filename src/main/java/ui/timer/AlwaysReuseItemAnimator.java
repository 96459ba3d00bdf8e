/*
 * Item animator that answers true for every holder, so change animations rebind and animate the
 * existing ViewHolder instead of a separate replacement one.
 */
package ui.timer;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysReuseItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public boolean canReuseUpdatedViewHolder(
        final RecyclerView.ViewHolder viewHolder
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return true;
    }
}

/*
 * Drag-only touch callback for the timer list. Swipe directions are zero, so onSwiped does
 * nothing, and long-press dragging is off, so a drag starts only when other code calls startDrag
 * on the ItemTouchHelper. Each move publishes the two affected items, swaps them in the adapter's
 * list and notifies the adapter.
 */
package ui.timer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerFragment;

import kotlin.Pair;

import app.decor.TimerManagerAdapter;

import java.util.Collections;

import timer.TimerManagerModel;

public final class TimerDragCallback extends ItemTouchHelper.SimpleCallback {
    public final TimerFragment fragment;

    public TimerDragCallback(
        final TimerFragment fragment,
        final int dragDirs
    ) {
        super(dragDirs, 0);

        this.fragment = fragment;
    }

    @Override
    public void onSwiped(
        final RecyclerView.ViewHolder viewHolder,
        final int direction
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public boolean onMove(
        final RecyclerView recyclerView,
        final RecyclerView.ViewHolder fromViewHolder,
        final RecyclerView.ViewHolder targetViewHolder
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // The adapter is read from the fragment on every move; if it is still unset, the Kotlin
        // helper throws naming timerManagerAdapter.
        final TimerManagerAdapter adapter = this.fragment.timerManagerAdapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }

        final int fromPosition = fromViewHolder.getAdapterPosition();
        final int toPosition = targetViewHolder.getAdapterPosition();

        // The pair is built before the swap, so subscribers receive the item at from and the item
        // at to in the old order; e.g. moving 0 to 1 publishes (A, B) and the list becomes [B, A].
        final Pair<TimerManagerModel, TimerManagerModel> swapItems = new Pair<>(
            adapter.timerManagers.get(fromPosition),
            adapter.timerManagers.get(toPosition)
        );

        adapter.timerManagerMovedPublisher.onNext(swapItems);

        Collections.swap(
            adapter.timerManagers,
            fromPosition,
            toPosition
        );

        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}

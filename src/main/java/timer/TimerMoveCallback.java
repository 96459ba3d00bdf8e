/*
 * Lets timer rows be dragged up or down within the model's adapter. Long-press dragging is off, so
 * a drag has to be started explicitly through the helper, and swiping does nothing. onMove
 * publishes the pair being swapped, swaps the two entries in the adapter's list and notifies the
 * move. Moves where either holder is a CardTimerHolder are refused.
 */
package timer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.TimerAdapter;
import app.timer.ui.CardTimerHolder;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class TimerMoveCallback extends ItemTouchHelper.SimpleCallback {
    public final TimerManagerModel model;

    public TimerMoveCallback(TimerManagerModel model, int dragDirs) {
        super(dragDirs, 0);
        this.model = model;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (!(source instanceof CardTimerHolder) && !(target instanceof CardTimerHolder)) {
            TimerAdapter adapter = this.model.getTimerItemAdapter();
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            // The pair is published before the swap, so it holds the item at from first and the
            // item at to second.
            adapter.rangePublisher.onNext(new Pair<>(adapter.timers.get(from), adapter.timers.get(to)));
            Collections.swap(adapter.timers, from, to);
            adapter.notifyItemMoved(from, to);
            return true;
        } else {
            return false;
        }
    }
}

package timer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.TimerAdapter;
import app.timer.ui.CardTimerHolder;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import tuples.Pair;

/**
 * Drag-to-reorder only; swipe directions are 0.
 */
public final class TimerMoveCallback extends ItemTouchHelper.SimpleCallback {
    public final TimerManagerModel model;

    public TimerMoveCallback(TimerManagerModel model, int dragDirs) {
        super(dragDirs, 0);
        this.model = model;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void j(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Allows the move only when neither holder is a CardTimerHolder.
        if (!(source instanceof CardTimerHolder) && !(target instanceof CardTimerHolder)) {
            TimerAdapter adapter = this.model.getTimerItemAdapter();
            int from = source.e();
            int to = target.e();
            // Emitted before the swap, so the pair holds the items in their pre-move order.
            adapter.swapEvents.emit(new Pair<>(adapter.items.get(from), adapter.items.get(to)));
            Collections.swap(adapter.items, from, to);
            adapter.a.c(from, to);
            return true;
        } else {
            return false;
        }
    }
}

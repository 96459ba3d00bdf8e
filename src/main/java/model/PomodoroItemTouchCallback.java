package model;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import kotlin.Pair;

import pomodoro.adapter.PomodoroAdapter;
import pomodoro.item.PomodoroItemAdapter;

/**
 * Drag reordering of the manager list or of a manager's items: a move swaps the two rows and
 * emits the pair of swapped models on the adapter's swap subject. Drags start from the handle
 * (ItemTouchHelper.startDrag), not by long press; swipes do nothing.
 */
public final class PomodoroItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final PomodoroAdapter pomodoroAdapter;
    public final PomodoroItemAdapter pomodoroItemAdapter;

    public PomodoroItemTouchCallback(PomodoroAdapter pomodoroAdapter, int dragDirs) {
        // Swipe directions are 0, so ItemTouchHelper never swipes a row here.
        super(dragDirs, 0);
        this.pomodoroAdapter = pomodoroAdapter;
        // Exactly one adapter is set. onMove checks pomodoroAdapter for null to pick between them.
        this.pomodoroItemAdapter = null;
    }

    public PomodoroItemTouchCallback(PomodoroItemAdapter pomodoroItemAdapter, int dragDirs) {
        super(dragDirs, 0);
        this.pomodoroAdapter = null;
        this.pomodoroItemAdapter = pomodoroItemAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        if (pomodoroAdapter != null) {
            // The pair is emitted before the swap. First is the dragged model, from fromPosition,
            // and second the one it displaces.
            pomodoroAdapter.swaps.onNext(new Pair<>(pomodoroAdapter.items.get(fromPosition), pomodoroAdapter.items.get(toPosition)));
            Collections.swap(pomodoroAdapter.items, fromPosition, toPosition);
            // notifyItemMoved keeps the dragged view attached; a full refresh would cancel the
            // drag.
            pomodoroAdapter.notifyItemMoved(fromPosition, toPosition);
        } else {
            pomodoroItemAdapter.swaps.onNext(new Pair<>(pomodoroItemAdapter.items.get(fromPosition), pomodoroItemAdapter.items.get(toPosition)));
            Collections.swap(pomodoroItemAdapter.items, fromPosition, toPosition);
            pomodoroItemAdapter.notifyItemMoved(fromPosition, toPosition);
        }
        // Returning true tells ItemTouchHelper the move happened, so it keeps calling onMove for
        // each row crossed.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

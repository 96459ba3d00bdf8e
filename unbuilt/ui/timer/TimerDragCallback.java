package ui.timer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.timer.view.timer.TimerFragment;

import core.ItemPair;

import app.decor.TimerManagerAdapter;

import java.util.Collections;

import timer.TimerManagerModel;

/**
 * Handles drag reordering only: no swipe directions are passed, and swipes do nothing.
 */
public final class TimerDragCallback extends p_2.g_2 {
    public final TimerFragment fragment;

    public TimerDragCallback(
        final TimerFragment fragment,
        final int dragDirs
    ) {
        super(dragDirs, 0);

        this.fragment = fragment;
    }

    @Override
    public void j(
        final RecyclerView.b0_2 viewHolder,
        final int direction
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public boolean i(
        final RecyclerView recyclerView,
        final RecyclerView.b0_2 fromViewHolder,
        final RecyclerView.b0_2 targetViewHolder
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        final TimerManagerAdapter adapter = this.fragment.timerManagerAdapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerManagerAdapter");
            throw null;
        }

        final int fromPosition = fromViewHolder.e();
        final int toPosition = targetViewHolder.e();

        final ItemPair<TimerManagerModel, TimerManagerModel> swapItems = new ItemPair<>(
            adapter.timerManagers.get(fromPosition),
            adapter.timerManagers.get(toPosition)
        );

        // The pair is emitted before the swap, so it holds the items in their pre-move order.
        adapter.swapEvents.emit(swapItems);

        Collections.swap(
            adapter.timerManagers,
            fromPosition,
            toPosition
        );

        // Tells the adapter the item moved so the list view redraws to match the swapped data.
        adapter.a.c(fromPosition, toPosition);

        return true;
    }

    @Override
    public boolean g() {
        // Returning false turns off starting a drag by long press.
        return false;
    }
}

/*
 * Serves as both filter and sink for a card's progress updates. test keeps only ids equal to the
 * bound item's id, and accept writes an item's run time and completion percentage into the card.
 */
package pomodoro.ui;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import model.PomodoroItem;

public final class PomodoroUpdateObserver implements Predicate, Consumer {

    public final PomodoroCardViewHolder holder;

    public PomodoroUpdateObserver(PomodoroCardViewHolder pomodoroCardViewHolder) {
        this.holder = pomodoroCardViewHolder;
    }

    /**
     * Throws when the id is null or the holder has no model yet.
     */
    @Override
    public boolean test(Object obj) {
        PomodoroCardViewHolder holder = this.holder;
        Long id = (Long) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(id, "it");
        PomodoroItem pomodoroModel = holder.pomodoroModel;
        if (pomodoroModel != null) {
            long itemId = pomodoroModel.id;
            return id.longValue() == itemId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
        throw null;
    }

    /**
     * Progress is computed in float and then truncated. timeRan 30 of timeToRan 120 gives 25, and
     * 119 of 120 gives 99.17, shown as 99.
     */
    @Override
    public void accept(Object obj) {
        PomodoroCardViewHolder holder = this.holder;
        PomodoroItem item = (PomodoroItem) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.binding.titleText.setText(item.getTimeRanFormatted());
        ((CircularProgressIndicator) holder.binding.tertiaryButton).setProgress((int) ((float) item.timeRan / item.timeToRan * 100.0f));
    }
}

/*
 * Starts the bound card's pomodoro by calling startPomodoro on its holder with the stored toggle
 * publisher. Both branches of the actionId switch make the same checks and the same call, so
 * actionId does not change the behavior. The holder then emits its model to that publisher, which
 * is how the click reaches subscribers.
 */
package pomodoro.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class TogglePlayPauseClickListener implements View.OnClickListener {

    public final int actionId;

    public final PomodoroCardViewHolder holder;

    public final PublishSubject publisher;

    public TogglePlayPauseClickListener(PomodoroCardViewHolder pomodoroCardViewHolder, PublishSubject publishSubject, int actionId) {
        this.actionId = actionId;
        this.holder = pomodoroCardViewHolder;
        this.publisher = publishSubject;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                PomodoroCardViewHolder holder = this.holder;
                PublishSubject togglePlayPausePublisher = this.publisher;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(togglePlayPausePublisher, "$togglePlayPausePublisher");
                // Throws before this call if the holder or publisher is null. startPomodoro itself
                // throws if the holder's model is unset.
                holder.startPomodoro(togglePlayPausePublisher);
                return;
            }
            default: {
                PomodoroCardViewHolder holder = this.holder;
                PublishSubject togglePlayPausePublisher = this.publisher;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(togglePlayPausePublisher, "$togglePlayPausePublisher");
                holder.startPomodoro(togglePlayPausePublisher);
                return;
            }
        }
    }
}

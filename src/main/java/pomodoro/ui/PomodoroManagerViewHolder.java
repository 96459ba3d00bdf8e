package pomodoro.ui;

import androidx.recyclerview.widget.RecyclerView;

import timer.binding.ItemTimerManagerBinding;

/**
 * View holder built on a ItemTimerManagerBinding. The item view given to RecyclerView is the binding's
 * root.
 */
public final class PomodoroManagerViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ID;
    public ItemTimerManagerBinding binding;

    static {
        TYPE_ID = 0;
    }

    public PomodoroManagerViewHolder(ItemTimerManagerBinding timerManagerBinding) {
        super(timerManagerBinding.root);
        binding = timerManagerBinding;
    }
}

package pomodoro.ui;

import androidx.recyclerview.widget.RecyclerView;

import timer.binding.TimerManagerBinding;

/**
 * View holder built on a TimerManagerBinding. The item view given to RecyclerView is the binding's
 * root.
 */
public final class PomodoroManagerViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ID;
    public TimerManagerBinding binding;

    static {
        TYPE_ID = 0;
    }

    public PomodoroManagerViewHolder(TimerManagerBinding timerManagerBinding) {
        super(timerManagerBinding.root);
        binding = timerManagerBinding;
    }
}

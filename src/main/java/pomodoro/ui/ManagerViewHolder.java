/*
 * RecyclerView holder that keeps a PomodoroManagerBinding and hands the binding's root to
 * RecyclerView as the item view.
 */
package pomodoro.ui;

import androidx.recyclerview.widget.RecyclerView;

import timer.binding.PomodoroManagerBinding;

public final class ManagerViewHolder extends RecyclerView.ViewHolder {
    public PomodoroManagerBinding binding;

    public ManagerViewHolder(PomodoroManagerBinding pomodoroManagerBinding) {
        super(pomodoroManagerBinding.root);
        binding = pomodoroManagerBinding;
    }
}

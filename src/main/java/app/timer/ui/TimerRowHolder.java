/*
 * Holder for a LoadingBinding row with a public timerModel that starts null; EditClickListener
 * needs it set and writes the row position into it.
 */
package app.timer.ui;

import androidx.recyclerview.widget.RecyclerView;

import timer.TimerModel;
import timer.binding.LoadingBinding;

public final class TimerRowHolder extends RecyclerView.ViewHolder {
        public LoadingBinding binding;
        public static final int viewType=0;
        public TimerModel timerModel;
    public TimerRowHolder(LoadingBinding binding) {
        super( binding.getRoot());
        this.binding = binding;
    }
}

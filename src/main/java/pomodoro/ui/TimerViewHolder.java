/*
 * RecyclerView holder that keeps a CardBinding and uses its root layout as the item view;
 * VIEW_TYPE is 0.
 */
package pomodoro.ui;

import androidx.recyclerview.widget.RecyclerView;

import timer.binding.CardBinding;

public final class TimerViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public CardBinding binding;
    static {
        VIEW_TYPE = 0;
    }
    public TimerViewHolder(CardBinding cardBinding) {
        super(cardBinding.getRootLayout());
        binding = cardBinding;
    }
}

package stopwatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrara.oras.R;

import stopwatch.model.LapModel;

import timer.binding.StatsBinding;

public final class StopwatchLapAdapter extends RecyclerView.e_2 {
    public final androidx.recyclerview.widget.e_2<LapModel> differ;

    @Override
    public int a() {
        // The count follows the differ's current list, differ.f, not a separate copy.
        return differ.f.size();
    }

    @Override
    public void g(RecyclerView.b0_2 holder, int position) {
        l5.d.d(holder, "holder");
        LapViewHolder lapViewHolder = (LapViewHolder) holder;
        LapModel lap = differ.f.get(position);
        l5.d.c(lap, "differ.currentList[position]");
        LapModel item = lap;
        // The value text shows the cumulative time at this lap.
        lapViewHolder.binding.valueText.setText(String.valueOf(item.formatTime(item.currentLap)));
        lapViewHolder.binding.unitText.setText(String.valueOf(item.name));
        // The label shows the split. For example, currentLap 65000 and previousLap 40000 give
        // 25000, formatted.
        lapViewHolder.binding.labelText.setText(String.valueOf(item.formatTime(item.currentLap - item.previousLap)));
    }

    @Override
    public RecyclerView.b0_2 h(ViewGroup parent, int viewType) {
        l5.d.d(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lap, parent, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = R.id.textViewLap;
        TextView textView = (TextView) k2.e_2.j(inflate, R.id.textViewLap);
        if (textView != null) {
            i = R.id.textViewLapDifference;
            TextView textView2 = (TextView) k2.e_2.j(inflate, R.id.textViewLapDifference);
            if (textView2 != null) {
                i = R.id.textViewLapName;
                TextView textView3 = (TextView) k2.e_2.j(inflate, R.id.textViewLapName);
                if (textView3 != null) {
                    // All three text views are required, and the inflated root must be a CardView.
                    return new LapViewHolder(new StatsBinding((CardView) inflate, textView, textView2, textView3));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StopwatchLapAdapter() {
        LapDiffCallback diffCallback = new LapDiffCallback();
        differ = new androidx.recyclerview.widget.e_2<>(this, diffCallback);
    }

    public static final class LapViewHolder extends RecyclerView.b0_2 {
        public StatsBinding binding;

        public LapViewHolder(StatsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

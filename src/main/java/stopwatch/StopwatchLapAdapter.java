/*
 * RecyclerView adapter for stopwatch laps. Its list lives in an AsyncListDiffer that compares
 * items with LapDiffCallback. Each row is inflated from item_lap and bound to a StatsBinding, then
 * filled with the lap's total time, its name, and the time since the previous lap.
 */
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

public final class StopwatchLapAdapter extends RecyclerView.Adapter {
    /**
     * The only list this adapter reads; both the count and the binding use its current list.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<LapModel> differ;

    @Override
    public int getItemCount() {
        // The count follows the differ's current list, differ.getCurrentList, not a separate copy.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        LapViewHolder lapViewHolder = (LapViewHolder) holder;
        LapModel lap = differ.getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lap, "differ.currentList[position]");
        // The value text gets the lap's total time, and the label text gets currentLap minus
        // previousLap. For example, 90000 and 60000 format 30000 as the lap difference.
        lapViewHolder.binding.valueText.setText(String.valueOf(lap.formatTime(lap.currentLap)));
        lapViewHolder.binding.unitText.setText(String.valueOf(lap.name));
        lapViewHolder.binding.labelText.setText(String.valueOf(lap.formatTime(lap.currentLap - lap.previousLap)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lap, parent, false);
        // id tracks the id being looked up, so the exception names the first missing view.
        int id = R.id.textViewLap;
        TextView lapTimeText = (TextView) util.NavControllerHelper.findChildViewById(itemView, R.id.textViewLap);
        if (lapTimeText != null) {
            id = R.id.textViewLapDifference;
            TextView lapDifferenceText = (TextView) util.NavControllerHelper.findChildViewById(itemView, R.id.textViewLapDifference);
            if (lapDifferenceText != null) {
                id = R.id.textViewLapName;
                TextView lapNameText = (TextView) util.NavControllerHelper.findChildViewById(itemView, R.id.textViewLapName);
                if (lapNameText != null) {
                    // The inflated root is cast to CardView, so item_lap must have a CardView as
                    // its root.
                    return new LapViewHolder(new StatsBinding((CardView) itemView, lapTimeText, lapDifferenceText, lapNameText));
                }
            }
        }
        // Reached only when one of the three views is missing.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StopwatchLapAdapter() {
        // The differ is built with this adapter, so its list updates are dispatched to this
        // adapter.
        LapDiffCallback diffCallback = new LapDiffCallback();
        differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * Holds the row binding so onBindViewHolder can set the three texts without looking the views
     * up again.
     */
    public static final class LapViewHolder extends RecyclerView.ViewHolder {
        public StatsBinding binding;

        public LapViewHolder(StatsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

/*
 * Shows each PomodoroManager in items as an inflated item_timer_manager card with its name and
 * formatted total time. The card's buttons are wired to the PublishSubjects, so other code reacts
 * by subscribing. The items list lives here and is changed directly by PomodoroItemTouchCallback,
 * which swaps entries and notifies moves. On each bind the row's position is written back to the
 * manager.
 */
package pomodoro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrara.oras.R;

import java.util.ArrayList;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import model.PomodoroManager;

import pomodoro.ui.MovingTouchListener;
import pomodoro.ui.PomodoroManagerClickListener;
import pomodoro.ui.PomodoroManagerViewHolder;

import timer.binding.ItemTimerManagerBinding;

/**
 * The pomodoro managers of the main screen, one card each. Row events go out on the subjects:
 * expandClicks (expand, the manager id), deleteClicks (delete), editClicks (edit),
 * dragStarts (drag handle pressed, the holder), swaps (a drag swap, the Pair of managers) and
 * listEmptied (the list became empty).
 */
public final class PomodoroAdapter extends RecyclerView.Adapter<PomodoroManagerViewHolder> {
    public final ArrayList<PomodoroManager> items = new ArrayList<>();
    public final PublishSubject<Integer> expandClicks = PublishSubject.create();
    public final PublishSubject<PomodoroManager> deleteClicks = PublishSubject.create();
    public final PublishSubject<PomodoroManager> editClicks = PublishSubject.create();
    public final PublishSubject<RecyclerView.ViewHolder> dragStarts = PublishSubject.create();
    public final PublishSubject<Pair<PomodoroManager, PomodoroManager>> swaps = PublishSubject.create();
    public final PublishSubject<Object> listEmptied = PublishSubject.create();
    /**
     * Refers to the same subject as listEmptied, so subscribers of either name get the same
     * events.
     */
    public final PublishSubject<Object> emptyState = listEmptied;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PomodoroManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the root is then
        // cast, so the layout root must be a CardView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer_manager, parent, false);
        // The binding is assembled by hand: a view of the wrong type fails its cast, and a missing
        // id leaves a null field.
        ItemTimerManagerBinding binding = new ItemTimerManagerBinding((CardView) view,
                (Button) view.findViewById(R.id.buttonDelete), (Button) view.findViewById(R.id.buttonEdit),
                (Button) view.findViewById(R.id.buttonFullScreen), (Button) view.findViewById(R.id.buttonMove),
                (RecyclerView) view.findViewById(R.id.recyclerViewTimerItem),
                (SwitchMaterial) view.findViewById(R.id.switchPlayAutomaticallyInSequence),
                (TextView) view.findViewById(R.id.textViewTimerGroupName),
                (TextView) view.findViewById(R.id.textViewTotalTimeToTan));
        // Pomodoro managers have no play-in-sequence switch and no nested list.
        binding.switchPlayAutomaticallyInSequence.setVisibility(View.GONE);
        binding.recyclerViewTimerItem.setVisibility(View.GONE);
        return new PomodoroManagerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PomodoroManagerViewHolder holder, int position) {
        PomodoroManager manager = items.get(position);
        // Holds the adapter position from the last bind; notifyItemMoved does not rebind, so this
        // can differ from the current position until the row is bound again.
        manager.viewHolderPosition = position;
        holder.binding.textViewTimerGroupName.setText(manager.name);
        // formatDuration is inherited from TimeSpan, the manager's base class.
        holder.binding.textViewTotalTimeToTan.setText(manager.formatDuration(manager.totalTimeToRan));
        // Fresh listeners are set on every bind, replacing those for the manager a recycled holder
        // showed before.
        holder.binding.buttonFullScreen.setOnClickListener(new PomodoroManagerClickListener(expandClicks, manager, 0));
        holder.binding.buttonDelete.setOnClickListener(new PomodoroManagerClickListener(deleteClicks, manager, 1));
        holder.binding.buttonEdit.setOnClickListener(new PomodoroManagerClickListener(editClicks, manager, 2));
        // The move button uses a touch listener, not a click, and emits the holder on dragStarts
        // so a drag can begin from the handle.
        holder.binding.buttonMove.setOnTouchListener(new MovingTouchListener(dragStarts, holder, 1));
    }
}

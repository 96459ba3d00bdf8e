/*
 * Holds the views of one timer manager card, including its nested timer list, under a CardView
 * root. The constructor only stores what it is given, so the code that builds the binding must
 * find each view itself.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of item_timer_manager: one timer manager card with its nested timer list.
 */
public final class ItemTimerManagerBinding implements ViewBinding {
    /**
     * Returned by getRoot, so it is the view the binding stands for.
     */
    public final CardView root;
    public final Button buttonDelete;
    public final Button buttonEdit;
    public final Button buttonFullScreen;
    public final Button buttonMove;
    /**
     * Nested list for the manager's timers; its adapter and layout manager are set elsewhere.
     */
    public final RecyclerView recyclerViewTimerItem;
    public final SwitchMaterial switchPlayAutomaticallyInSequence;
    public final TextView textViewTimerGroupName;
    public final TextView textViewTotalTimeToTan;

    /**
     * Stores each view as given; nothing here checks for null.
     */
    public ItemTimerManagerBinding(CardView root, Button buttonDelete, Button buttonEdit, Button buttonFullScreen,
            Button buttonMove, RecyclerView recyclerViewTimerItem, SwitchMaterial switchPlayAutomaticallyInSequence,
            TextView textViewTimerGroupName, TextView textViewTotalTimeToTan) {
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
        this.buttonFullScreen = buttonFullScreen;
        this.buttonMove = buttonMove;
        this.recyclerViewTimerItem = recyclerViewTimerItem;
        this.switchPlayAutomaticallyInSequence = switchPlayAutomaticallyInSequence;
        this.textViewTimerGroupName = textViewTimerGroupName;
        this.textViewTotalTimeToTan = textViewTotalTimeToTan;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

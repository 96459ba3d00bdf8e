/*
 * Inflates one editor row and keeps its name and time texts and its edit, delete and move buttons.
 * Both inflate and getRoot deal with the ConstraintLayout root.
 */
package timer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrara.oras.R;

/**
 * Binding of item_pomodoro_item: one editor row of a pomodoro manager's items.
 */
public final class PomodoroManagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView timeText;
    public final Button editButton;
    public final Button deleteButton;
    public final Button moveButton;

    public PomodoroManagerBinding(ConstraintLayout root, TextView nameText, TextView timeText, Button editButton,
                                  Button deleteButton, Button moveButton) {
        this.root = root;
        this.nameText = nameText;
        this.timeText = timeText;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.moveButton = moveButton;
    }

    public static PomodoroManagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate returns the row itself rather than the parent, and the
        // cast to ConstraintLayout relies on that. The parent only lends layout params, and the
        // caller attaches the row.
        View view = inflater.inflate(R.layout.item_pomodoro_item, parent, false);
        // Each view is found by id and cast without a null check. A missing id therefore leaves a
        // null field instead of failing here.
        return new PomodoroManagerBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.textViewName),
                (TextView) view.findViewById(R.id.textViewTime), (Button) view.findViewById(R.id.buttonEdit),
                (Button) view.findViewById(R.id.buttonDelete), (Button) view.findViewById(R.id.buttonMove));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

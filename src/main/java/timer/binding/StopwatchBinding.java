/*
 * Built either by inflate, which looks each view up in the freshly inflated layout, or by the
 * constructor with views the caller already holds. After that, the fields only hand the views out.
 */
package timer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrara.oras.R;

/**
 * View binding for the stopwatch screen: the time, the play/pause, start, stop and lap buttons and
 * the lap list, under a LinearLayout root.
 */
public final class StopwatchBinding implements ViewBinding {

  /**
   * inflate casts the layout's top view to LinearLayout, so the layout's root must stay one.
   */
  public final LinearLayout root;

  public final TextView textViewTime;

  public final Button controlButton;

  public final Button startButton;

  public final Button stopButton;

  public final Button lapButton;

  public final RecyclerView recyclerViewLaps;

  public StopwatchBinding(LinearLayout root, TextView textViewTime, Button controlButton, Button startButton,
      Button stopButton, Button lapButton, RecyclerView recyclerViewLaps) {
    this.root = root;
    this.textViewTime = textViewTime;
    this.controlButton = controlButton;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.lapButton = lapButton;
    this.recyclerViewLaps = recyclerViewLaps;
  }

  /** Inflates layout/fragment_stopwatch; every view is required. */
  public static StopwatchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot false means the parent only supplies layout params, and the caller adds the
    // returned view.
    View root = inflater.inflate(R.layout.fragment_stopwatch, parent, false);
    // findViewById is generic here, so each result takes the type of the constructor parameter it
    // fills, with no explicit cast. No null check runs, so a missing id becomes a null field.
    return new StopwatchBinding((LinearLayout) root, root.findViewById(R.id.textViewTime),
        root.findViewById(R.id.controlButton), root.findViewById(R.id.startButton),
        root.findViewById(R.id.stopButton), root.findViewById(R.id.lapButton),
        root.findViewById(R.id.recyclerViewLaps));
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

/*
 * Holds a stats card's CardView root and its value, label and unit TextViews in final fields;
 * getRoot returns the card.
 */
package timer.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class StatsBinding implements ViewBinding {

  public final CardView root;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView unitText;

  /**
   * The three TextViews are assigned by position in the order value, label, unit.
   */
  public StatsBinding(CardView root, TextView valueText, TextView labelText, TextView unitText) {
    this.root = root;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

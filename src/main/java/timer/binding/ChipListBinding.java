/*
 * Gives direct field access to the views of a list screen: a chip, a floating action button, a
 * RecyclerView and three TextViews. All fields are final and set once by the constructor, and
 * getRoot hands the ConstraintLayout to ViewBinding users.
 */
package timer.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChipListBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final Chip chip;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  /**
   * Arguments map to fields by position; the three TextViews share a type, so swapping title,
   * subtitle and hint still compiles but fills the wrong fields.
   */
  public ChipListBinding(
      ConstraintLayout root,
      Chip chip,
      FloatingActionButton fab,
      RecyclerView recyclerView,
      TextView titleText,
      TextView subtitleText,
      TextView hintText) {
    this.root = root;
    this.chip = chip;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

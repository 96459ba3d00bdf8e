/*
 * Wraps a screen's ConstraintLayout root, floating action button, RecyclerView and empty-state
 * TextView in final fields, and returns the root from getRoot for ViewBinding users.
 */
package timer.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Each argument goes into the field of the same name with no checks, so whatever is passed here
   * is exactly what the fields and getRoot later yield.
   */
  public FabListBinding(
      ConstraintLayout root,
      FloatingActionButton fab,
      RecyclerView recyclerView,
      TextView emptyText) {
    this.root = root;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

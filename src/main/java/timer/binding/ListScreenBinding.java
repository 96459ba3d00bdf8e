/*
 * Bundles a list screen's ConstraintLayout root, add button, RecyclerView and empty-state TextView
 * into final fields, and hands the root to ViewBinding users through getRoot.
 */
package timer.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final FloatingActionButton addButton;

  public final RecyclerView list;

  public final TextView emptyText;

  /**
   * Stores each argument unchanged in the field of the same name, with no checks.
   */
  public ListScreenBinding(
      ConstraintLayout root,
      FloatingActionButton addButton,
      RecyclerView list,
      TextView emptyText) {
    this.root = root;
    this.addButton = addButton;
    this.list = list;
    this.emptyText = emptyText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

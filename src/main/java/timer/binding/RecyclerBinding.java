/*
 * Pairs a ConstraintLayout root with a RecyclerView in final fields and returns the root from
 * getRoot for ViewBinding users.
 */
package timer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final RecyclerView list;

  public RecyclerBinding(ConstraintLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

/*
 * Keeps a container, a FrameLayout and a further View as Object fields, along with a
 * caller-supplied kind that getRoot uses to cast the container to ConstraintLayout or CardView.
 */
package timer.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultBinding implements ViewBinding {

  public final Object container;
  public final Object layout;
  public final Object view;
  // Selects which root view type the container holds.
  public final int kind;

  public ResultBinding(ViewGroup container, FrameLayout layout, View view, int kind) {
    this.kind = kind;
    this.container = container;
    this.layout = layout;
    this.view = view;
  }

  @NonNull
  @Override
  public View getRoot() {
    // The constructor only requires container to be a ViewGroup, so a kind that does not match its
    // real class fails with ClassCastException on this call.
    switch (kind) {
    case 0:
      return (ConstraintLayout) container;
    default:
      return (CardView) container;
    }
  }
}

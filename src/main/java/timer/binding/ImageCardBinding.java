/*
 * Keeps an image card's root container as an Object, along with one ImageView and a kind chosen by
 * the caller. getRoot reads kind to pick the view class it casts the container to before returning
 * it.
 */
package timer.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {

  public final Object container;

  public final ImageView image;

  // Selects which root view type the container holds.
  public final int kind;

  public ImageCardBinding(
      ViewGroup container,
      ViewGroup footer,
      ImageView icon,
      ImageView label,
      TextView text,
      int kind) {
    this.kind = kind;
    this.container = container;
    this.image = label;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Kind 0 casts to CardView and any other value to ConstraintLayout; a container of the other
    // class makes this cast throw ClassCastException here, not in the constructor.
    switch (kind) {
    case 0:
      return (CardView) container;
    default:
      return (ConstraintLayout) container;
    }
  }
}

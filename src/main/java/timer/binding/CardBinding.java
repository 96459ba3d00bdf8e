/*
 * Holds the views of a card layout in final fields: the top ConstraintLayout, a CardView and one
 * ImageView, plus an int kind fixed at construction. getRoot, required by ViewBinding, delegates
 * to getRootLayout, and for every kind both return the stored layout.
 */
package timer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

  /**
   * Read only by the two switch statements below; no branch of either returns anything but layout.
   */
  public final int kind;

  public final ConstraintLayout layout;

  public final CardView card;

  public final ImageView image;

  public CardBinding(
      ConstraintLayout layout,
      CardView card,
      ImageView icon,
      ImageView label,
      TextView text,
      int kind) {
    this.kind = kind;
    this.layout = layout;
    this.card = card;
    this.image = label;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (kind) {
    case 0:
      return getRootLayout();
    default:
      return getRootLayout();
    }
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    switch (kind) {
    case 0:
      return layout;
    default:
      return layout;
    }
  }
}

/*
 * Holds the views of a progress item built either from a ConstraintLayout layout or from a
 * CardView layout, recorded as kind 0 or kind 1 by the constructor used. The root and three side
 * slots are typed Object because their classes differ per form, and getRoot casts the container
 * back according to kind. The icon, progress indicator and three TextViews have the same types in
 * both forms.
 */
package timer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding implements ViewBinding {

  public final Object container;

  public final int kind;

  public final Object badgeView;

  public final ImageView icon;

  /**
   * Holds a View for kind 0 and an ImageView for kind 1; every value stored here is a View, so
   * casting to View works for either kind.
   */
  public final Object leftView;

  public final Object rightView;

  public final CircularProgressIndicator progress;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public ProgressBinding(
      ConstraintLayout container,
      ConstraintLayout footerLayout,
      View badgeView,
      ImageView icon,
      View leftView,
      View rightView,
      CircularProgressIndicator progressBar,
      TextView titleText,
      TextView subtitleText,
      TextView infoText) {
    this.kind = 0;
    this.container = container;
    this.badgeView = badgeView;
    this.icon = icon;
    this.leftView = leftView;
    this.rightView = rightView;
    this.progress = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = infoText;
  }

  public ProgressBinding(
      CardView container,
      CardView footerCard,
      ImageView icon,
      ImageView label,
      ImageView action,
      ImageView flag,
      CircularProgressIndicator progressBar,
      TextView titleText,
      TextView subtitleText,
      TextView statusText) {
    // For the card form the label ImageView fills badgeView, action fills leftView and flag fills
    // rightView.
    this.kind = 1;
    this.container = container;
    this.icon = icon;
    this.badgeView = label;
    this.leftView = action;
    this.rightView = flag;
    this.progress = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (kind) {
    case 0:
      return (ConstraintLayout) container;
    default:
      return (CardView) container;
    }
  }
}

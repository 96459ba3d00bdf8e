/*
 * Holds the views of a layout that comes in two forms, told apart by kind: the first constructor
 * sets kind 0 for a card with delete, edit and move buttons, the second sets kind 1 for a layout
 * with a footer, badge and progress indicator. Slots whose view class differs between forms are
 * typed Object, so callers read kind before casting them. Both forms share a ConstraintLayout
 * root, which getRoot and getRootLayout return for either kind.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingBinding implements ViewBinding {

  public final ConstraintLayout layout;

  /**
   * Holds a Button for kind 0 and the footer ConstraintLayout for kind 1.
   */
  public final Object primaryButton;

  public final Object secondaryButton;

  public final Object tertiaryButton;

  public final int kind;

  public final Object card;

  public final ImageView image;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * For kind 0, primaryButton holds the delete button, secondaryButton the edit button and
   * tertiaryButton the move button.
   */
  public LoadingBinding(
      ConstraintLayout layout,
      Button deleteButton,
      Button editButton,
      Button moveButton,
      CardView card,
      ImageView image,
      TextView titleText,
      TextView messageText) {
    this.kind = 0;
    this.layout = layout;
    this.primaryButton = deleteButton;
    this.secondaryButton = editButton;
    this.tertiaryButton = moveButton;
    this.card = card;
    this.image = image;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Fills the kind 1 slots: secondaryButton gets the badge View, tertiaryButton the progress
   * indicator and card the info TextView.
   */
  public LoadingBinding(
      ConstraintLayout layout,
      ConstraintLayout footerLayout,
      ImageView icon,
      View badge,
      CircularProgressIndicator progressBar,
      TextView titleText,
      TextView subtitleText,
      TextView infoText) {
    this.kind = 1;
    this.layout = layout;
    this.primaryButton = footerLayout;
    this.image = icon;
    this.secondaryButton = badge;
    this.tertiaryButton = progressBar;
    this.titleText = titleText;
    this.messageText = subtitleText;
    this.card = infoText;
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

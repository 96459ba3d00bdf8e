/*
 * Gives final-field access to an input dialog's views: a ScrollView root, cancel and OK buttons, a
 * RecyclerView and a TextInputLayout. getRoot returns the ScrollView to ViewBinding users.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputBinding implements ViewBinding {

  public final ScrollView root;

  /**
   * cancelButton comes before okButton in the constructor; both are Buttons, so their order is all
   * that tells them apart.
   */
  public final Button cancelButton;

  public final Button okButton;

  public final RecyclerView list;

  public final TextInputLayout inputLayout;

  /**
   * The edit text and the nameLabel, timerItemLabel and timerStatus texts are accepted but not stored.
   */
  public InputBinding(
      ScrollView root,
      Button cancelButton,
      Button okButton,
      RecyclerView list,
      TextInputLayout inputLayout,
      TextInputEditText input,
      TextView nameLabel,
      TextView timerItemLabel,
      TextView timerStatus) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.list = list;
    this.inputLayout = inputLayout;
  }

  /**
   * root is final and set only in the constructor, so every call returns the same ScrollView.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

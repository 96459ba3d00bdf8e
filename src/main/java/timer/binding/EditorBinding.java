/*
 * Exposes an editor screen's scrolling root, apply and reset buttons, two RecyclerViews and a
 * TextInputLayout as final fields set once in the constructor. getRoot returns the
 * NestedScrollView to ViewBinding users.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditorBinding implements ViewBinding {

  public final NestedScrollView root;

  public final Button applyButton;

  public final Button resetButton;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final TextInputLayout inputLayout;

  /**
   * The two Buttons and the two RecyclerViews are told apart only by argument order: applyButton
   * before resetButton, primaryList before secondaryList.
   */
  public EditorBinding(
      NestedScrollView root,
      Button applyButton,
      Button resetButton,
      RecyclerView primaryList,
      RecyclerView secondaryList,
      TextInputLayout inputLayout,
      TextInputEditText editText,
      TextView title,
      TextView subtitle,
      TextView divider,
      TextView footer) {
    this.root = root;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.inputLayout = inputLayout;
  }

  /**
   * Returns the same NestedScrollView on every call, since root never changes after construction.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

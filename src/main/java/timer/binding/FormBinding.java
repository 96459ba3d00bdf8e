/*
 * Holds the views of a scrolling form: save and cancel buttons, a RecyclerView, two Sliders each
 * paired with a minutes TextView, and a TextInputLayout. The nine fields are final and set once,
 * and getRoot returns the NestedScrollView root.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {

  public final NestedScrollView root;

  public final Button saveButton;

  public final Button cancelButton;

  public final RecyclerView list;

  public final Slider sliderRest;

  public final Slider sliderRegular;

  public final TextInputLayout inputLayout;

  public final TextView textViewRegularMinutes;

  public final TextView textViewRestMinutes;

  /**
   * Arguments are matched by position only: two Buttons, two CardViews, two ImageViews, two
   * Sliders and seven TextViews share types, so a swap still compiles. sliderRest comes before
   * sliderRegular, textViewRegularMinutes is the twelfth argument and textViewRestMinutes the
   * last.
   */
  public FormBinding(
      NestedScrollView root,
      Button saveButton,
      Button cancelButton,
      CardView headerCard,
      CardView footerCard,
      ImageView icon,
      ImageView badge,
      RecyclerView list,
      Slider sliderRest,
      Slider sliderRegular,
      TextInputLayout inputLayout,
      TextView textViewRegularMinutes,
      TextView hint,
      TextView label,
      TextView caption,
      TextView note,
      TextView detail,
      TextView textViewRestMinutes) {
    this.root = root;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.list = list;
    this.sliderRest = sliderRest;
    this.sliderRegular = sliderRegular;
    this.inputLayout = inputLayout;
    this.textViewRegularMinutes = textViewRegularMinutes;
    this.textViewRestMinutes = textViewRestMinutes;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

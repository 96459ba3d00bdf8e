/*
 * Holds a settings row's ConstraintLayout root, a SeekBar and two switches for night mode and
 * vibration in final fields, returning the root from getRoot.
 */
package timer.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SliderBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final SeekBar seekBar;

  public final SwitchMaterial switchNightMode;

  public final SwitchMaterial switchVibrate;

  /**
   * switchNightMode and switchVibrate share a type, so only their argument order, night mode
   * first, decides which field each switch lands in.
   */
  public SliderBinding(
      ConstraintLayout root,
      SeekBar seekBar,
      SwitchMaterial switchNightMode,
      SwitchMaterial switchVibrate,
      TextView labelText) {
    this.root = root;
    this.seekBar = seekBar;
    this.switchNightMode = switchNightMode;
    this.switchVibrate = switchVibrate;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

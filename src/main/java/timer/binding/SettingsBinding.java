/*
 * Exposes a settings screen's NestedScrollView root, an ImageView, a RecyclerView, a switch and a
 * summary TextView as final fields set once, with getRoot returning the root.
 */
package timer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {

  public final NestedScrollView root;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final SwitchMaterial toggle;

  public final TextView summary;

  /**
   * Two NestedScrollView arguments come first; root is taken from the first, so swapping them
   * changes what getRoot returns.
   */
  public SettingsBinding(
      NestedScrollView root,
      NestedScrollView bg,
      ImageView icon,
      RecyclerView recyclerView,
      SwitchMaterial toggle,
      TextView summary) {
    this.root = root;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.toggle = toggle;
    this.summary = summary;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

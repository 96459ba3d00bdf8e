/*
 * A check box that can tint its button with colors taken from the theme. The constructor wraps the
 * context in a theme overlay and reads the style attributes. It applies an explicit button tint if
 * one is given and records whether theme colors are wanted. Once attached to a window with that
 * flag on and no tint set, it builds and caches a four-state tint list. setUseMaterialThemeColors
 * applies that cached list or clears the tint.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.welrara.oras.R;

import androidx.core.widget.CompoundButtonCompat;

import util.NavControllerHelper;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.ThemeEnforcement;

import themeoverlay.ThemeOverlayWrapper;

public class MaterialCheckBox extends AppCompatCheckBox {
  /**
   * Rows pair by index with the colors built in getMaterialThemeColorsTintList: enabled and
   * checked, enabled and unchecked, disabled and checked, disabled and unchecked. A negated
   * attribute means that state must be absent.
   */
  public static final int[][] CHECKED_STATES = new int[][]{
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  /**
   * Built on first use and then reused for as long as the field stays set, so its colors come from
   * the theme at that first call.
   */
  public ColorStateList themeTintList;
  public boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs) {
    super(ThemeOverlayWrapper.createThemedContext(context, attrs, R.attr.checkboxStyle,
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
    Context themedContext = getContext();
    TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, NavControllerHelper.materialCheckBoxAttrs,
            R.attr.checkboxStyle,
        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
    // Index 0 of the attribute array holds an explicit button tint and index 1 the theme-color
    // flag, which defaults to false; the array is recycled once both are read.
    if (typedArray.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, typedArray, 0));
    }
    useMaterialThemeColors = typedArray.getBoolean(1, false);
    typedArray.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList == null) {
      int[][] states = CHECKED_STATES;
      int[] colors = new int[states.length];
      int colorControlActivated = NavControllerHelper.resolveColor(this, R.attr.colorControlActivated);
      int colorSurface = NavControllerHelper.resolveColor(this, R.attr.colorSurface);
      int colorOnSurface = NavControllerHelper.resolveColor(this, R.attr.colorOnSurface);
      // Each color comes from layerColors on the surface color: the activated color at factor 1.0
      // when enabled and checked, on-surface at 0.54 when enabled and unchecked, and on-surface at
      // 0.38 for both disabled states.
      colors[0] = NavControllerHelper.layerColors(colorSurface, colorControlActivated, 1.0F);
      colors[1] = NavControllerHelper.layerColors(colorSurface, colorOnSurface, 0.54F);
      colors[2] = NavControllerHelper.layerColors(colorSurface, colorOnSurface, 0.38F);
      colors[3] = NavControllerHelper.layerColors(colorSurface, colorOnSurface, 0.38F);
      themeTintList = new ColorStateList(states, colors);
    }
    return themeTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors fill in only when no tint is set, so a tint set from XML or code is kept.
    if (useMaterialThemeColors &&
        CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false removes the button tint entirely rather than restoring any earlier tint.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}

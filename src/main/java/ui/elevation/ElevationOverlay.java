/*
 * Computes an elevation overlay for surface-colored backgrounds. The constructor reads the theme
 * attributes and display density once. applyElevationOverlay then blends the overlay color, plus a
 * faint accent tint, onto a color only when overlays are enabled and the color matches the theme
 * surface, and it keeps the input's own alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.welrara.oras.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import util.NavControllerHelper;

public class ElevationOverlay {
   public final boolean enabled;
   public final int overlayColor;
   public final int accentColor;
   public final int surfaceColor;
   public final float displayDensity;
   /**
    * Evaluates to Math.round(5.1) = 5, a very faint alpha out of 255 for the accent layer.
    */
   public static final int OVERLAY_ACCENT_COLOR_ALPHA = Math.round(
           (float)5 * (float)1.02);

   public ElevationOverlay(Context context) {
      this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      this.overlayColor = NavControllerHelper.resolveColor(context, R.attr.elevationOverlayColor, 0);
      this.accentColor = NavControllerHelper.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
      this.surfaceColor = NavControllerHelper.resolveColor(context, R.attr.colorSurface, 0);
      this.displayDensity = context.getResources().getDisplayMetrics().density;
   }

   public int applyElevationOverlay(int color, float elevation) {
      // The color is made opaque before the comparison, so a translucent surface color still
      // counts as surface; every other color is returned untouched.
      if (this.enabled && ColorUtils.setAlphaComponent(color, 0xFF) == this.surfaceColor) {
         float overlayAlphaFraction = 0.0F;
         if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
            // Elevation is turned into dp by dividing by density; e.g. elevation 8 at density 2
            // gives log1p(4) ≈ 1.609, so (4.5 × 1.609 + 2) / 100 ≈ 0.092.
            overlayAlphaFraction = (4.5F * (float)Math.log1p(elevation / this.displayDensity) + 2.0F) / 100.0F;
         }

         overlayAlphaFraction = Math.min(overlayAlphaFraction, 1.0F);
         int alpha = Color.alpha(color);
         int compositeColor = NavControllerHelper.layerColors(ColorUtils.setAlphaComponent(color, 0xFF), this.overlayColor, overlayAlphaFraction);
         // An accent of 0, which is also the fallback passed when the attribute was resolved,
         // skips the tint, and so does a zero fraction.
         if (overlayAlphaFraction > 0.0F && this.accentColor != 0) {
            int tintedColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA), compositeColor);
            compositeColor = ColorUtils.setAlphaComponent(tintedColor, alpha);
         } else {
            compositeColor = ColorUtils.setAlphaComponent(compositeColor, alpha);
         }

         return compositeColor;
      } else {
         return color;
      }
   }
}

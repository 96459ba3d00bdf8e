/*
 * Static wrappers over Hilt entry points and preconditions, view lookup, navigation,
 * running-service checks and Material colour helpers. Most of them forward to one library call,
 * and several pairs are aliases with the same body. Holding no state, they can be called from any
 * class that has a context, view or fragment at hand.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

/** Static helpers that the screens, services and Hilt bases share. */
public final class NavControllerHelper {
    /** The attributes that app.material.MaterialCheckBox reads. */
    public static final int[] materialCheckBoxAttrs = com.google.android.material.R.styleable.MaterialCheckBox;

    /**
     * Private, so the class is never instantiated.
     */
    private NavControllerHelper() {
    }

    /**
     * Throws IllegalStateException with the message when the expression is false.
     */
    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /** The entry point of the component that the activity or fragment holds. */
    public static Object entryPoint(Object componentOwner, Class<?> entryPoint) {
        return EntryPoints.get(componentOwner, entryPoint);
    }

    /**
     * The same lookup as entryPoint.
     */
    public static Object get(Object componentOwner, Class<?> entryPoint) {
        return EntryPoints.get(componentOwner, entryPoint);
    }

    /** The entry point of the application's component. */
    public static Object getEntryPoint(Context context, Class<?> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * An alias of findChildViewById.
     */
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Walks up from the fragment to its NavHostFragment's controller, and throws
     * IllegalStateException if there is none.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** True when the service runs in the foreground, that is when its notification shows. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE asks for every entry. On newer Android this list covers only the caller's own
        // services, which is enough for this app's services.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            // Both the class name and the foreground flag must match, so a service that runs only
            // in the background counts as not running.
            if (serviceClass.getName().equals(service.service.getClassName()) && service.foreground) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCounterServiceRunning(Context context, Class<?> serviceClass) {
        return isServiceRunning(context, serviceClass);
    }

    public static int resolveColor(Context context, int colorAttribute, int defaultValue) {
        // defaultValue is returned when the theme does not set the attribute.
        return MaterialColors.getColor(context, colorAttribute, defaultValue);
    }

    public static int resolveColor(View view, int colorAttribute) {
        // This form throws when the attribute cannot be resolved from the view's theme.
        return MaterialColors.getColor(view, colorAttribute);
    }

    /**
     * Blends overlayColor over backgroundColor at overlayAlpha; an alpha of 0 leaves the
     * background colour.
     */
    public static int layerColors(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}

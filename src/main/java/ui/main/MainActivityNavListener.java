/*
 * Reacts to every navigation destination change by setting the visibility of the activity's bottom
 * navigation container: gone on the two expanded timer screens, visible everywhere else. The
 * binding is read from the activity on each call, not captured once.
 */
package ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import databinding.MainBinding;

public final class MainActivityNavListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainActivityNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(
        final NavController controller,
        final NavDestination destination,
        final Bundle arguments
    ) {
        MainActivity activity = this.activity;
        // These Kotlin checks throw if the captured activity or the destination is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int destinationId = destination.getId();
        MainBinding binding = activity.binding;
        FrameLayout bottomNavigation;
        int visibility;
        // The bottom navigation is hidden on the expanded screens.
        switch (destinationId) {
            case R.id.expandedPomodoroFragment:
            case R.id.expandedTimerFragment:
                if (binding == null) {
                    // Throws UninitializedPropertyAccessException naming binding, so a destination
                    // change delivered before the activity assigns its binding fails right away.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomNavigation = binding.bottomNavigation;
                // GONE, so the bar takes no space on expanded screens.
                visibility = View.GONE;
                break;
            // Any other destination, including ones added to the graph later, shows the bar, which
            // also restores it after leaving an expanded screen.
            default:
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomNavigation = binding.bottomNavigation;
                visibility = View.VISIBLE;
                break;
        }
        bottomNavigation.setVisibility(visibility);
    }
}

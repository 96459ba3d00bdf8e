package ui.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import databinding.MainBinding;

/**
 * Shows or hides the bottom navigation each time the destination changes.
 */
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Only the destination id decides visibility; the arguments are not read.
        int destinationId = destination.getId();
        MainBinding binding = activity.binding;
        FrameLayout bottomNavigation;
        int visibility;
        // The bottom navigation is hidden on the expanded screens.
        switch (destinationId) {
            case R.id.expandedPomodoroFragment:
            case R.id.expandedTimerFragment:
                // Reaching this before binding is set throws instead of acting on a null view.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomNavigation = (BottomNavigationView) binding.bottomNavigation;
                // 8 is View.GONE, so the bar takes no space on expanded screens; 0 in the default
                // branch is View.VISIBLE.
                visibility = 8;
                break;
            default:
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bottomNavigation = (BottomNavigationView) binding.bottomNavigation;
                visibility = 0;
                break;
        }
        bottomNavigation.setVisibility(visibility);
    }
}

/*
 * Bottom-navigation listener that navigates the given NavController to the selected menu item's
 * id.
 */
package ui.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavControllerSelectionListener implements
    BottomNavigationView.OnNavigationItemSelectedListener {
  public final NavController navController;

  public NavControllerSelectionListener(NavController navController) {
    this.navController = navController;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Navigates to the selected item's destination; an unknown destination is reported as not handled
    try {
      // Pops back to the graph's start destination while keeping it, and launchSingleTop avoids
      // stacking a second copy of a destination already on top.
      NavOptions options = new NavOptions.Builder()
          .setPopUpTo(navController.getGraph().getStartDestination(), false)
          .setLaunchSingleTop(true)
          .build();
      navController.navigate(item.getItemId(), null, options);
      return true;
    }
    catch (IllegalArgumentException e) {
      // Returning false tells BottomNavigationView not to show the item as selected.
      return false;
    }
  }
}

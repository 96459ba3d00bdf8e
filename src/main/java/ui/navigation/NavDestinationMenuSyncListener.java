/*
 * Keeps a BottomNavigationView's checked item in step with the NavController's current
 * destination. The view is held weakly; once it has been collected, the next destination change
 * unregisters this listener from the stored controller instead of touching any menu.
 */
package ui.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class NavDestinationMenuSyncListener implements NavController.OnDestinationChangedListener {

  public final NavController navController;
  public final WeakReference<BottomNavigationView> menuView;

  public NavDestinationMenuSyncListener(WeakReference<BottomNavigationView>menuView, NavController navController) {
    this.menuView = menuView;
    this.navController = navController;
  }

  @Override
  public void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
    BottomNavigationView view = menuView.get();
    if (view == null) {
      this.navController.removeOnDestinationChangedListener(this);
    }
    else {
      Menu menu = view.getMenu();
      int size = menu.size();

      for (int i = 0; i < size; i++) {
        MenuItem item = menu.getItem(i);

        // An item is checked when it matches the destination or one of its parents
        boolean match = false;
        // For example, a destination inside a nested graph whose id equals a menu item's id checks
        // that item, because the walk climbs from the destination through getParent up to the
        // root.
        int id = item.getItemId();
        NavDestination destination = navDestination;
        while (destination != null) {
          if (destination.getId() == id) {
            match = true;
            break;
          }

          destination = destination.getParent();
        }

        // Items that do not match are left as they are here.
        if (match) {
          item.setChecked(true);
        }
      }
    }
  }
}

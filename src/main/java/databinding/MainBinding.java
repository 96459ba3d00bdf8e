/*
 * Holds the inflated main layout and its bottom navigation bar, exposing the layout root as the
 * activity's content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrara.oras.R;

/** Binding of layout/activity_main: the navigation host above the bottom bar. */
public final class MainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView bottomNavigation;

    private MainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the layout's root must be a LinearLayout or
        // the cast fails.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_main, null, false);
        // The bar is found once by id.
        return new MainBinding(root, root.findViewById(R.id.bottomNavigation));
    }
}

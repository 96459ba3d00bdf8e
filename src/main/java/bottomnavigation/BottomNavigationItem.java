/*
 * Item view type for the bottom navigation menu, created by BottomNavigationMenuView. It supplies
 * the bottom navigation item layout and default margin dimension to the Material base item view.
 */
package bottomnavigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.welrara.oras.R;

/**
 * <p>Item view created by {@link BottomNavigationMenuView}.</p>
 */
public class BottomNavigationItem extends NavigationBarItemView {

    public BottomNavigationItem(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

}

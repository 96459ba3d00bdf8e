package ui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import ui.menu.c_2;
import ui.menu.g_2;

public abstract class MenuWrapper {
    public Object itemWrappers;
    public Object subMenuWrappers;
    public Object context;

    public MenuItem getMenuItemWrapper(MenuItem item) {
        MenuItem wrapper = item;
        // Only e0.b_2 items are wrapped; any other MenuItem is returned unchanged.
        if (item instanceof e0.b_2) {
            e0.b_2 defaultItem = (e0.b_2) item;
            if (this.itemWrappers == null) {
                // The map is created lazily on first use, so instances that never wrap an item
                // allocate nothing.
                this.itemWrappers = new q.g_2();
            }
            wrapper = (MenuItem) ((q.g_2) this.itemWrappers).getOrDefault(item, null);
            // Each wrapper is cached per item, so repeated calls return the same wrapper object.
            if (wrapper == null) {
                wrapper = new c_2((Context) this.context, defaultItem);
                ((q.g_2) this.itemWrappers).put(defaultItem, wrapper);
            }
        }
        return wrapper;
    }

    public SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof e0.c_2) {
            e0.c_2 original = (e0.c_2) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new q.g_2();
            }
            SubMenu wrapper = (SubMenu) ((q.g_2) this.subMenuWrappers).get(original);
            if (wrapper == null) {
                // Like items, each submenu gets one cached wrapper; other SubMenu types pass
                // through unchanged.
                wrapper = new g_2((Context) this.context, original);
                ((q.g_2) this.subMenuWrappers).put(original, wrapper);
            }
            return wrapper;
        }
        return subMenu;
    }

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public abstract void finish();

    public MenuWrapper(int size) {
        // This constructor reuses the same fields for arrays: two floats per entry and one int per
        // entry, so size 4 gives 8 floats and 4 ints.
        this.itemWrappers = new float[size * 2];
        this.subMenuWrappers = new int[size];
    }

    public float fraction(int value, int start, int length) {
        // Float division: value 15, start 10, length 20 gives 0.25; a length of 0 yields infinity
        // or NaN rather than throwing.
        return (value - start) / (float) length;
    }

    public abstract void refresh();

    public abstract void resetState();

    public abstract void setCallback(g1.b_2 callback);

    public abstract void start();

    public abstract void stop();
}

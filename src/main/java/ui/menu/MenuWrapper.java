/*
 * Caches one wrapper per support menu item and per support sub-menu, built lazily against the
 * stored Context, and declares abstract start, stop, refresh, reset, callback and finish
 * operations for subclasses. Its three Object fields serve two layouts. The Context constructor
 * leaves the caches null until first use, while the int constructor fills the cache fields with
 * float and int arrays. The wrapper getters therefore work only on Context-built instances, where
 * the ArrayMap cast succeeds.
 */
package ui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class MenuWrapper {
    public Object itemWrappers;
    public Object subMenuWrappers;
    public Object context;

    public MenuItem getMenuItemWrapper(MenuItem item) {
        MenuItem wrapper = item;
        // Only SupportMenuItem items are wrapped; any other MenuItem is returned unchanged.
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            if (this.itemWrappers == null) {
                this.itemWrappers = new ArrayMap();
            }
            // Lookup and store both key on the original item, so every later call with it returns
            // the same wrapper instance.
            wrapper = (MenuItem) ((ArrayMap) this.itemWrappers).getOrDefault(item, null);
            if (wrapper == null) {
                wrapper = new MenuItemWrapperICS((Context) this.context, supportItem);
                ((ArrayMap) this.itemWrappers).put(supportItem, wrapper);
            }
        }
        return wrapper;
    }

    public SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu original = (SupportSubMenu) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new ArrayMap();
            }
            SubMenu wrapper = (SubMenu) ((ArrayMap) this.subMenuWrappers).get(original);
            if (wrapper == null) {
                wrapper = new SubMenuWrapper((Context) this.context, original);
                ((ArrayMap) this.subMenuWrappers).put(original, wrapper);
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
        // Reserves size*2 floats and size ints; a negative size throws NegativeArraySizeException.
        this.itemWrappers = new float[size * 2];
        this.subMenuWrappers = new int[size];
    }

    public float fraction(int value, int start, int length) {
        // Float division: value 15, start 10, length 20 gives 0.25. Length 0 yields Infinity, or
        // NaN when value equals start.
        return (value - start) / (float) length;
    }

    public abstract void refresh();

    public abstract void resetState();

    public abstract void setCallback(Animatable2Compat.AnimationCallback callback);

    public abstract void start();

    public abstract void stop();
}

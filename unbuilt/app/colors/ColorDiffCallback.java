package app.colors;

import kotlin.Pair;

import androidx.recyclerview.widget.DiffUtil;

import Pair;

/**
 * Items are matched by colour number, and their contents by the checked flag alone.
 */
public final class ColorDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean a(Object obj, Object obj2) {
        c_2 pair = (c_2) obj;
        c_2 pair2 = (c_2) obj2;
        return ((Boolean) pair.c).booleanValue() == ((Boolean) pair2.c).booleanValue();
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        c_2 pair = (c_2) obj;
        c_2 pair2 = (c_2) obj2;
        return ((Number) pair.b).intValue() == ((Number) pair2.b).intValue();
    }
}

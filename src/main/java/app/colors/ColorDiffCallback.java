package app.colors;

import kotlin.Pair;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.Pair;

/**
 * Items are matched by colour number, and their contents by the checked flag alone.
 */
public final class ColorDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        return ((Boolean) pair.getSecond()).booleanValue() == ((Boolean) pair2.getSecond()).booleanValue();
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        return ((Number) pair.getFirst()).intValue() == ((Number) pair2.getFirst()).intValue();
    }
}

/*
 * Items count as the same when their integer color ids match, and their contents as equal when
 * their checked flags match. So flipping a swatch's check rebinds only that swatch and does not
 * treat it as new.
 */
package app.colors;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.Pair;

public final class ColorDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Pair oldPair = (Pair) oldItem;
        Pair newPair = (Pair) newItem;
        // Only the checked flag is compared, because the id is already equal whenever this is
        // called.
        return ((Boolean) oldPair.getSecond()).booleanValue() == ((Boolean) newPair.getSecond()).booleanValue();
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Pair oldPair = (Pair) oldItem;
        Pair newPair = (Pair) newItem;
        return ((Number) oldPair.getFirst()).intValue() == ((Number) newPair.getFirst()).intValue();
    }
}

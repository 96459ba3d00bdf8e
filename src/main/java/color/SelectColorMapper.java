/*
 * Rebuilds a list of (colour, selected) pairs so that only entries whose colour equals index are
 * selected, ignoring each entry's previous flag.
 */
package color;

import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the palette entry whose colour number equals index as selected; all others stay unselected.
 */
public final class SelectColorMapper implements Function<List<Pair<Integer, Boolean>>, ArrayList<Pair<Integer, Boolean>>> {
    public final int index;
    public final int kind;

    public SelectColorMapper(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public ArrayList<Pair<Integer, Boolean>> apply(List<Pair<Integer, Boolean>> choices) {
        ArrayList<Pair<Integer, Boolean>> selected = new ArrayList<>(choices.size());
        for (Pair<Integer, Boolean> choice : choices) {
            // The Integer is unboxed, so values are compared; for example index 3 on
            // [(3,false),(5,true)] gives [(3,true),(5,false)], and an empty input gives an empty
            // list.
            selected.add(new Pair<>(choice.getFirst(), choice.getFirst() == index));
        }
        return selected;
    }
}

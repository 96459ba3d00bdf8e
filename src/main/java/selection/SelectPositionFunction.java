package selection;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Marks one colour choice selected in a list of (colour, selected) pairs whose flags were cleared.
 * Kind 1 picks the entry at that position; kind 0 the entry holding that colour.
 */
public final class SelectPositionFunction implements Function {
    public final int value;
    public final int kind;

    public SelectPositionFunction(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        // Works on a copy, so the caller's list stays as it was.
        ArrayList<Pair<Integer, Boolean>> choices = new ArrayList<>((List<Pair<Integer, Boolean>>) it);
        for (int i = 0; i < choices.size(); i++) {
            Pair<Integer, Boolean> choice = choices.get(i);
            // Any kind but 1 matches by colour and marks every entry holding it; an index out of
            // range or an absent colour marks nothing.
            if (kind == 1 ? i == value : choice.getFirst() == value) {
                // Unmatched entries keep their flag as given; nothing here clears them.
                choices.set(i, new Pair<>(choice.getFirst(), true));
            }
        }
        return choices;
    }
}

package collections;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class IteratorsKt {
    /**
     * Wraps the iterator in a sequence, adding the ConstrainedOnceSequence wrapper unless it is already one.
     */
    public static final Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = () -> it;
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
    }

    /**
     * Puts each pair's first as key and second as value; a later duplicate key overwrites the earlier
     * value.
     */
    public static final Map pairsToMap(Iterable iterable, Map map) {
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}

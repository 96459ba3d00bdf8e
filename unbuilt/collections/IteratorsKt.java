package collections;

import java.util.Iterator;
import java.util.Map;

public class IteratorsKt extends k2.e_2 {
    /**
     * Wraps the iterator in a sequence, adding the r5.a_2 wrapper unless it is already one.
     */
    public static final r5.b_2 asSequence(Iterator it) {
        l5.d.d(it, "<this>");
        r5.b_2 sequence = new r5.d(it);
        return sequence instanceof r5.a_2 ? sequence : new r5.a_2(sequence);
    }

    /**
     * Puts each pair's b as key and c as value; a later duplicate key overwrites the earlier
     * value.
     */
    public static final Map pairsToMap(Iterable iterable, Map map) {
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            e5.c_2 pair = (e5.c_2) it.next();
            map.put(pair.b, pair.c);
        }
        return map;
    }
}

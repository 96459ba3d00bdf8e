/*
 * Converts iterables to lists and finds elements, as static helpers layered on
 * ObservableExtensions. For a Collection, toList chooses its result by size: an empty list for
 * zero elements, a singleton for one, and a new ArrayList copy for more. Any other iterable is
 * drained into an ArrayList by addAllTo.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ListExtensions extends ObservableExtensions {
    public static final <T> List<T> toList(Iterable<? extends T> iterable) {
        ArrayList list;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return CollectionsKt.emptyList();
            }
            if (size != 1) {
                return new ArrayList(collection);
            }
            // A List gives its only element by index, while another collection takes one iterator
            // step; for example, a one-element Set yields that element from next().
            List singletonList = Collections.singletonList(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
            Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
            return singletonList;
        }
        if (iterable instanceof Collection) {
            list = new ArrayList((Collection) iterable);
        } else {
            // Plain iterables have no size, so their elements are appended one by one in iteration
            // order.
            list = new ArrayList();
            addAllTo(iterable, list);
        }
        // The gathered list goes through optimizeReadOnlyList before it is returned.
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    /**
     * Returns the index of the first element equal to t, or -1 when none is.
     */
    public static final <T> int indexOfElement(List<? extends T> list, T t) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.indexOf(t);
    }

    /**
     * Appends every element in iteration order and returns the same collection it was given, so
     * calls can be chained; duplicates stay unless the target rejects them.
     */
    public static final <T, C extends Collection<? super T>> C addAllTo(Iterable<? extends T> iterable, C c) {
        Iterator<? extends T> it = iterable.iterator();
        while (it.hasNext()) {
            c.add(it.next());
        }
        return c;
    }
}

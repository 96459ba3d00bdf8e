/*
 * Removes every list element for which a predicate returns true, and reports whether the list
 * changed. Random-access lists are compacted in place by index, and any other list is walked with
 * its iterator's remove.
 */
package collections;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ObservableExtensions extends MutableCollectionsBase {
    public static final boolean removeMatching(List list, Function1 predicate) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean modified = false;
        // Lists without fast indexed access are filtered through their iterator, so each removal
        // avoids an index shift.
        if (!(list instanceof RandomAccess)) {
            // A Kotlin read-only list carries this marker, and throwCce throws a
            // ClassCastException naming MutableIterable instead of trying to remove from it.
            if (list instanceof KMappedMarker) {
                TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((Boolean) predicate.invoke(iterator.next())).booleanValue()) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }
        // Moves the kept elements to the front, then trims the tail.
        int lastIndex = list.size() - 1;
        // kept counts the retained elements and is also the next slot to write.
        int kept = 0;
        // An empty list gives lastIndex -1, so the scan is skipped and kept stays 0, which makes
        // the method return false.
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                Object element = list.get(i);
                if (!((Boolean) predicate.invoke(element)).booleanValue()) {
                    // A write is skipped while nothing has been dropped yet, because the element
                    // is already in its place.
                    if (kept != i) {
                        list.set(kept, element);
                    }
                    kept++;
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        // kept equals the size only when the predicate matched nothing; for example, [1, 3] with
        // an even-number test leaves the list untouched and returns false.
        if (kept >= list.size()) {
            return false;
        }
        // Example: [1, 2, 3, 4] with an even-number test becomes [1, 3, 3, 4] with kept 2, then
        // indices 3 and 2 are removed to give [1, 3]; removing from the end shifts no elements.
        int index = list.size() - 1;
        if (kept <= index) {
            while (true) {
                list.remove(index);
                if (index == kept) {
                    break;
                }
                index--;
            }
        }
        return true;
    }
}

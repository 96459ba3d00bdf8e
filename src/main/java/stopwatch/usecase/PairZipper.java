/*
 * A stateless BiFunction, shared as one instance, that zip steps use to join two results into a
 * Pair in argument order.
 */
package stopwatch.usecase;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

/** Zips two values into a pair. */
public final class PairZipper implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final PairZipper INSTANCE = new PairZipper();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}

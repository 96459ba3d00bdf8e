package data;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Steps of the manager-list load: a failed read gives an empty list, and the list is handed on
 * as the Iterable to flatten.
 */
public final class DataFunctions {
    /**
     * Ignores its input; always a new empty list.
     */
    public static final Function mapResult = it -> new ArrayList<>();

    /**
     * Identity: the list itself is the Iterable that gets flattened.
     */
    public static final Function flattenResult = it -> it;

    private DataFunctions() {
    }
}

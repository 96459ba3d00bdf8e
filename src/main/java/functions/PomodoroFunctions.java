package functions;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

/**
 * Steps that pick the selected colour from the (colour, selected) choices.
 */
public final class PomodoroFunctions {
    public static final Function MAP_FUNCTION = it -> it;

    /**
     * A second that is not a Boolean fails the cast; a null second fails on unboxing.
     */
    public static final Predicate CONVERT_FUNCTION = it -> (Boolean) ((Pair) it).getSecond();

    /**
     * Yields the colour of the choice that passed the filter.
     */
    public static final Function COLLECT_FUNCTION = it -> ((Pair) it).getFirst();

    private PomodoroFunctions() {
    }
}

package functions;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

/**
 * Steps that pick the selected colour from the (colour, selected) choices.
 */
public final class PomodoroFunctions {
    public static final Function<List, Iterable> MAP_FUNCTION = it -> it;

    public static final Predicate<Pair> CONVERT_FUNCTION = it -> (Boolean) it.getSecond();

    public static final Function<Pair, Object> COLLECT_FUNCTION = Pair::getFirst;

    private PomodoroFunctions() {
    }
}

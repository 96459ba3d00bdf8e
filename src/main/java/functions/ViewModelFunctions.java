package functions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Steps the pomodoro view models run on colour choices and manager lists.
 */
public final class ViewModelFunctions {
    /**
     * Identity: the list is its own Iterable, flattened into single choices.
     */
    public static final Function flattenColorChoices = it -> it;

    /** Clears the selected flag of a colour choice. */
    public static final Function mapColorChoice = it -> new Pair<>(((Pair) it).getFirst(), false);

    /**
     * Identity, for flattening the manager list.
     */
    public static final Function flattenManagerList = it -> it;

    /** Copies the manager list. */
    public static final Function mapManagerList = app.dispatch.Functions.OP_7;

    /** Appends the trailing "add item" row to each manager's items. */
    public static final Consumer onEachManager = app.dispatch.Functions.OP_9;

    private ViewModelFunctions() {
    }
}

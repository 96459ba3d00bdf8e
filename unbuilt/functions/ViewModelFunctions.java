package functions;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

import model.PomodoroItem;
import model.PomodoroManager;

/**
 * Steps the pomodoro view models run on colour choices and manager lists.
 */
public final class ViewModelFunctions {
    public static final Function flattenColorChoices = it -> it;

    /** Clears the selected flag of a colour choice. */
    public static final Function mapColorChoice = it -> new Pair<>(((Pair) it).getFirst(), false);

    public static final Function flattenManagerList = it -> it;

    public static final Function mapManagerList = it -> it;

    /** Formats the times its items show. */
    public static final Consumer onEachManager = it -> {
        for (PomodoroItem item : ((PomodoroManager) it).pomodoros) {
            item.setFormattedTimes(item.timeToRan);
            item.setTimeRanFormatted();
        }
    };

    private ViewModelFunctions() {
    }
}

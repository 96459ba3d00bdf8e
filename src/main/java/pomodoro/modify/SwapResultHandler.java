package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import java.util.List;

import model.PomodoroItem;
import model.PomodoroManager;

/**
 * After two item pairs swapped positions, swaps them in the edited manager too; the positions
 * are saved with the manager.
 */
public final class SwapResultHandler implements Consumer<Object> {
    public final Pair pair;
    public final PomodoroManager manager;
    public final ModifyPomodoroManagerViewModel viewModel;
    public final int kind;

    public SwapResultHandler(Pair pair, PomodoroManager manager, ModifyPomodoroManagerViewModel viewModel, int kind) {
        this.pair = pair;
        this.manager = manager;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * The argument must be a List of PomodoroItem; an empty list changes no positions, yet the
     * pair is still swapped below.
     */
    @Override
    public void accept(Object it) {
        // The swapped items take their new positions and are stored with the manager.
        for (PomodoroItem swapped : (List<PomodoroItem>) it) {
            // Every manager item with a matching id takes the new position, not only the first.
            for (PomodoroItem item : manager.pomodoros) {
                if (item.id == swapped.id) {
                    item.position = swapped.position;
                    // An added pair is inserted with its new position; a saved item is written back.
                    if (item.enabled && !manager.pomodorosToUpdate.contains(item)) {
                        // An item is queued once however often it moves; a disabled item gets its
                        // position but is not queued.
                        manager.pomodorosToUpdate.add(item);
                    }
                }
            }
        }
        // Runs once, after every position has been copied.
        viewModel.swapPomodoroItems(pair);
    }
}

/*
 * Sets the value it receives, cast to PomodoroManager, on the expanded screen's
 * pomodoroItemsLiveData, whatever the kind.
 */
package pairing;

import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroViewModel;

import io.reactivex.functions.Consumer;

import model.PomodoroManager;

/**
 * Posts the loaded manager to the expanded screen's view model.
 */
public final class PomodoroViewModelCallback implements Consumer<Object> {
    public final ExpandedPomodoroViewModel viewModel;
    public final int kind;

    public PomodoroViewModelCallback(ExpandedPomodoroViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object it) {
        // setValue must run on the main thread. A value that is not a manager fails the cast with
        // ClassCastException.
        viewModel.pomodoroItemsLiveData.setValue((PomodoroManager) it);
    }
}

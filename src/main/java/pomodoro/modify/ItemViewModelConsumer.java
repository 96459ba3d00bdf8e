/*
 * Sets the item sheet's pomodoroManager to each value received; kind has no effect on what is set.
 */
package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import io.reactivex.functions.Consumer;

import model.PomodoroManager;

/**
 * Posts the loaded manager to the item sheet's view model.
 */
public final class ItemViewModelConsumer implements Consumer<Object> {
    public final ModifyPomodoroItemViewModel viewModel;
    public final int kind;

    public ItemViewModelConsumer(ModifyPomodoroItemViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object it) {
        // setValue must run on the main thread, and anything other than a PomodoroManager throws
        // ClassCastException here.
        viewModel.pomodoroManager.setValue((PomodoroManager) it);
    }
}

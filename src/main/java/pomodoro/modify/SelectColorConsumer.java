/*
 * Sets the item sheet's colorChoices to each list received; kind has no effect on the result.
 */
package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Posts the recomputed colour choices to the item sheet's view model.
 */
public final class SelectColorConsumer implements Consumer<Object> {
    public final ModifyPomodoroItemViewModel viewModel;
    public final int kind;

    public SelectColorConsumer(ModifyPomodoroItemViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object it) {
        // The raw cast checks only that the value is an ArrayList, not the type of its elements.
        viewModel.colorChoices.setValue((ArrayList) it);
    }
}

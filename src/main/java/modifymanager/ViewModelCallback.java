package modifymanager;

import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Posts a result to the manager editor's view model: kind 0 the colour choices, kind 1 the
 * position offset of new items (the latest saved item position).
 */
public final class ViewModelCallback implements Consumer<Object> {
    public final ModifyPomodoroManagerViewModel viewModel;
    public final int kind;

    public ViewModelCallback(ModifyPomodoroManagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object it) {
        // Any kind but 0 is taken as the offset, so the value must then be an Integer or the cast
        // throws.
        if (kind == 0) {
            // LiveData.setValue must run on the main thread.
            viewModel.selectedColors.setValue((ArrayList) it);
        } else {
            viewModel.itemOrderOffset.setValue((Integer) it);
        }
    }
}

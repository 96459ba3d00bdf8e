/*
 * An identity step in an Rx chain: apply returns its input as it is, so viewModel and kind change
 * nothing in the result.
 */
package pomodoro.manager.ui;

import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import io.reactivex.functions.Function;

/**
 * Step of the manager delete chain (kind 2): passes each manager on.
 */
public final class PomodoroManagerFunction implements Function {
    public final ModifyPomodoroManagerViewModel viewModel;
    public final int kind;

    public PomodoroManagerFunction(ModifyPomodoroManagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        return it;
    }
}

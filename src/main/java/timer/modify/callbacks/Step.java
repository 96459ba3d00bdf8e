package timer.modify.callbacks;

import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import io.reactivex.functions.Action;

import kotlin.Pair;

import timer.TimerManagerModel;

/**
 * Final step of a timer swap in the manager editor; kind 3 republishes the edited manager without
 * asking the list to redraw.
 */
public final class Step implements Action {
    public final ModifyTimerManagerViewModel viewModel;
    public final int kind;

    public Step(ModifyTimerManagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Before anything has been posted the value is null, and then nothing is posted.
        Pair<TimerManagerModel, Boolean> current = viewModel.timerManagerData.getValue();
        if (current != null) {
            // postValue works from any thread; observers see it on a later main-thread pass, and a
            // newer post before then replaces it. The same manager object goes out again, not a
            // copy.
            viewModel.timerManagerData.postValue(new Pair<>(current.getFirst(), Boolean.FALSE));
        }
    }
}

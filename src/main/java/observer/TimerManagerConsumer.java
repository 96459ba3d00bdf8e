package observer;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import io.reactivex.functions.Consumer;

import timer.TimerManagerModel;

/**
 * Hands a loaded timer manager to the timer item editor, remembering the list row it sits in.
 */
public final class TimerManagerConsumer implements Consumer<TimerManagerModel> {
    public final ModifyTimerItemViewModel viewModel;
    public final int position;

    public TimerManagerConsumer(ModifyTimerItemViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void accept(TimerManagerModel timerManagerModel) {
        // Set before the handover, so the editor knows its list row. This overwrites the position
        // the loaded model carried.
        timerManagerModel.viewHolderPosition = position;
        viewModel.setTimerManagerModel(timerManagerModel);
    }
}

package app.timer.modifyitem;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

import timer.TimerModel;

/**
 * Hands the timer built by the item editor to the manager editor: kind 0 a new timer, kind 1 an
 * edited timer that is not running, kind 2 an edited running timer.
 */
public final class TimerSaveAction implements Action {
    public final ModifyTimerItemViewModel viewModel;
    /**
     * Read in run, not at construction, so whatever the holder contains when the action fires is
     * delivered.
     */
    public final Ref.ObjectRef<TimerModel> timerRef;
    public final int kind;

    public TimerSaveAction(ModifyTimerItemViewModel viewModel, Ref.ObjectRef<TimerModel> timerRef, int kind) {
        this.viewModel = viewModel;
        this.timerRef = timerRef;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 goes to editedRunningItem.
        switch (kind) {
            case 0:
                viewModel.newItem.setValue(timerRef.element);
                return;
            case 1:
                viewModel.editedItem.setValue(timerRef.element);
                return;
            default:
                viewModel.editedRunningItem.setValue(timerRef.element);
        }
    }
}

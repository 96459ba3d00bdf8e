/*
 * One class serves several Rx steps of the item view model, with the kind chosen at construction.
 * As a Consumer it publishes a colour palette. As a Function, kind 1 and the default kind publish
 * their input to LiveData and pass it on unchanged, kind 2 maps a manager entity to its model, and
 * kind 3 passes the value through untouched.
 */
package app.timer.modifyitem;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.ArrayList;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerManagerEntity;

/**
 * Rx steps of ModifyTimerItemViewModel; kind selects the step.
 */
public final class ViewModelFunction implements Function, Consumer {
    public final ModifyTimerItemViewModel viewModel;
    public final int kind;

    public ViewModelFunction(ModifyTimerItemViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * accept ignores kind and always treats its input as the palette list.
     */
    @Override
    public void accept(Object obj) {
        // kind 0: the newly selected palette
        viewModel.colorChoices.setValue((ArrayList<Pair<Integer, Boolean>>) obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                // the computed duration of the edited item
                viewModel.totalTime.setValue((Long) obj);
                return obj;
            case 2:
                return viewModel.timerModelMapper.toTimerManagerModel((TimerManagerEntity) obj);
            case 3:
                return obj;
            default:
                // the saved item together with its manager
                viewModel.timerItemUpdate.setValue((Pair<TimerModel, TimerManagerModel>) obj);
                return obj;
        }
    }
}

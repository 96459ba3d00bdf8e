/*
 * Handles a switch change on the expanded timer screen by saving the selected manager through
 * ExpandedTimerHandler and then reloading it by id.
 */
package listener;

import android.widget.CompoundButton;

import app.timer.rx.ExpandedTimerHandler;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerFragment;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timer.TimerManagerModel;

/**
 * Switch listener; kind 2 toggles play-in-sequence of the manager shown by ExpandedTimerFragment.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The target must be an ExpandedTimerFragment, or the cast throws.
        ExpandedTimerViewModel viewModel = ((ExpandedTimerFragment) target).getExpandedTimerViewModel();
        TimerManagerModel selected = viewModel.selectedTimerManager.getValue();
        // With no manager selected yet, the change is ignored.
        if (selected == null) {
            return;
        }
        // Saves the toggled manager, then reloads it so the screen shows the stored state
        Disposable disposable = Single.just(selected).flatMap(new ExpandedTimerHandler(viewModel, 99))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> viewModel.expandTimerManager(selected.id), app.timer.rx.TimerRxFunctions.LOG_ERROR);
        // The save runs on an io thread and the reload on the main thread; the reload uses the id
        // taken before the save, and the subscription is kept by the view model.
        viewModel.addDisposable(disposable);
    }
}

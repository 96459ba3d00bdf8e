/*
 * Acts as one click listener for several screens and list holders, choosing the action by kind and
 * casting target to the type that kind expects; a mismatched target throws ClassCastException.
 * Kind 0 opens the pomodoro manager editor in NEW mode with the full colour palette selected.
 * Kinds 1, 3, 4 and 5 trigger a long click on API 26 and above, or show a tooltip toast on older
 * versions. Kind 2 deletes the expanded timer manager and then its timers on the io scheduler.
 * Every other kind clears the timer manager data and opens the add-timer-manager screen.
 */
package app.screens;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.mainpomodoro.MainPomodoroFragment;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerFragment;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;
import com.welrara.oras.timer.view.timer.TimerFragment;

import app.timer.ui.CardTimerHolder;
import app.timer.ui.LayoutTimerHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import util.NavControllerHelper;



import pomodoro.ui.TimerViewHolder;
import model.ManagerMode;

import io.reactivex.Single;
import io.reactivex.Scheduler;


import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import timer.ModifyType;
import timer.TimerManagerModel;
import timer.binding.CardBinding;
import timer.binding.ImageCardBinding;
import app.timer.rx.ExpandedTimerListener;
import app.timer.rx.TimerManagerMapper;
import mapper.TimerModelMapper;
import app.timer.usecase.DeleteTimerManager;
import timer.model.TimerEntity;

import ui.colors.ColorPalette;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final MainPomodoroFragment receiver = (MainPomodoroFragment) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                ModifyPomodoroManagerViewModel viewModel = receiver.getModifyPomodoroManagerViewModel();
                ArrayList<Pair<Integer, Boolean>> colorPairs = ColorPalette.colorChoices;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(colorPairs, "colorPairs");
                // Both shared view-model values are set before navigating, so the destination
                // reads the full palette and NEW mode as soon as it opens.
                viewModel.selectedColors.setValue(colorPairs);
                ModifyPomodoroManagerViewModel updateViewModel = receiver.getModifyPomodoroManagerViewModel();
                ManagerMode mode = ManagerMode.NEW;
                Objects.requireNonNull(updateViewModel);
                updateViewModel.pomodoroManagerUpdate.setValue(mode);
                NavControllerHelper.findNavController(receiver).navigate(R.id.action_mainPomodoroFragment_to_modifyPomodoroManagerFragment, null, null);
                return;
            }
            case 1: {
                final TimerViewHolder holder = (TimerViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // On API 26 (O) and above the view's long-click handling takes over; below that, a
                // toast shows the tooltip text instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.performLongClick();
                else Toast.makeText(holder.binding.getRoot().getContext(), holder.binding.getRoot().getContext().getResources().getString(R.string.tooltip_adding_pomodoro_item), Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                final ExpandedTimerFragment fragment = (ExpandedTimerFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExpandedTimerViewModel viewModel = fragment.getExpandedTimerViewModel();
                Object value = fragment.getExpandedTimerViewModel().selectedTimerManager.getValue();
                // Throws if no timer manager is selected, so this action needs a selection in the
                // view model.
                Intrinsics.checkNotNull(value);
                TimerManagerModel timerManager = (TimerManagerModel) value;
                Objects.requireNonNull(viewModel);
                // Delete the shown timer manager and keep the subscription in the view model
                Single deleted = viewModel.deleteTimerManager.execute(new DeleteTimerManager.TimerManagerParams(viewModel.timerModelMapper.toTimerManagerEntity(timerManager)));
                TimerModelMapper mapper = viewModel.timerModelMapper;
                TimerManagerMapper entityMapper = new TimerManagerMapper(mapper, 10);
                // The next step casts the mapped value to TimerManagerModel, so the kind-10 mapper
                // must produce one.
                SingleMap mapped = new SingleMap<>(deleted, entityMapper);
                // Its timers are deleted one by one, then the manager is handed on.
                io.reactivex.Observable items = mapped.flattenAsObservable(manager -> ((TimerManagerModel) manager).timers);
                TimerManagerMapper itemMapper = new TimerManagerMapper(mapper, 11);
                // concatMap deletes the timers one at a time, each starting only after the
                // previous one completes. toList then waits for all of them; with no timers it
                // emits an empty list and still succeeds.
                Single remaining = items.map(itemMapper).concatMap(timer -> viewModel.deleteTimer.timerRepository.deleteTimer((TimerEntity) timer).toObservable()).toList();
                // The list of deletion results is discarded, and the manager read at click time is
                // passed on to the success listener.
                Single onMainThread = remaining.map(deletedTimers -> timerManager).observeOn(AndroidSchedulers.mainThread());
                Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                // subscribeOn makes the io scheduler run the whole upstream chain, including the
                // repository deletions. The observeOn above moves the success callback back to the
                // main thread.
                SingleSubscribeOn subscribedOnIo = new SingleSubscribeOn<>(onMainThread, scheduler);
                ExpandedTimerListener listener = new ExpandedTimerListener(fragment, 14);
                // The listener runs on the main thread once the manager and all its timers are
                // deleted.
                Disposable deleteTimerManagerDisposable = new SingleDoOnSuccess<>(subscribedOnIo, listener).subscribe();
                ExpandedTimerViewModel disposablesViewModel = fragment.getExpandedTimerViewModel();
                Intrinsics.checkNotNullExpressionValue(deleteTimerManagerDisposable, "deleteTimerManagerDisposable");
                // The disposable goes into the view model's collection rather than the fragment,
                // so the pending deletion is tied to the view model.
                disposablesViewModel.disposables.add(deleteTimerManagerDisposable);
                return;
            }
            case 3: {
                final CardTimerHolder holder = (CardTimerHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.performLongClick();
                else Toast.makeText(((View) holder.binding.container).getContext(), ((View) holder.binding.container).getContext().getResources().getString(R.string.tooltip_adding_timer_item), Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                LayoutTimerHolder holder = (LayoutTimerHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Kinds 4 and 5 share the holder type but read different binding types; a binding
                // of the other type throws ClassCastException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.performLongClick();
                else Toast.makeText(((ConstraintLayout) ((ImageCardBinding) holder.binding).container).getContext(), ((ConstraintLayout) ((ImageCardBinding) holder.binding).container).getContext().getResources().getString(R.string.tooltip_adding_timer_item), Toast.LENGTH_LONG).show();
                return;
            }
            case 5: {
                final LayoutTimerHolder holder = (LayoutTimerHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.performLongClick();
                else Toast.makeText(((CardBinding) holder.binding).getRootLayout().getContext(), ((CardBinding) holder.binding).getRootLayout().getContext().getResources().getString(R.string.tooltip_adding_timer_item), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Any kind other than 0 to 5 lands here. Both values are reset before navigating, so the
        // add screen starts with no manager data and NEW status.
        final TimerFragment fragment = (TimerFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getModifyTimerManagerViewModel().timerManagerData.setValue(null);
        ModifyTimerManagerViewModel viewModel = fragment.getModifyTimerManagerViewModel();
        viewModel.timerManagerStatus.setValue(ModifyType.NEW);
        NavControllerHelper.findNavController(fragment).navigate(R.id.action_timerFragment_to_addTimerManagerFragment, null, null);
    }
}

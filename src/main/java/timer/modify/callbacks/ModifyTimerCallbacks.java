/*
 * Serves several reactive steps of the timer-manager editor, choosing its work by an integer code
 * passed in with the view model. As a Consumer it records a selected position, publishes a manager
 * model or swaps two timers. As a Function it adds default timers, or saves, deletes and updates
 * them through the view model's mapper and use cases. Results land in the view model's
 * timerManagerData and timerManagerPosition holders, or come back as values and Observables for
 * the caller to chain.
 */
package timer.modify.callbacks;

import io.reactivex.functions.Function;

import io.reactivex.functions.Consumer;

import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import app.pomodoro.time.HourReach;

import kotlin.Pair;
import kotlin.Unit;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerManagerModel;
import timer.TimerModel;

import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.SaveTimer;
import app.timer.usecase.TimerEntityMapper;
import app.timer.usecase.TimerSaveFunction;
import app.timer.usecase.UpdateTimer;


import java.util.Collections;
import java.util.Objects;

/**
 * The two switches read type independently: accept handles 0 and 2 and sends every other code to
 * the swap branch, while apply handles 1, 4, 5, 6 and 8 and sends every other code to the update
 * branch.
 */
public final class ModifyTimerCallbacks implements Consumer, Function {
    public final int type;

    public final ModifyTimerManagerViewModel viewModel;

    public ModifyTimerCallbacks(ModifyTimerManagerViewModel managerViewModel, int type) {
        this.type = type;
        this.viewModel = managerViewModel;
    }

    @Override // Consumer
    public void accept(Object value) {
        switch (this.type) {
            case 0:
                ModifyTimerManagerViewModel managerViewModel = this.viewModel;
                // Casts throw ClassCastException if the stream emits a value of another type than
                // the code expects.
                Integer position = (Integer) value;
                Intrinsics.checkNotNullParameter(managerViewModel, "this$0");
                managerViewModel.timerManagerPosition.setValue(position);
                return;
            case 2:
                ModifyTimerManagerViewModel managerViewModel2 = this.viewModel;
                TimerManagerModel timerManagerModel = (TimerManagerModel) value;
                Intrinsics.checkNotNullParameter(managerViewModel2, "this$0");
                // TRUE travels with the model here; the swap branch posts FALSE instead.
                managerViewModel2.timerManagerData.setValue(new Pair<>(timerManagerModel, Boolean.TRUE));
                return;
            default:
                // Swaps the two timers of the pair and clears their highlight
                ModifyTimerManagerViewModel managerViewModel5 = this.viewModel;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(managerViewModel5, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                Pair<TimerManagerModel, Boolean> current = managerViewModel5.timerManagerData.getValue();
                // With no current data, or no model in it, the swap and repost are skipped, but
                // both timers below are still updated.
                if (current != null) {
                    TimerManagerModel timerManagerModel5 = current.getFirst();
                    if (timerManagerModel5 != null) {
                        Collections.swap(timerManagerModel5.timers, timerManagerModel5.indexOfTimer(timerManagerModel5.timers, (TimerModel) pair.getFirst()), timerManagerModel5.indexOfTimer(timerManagerModel5.timers, (TimerModel) pair.getSecond()));
                        // The same model object is posted again after its list was reordered in
                        // place.
                        managerViewModel5.timerManagerData.setValue(new Pair<>(timerManagerModel5, Boolean.FALSE));
                    }
                }
                managerViewModel5.updateTimerModel((TimerModel) pair.getFirst(), false);
                managerViewModel5.updateTimerModel((TimerModel) pair.getSecond(), false);
                return;
        }
    }

    @Override // Function
    public Object apply(Object value) {
        switch (this.type) {
            case 1:
                ModifyTimerManagerViewModel managerViewModel = this.viewModel;
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) value;
                Intrinsics.checkNotNullParameter(managerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(timerManagerEntity, "it");
                // Appends a default timer to the incoming entity and returns that same, now
                // longer, entity.
                timerManagerEntity.timers.add(managerViewModel.timerModelMapper.toTimerEntity(TimerModel.CREATOR.createDefault()));
                return timerManagerEntity;
            case 4:
                ModifyTimerManagerViewModel managerViewModel3 = this.viewModel;
                TimerManagerEntity timerManagerEntity2 = (TimerManagerEntity) value;
                Intrinsics.checkNotNullParameter(managerViewModel3, "this$0");
                Intrinsics.checkNotNullParameter(timerManagerEntity2, "it");
                TimerManagerModel managerModel = managerViewModel3.timerModelMapper.toTimerManagerModel(timerManagerEntity2);
                TimerModel newTimer = TimerModel.CREATOR.createDefault();
                managerModel.timers.add(newTimer);
                Boolean highlighted = Boolean.TRUE;
                Pair pair = new Pair<>(managerModel, highlighted);
                managerViewModel3.timerManagerData.setValue(pair);
                // Returns Unit, so nothing useful flows downstream; the listener follows this step
                // with ignoreElement.
                return Unit.INSTANCE;
            case 5:
                ModifyTimerManagerViewModel managerViewModel4 = this.viewModel;
                TimerModel timerModel = (TimerModel) value;
                Intrinsics.checkNotNullParameter(managerViewModel4, "this$0");
                Intrinsics.checkNotNullParameter(timerModel, "it");
                SaveTimer saveTimer = managerViewModel4.saveTimer;
                TimerEntity timerEntity = managerViewModel4.timerModelMapper.toTimerEntity(timerModel);
                timerEntity.createdAt = saveTimer.timeRepository.now();
                // -1 stands in the id field before the save; createdAt comes from the save use
                // case's clock.
                timerEntity.id = -1;
                // 86400000 ms is 24 × 60 × 60 × 1000, one day; a timer of exactly one day is
                // marked, while a shorter one keeps the hourReach the mapper gave it.
                if (timerEntity.timeToRan >= 86400000L) {
                    timerEntity.hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                }
                Single saved = saveTimer.timerRepository.saveTimer(timerEntity);
                TimerSaveFunction firstSave = new TimerSaveFunction(saveTimer, 0);
                Objects.requireNonNull(saved);
                Single savedStep = saved.flatMap(firstSave);
                TimerSaveFunction secondSave = new TimerSaveFunction(saveTimer, 1);
                // The saved Single passes through TimerSaveFunction with code 0 and then code 1,
                // each step starting after the previous one succeeds, and is exposed as an
                // Observable so flatMap callers can merge it.
                return savedStep.flatMap(secondSave).toObservable();
            case 8:
                // The new manager's timers, each given the id the manager was stored under; the
                // last one is the editor's add row, not a timer.
                TimerManagerEntity storedManager = (TimerManagerEntity) value;
                // Needs at least one entry, since on an empty list remove(-1) throws
                // IndexOutOfBoundsException; with three entries, two timers come back.
                storedManager.timers.remove(storedManager.timers.size() - 1);
                for (TimerEntity timer : storedManager.timers) {
                    timer.timerManagerId = storedManager.id;
                }
                // Returns the manager's own list, mutated, not a copy.
                return storedManager.timers;
            case 6:
                ModifyTimerManagerViewModel managerViewModel5 = this.viewModel;
                TimerModel timerModel2 = (TimerModel) value;
                Intrinsics.checkNotNullParameter(managerViewModel5, "this$0");
                Intrinsics.checkNotNullParameter(timerModel2, "it");
                // The model is mapped to an entity and handed to the delete use case's repository
                // with no stamp set first.
                return managerViewModel5.deleteTimer.timerRepository.deleteTimer(managerViewModel5.timerModelMapper.toTimerEntity(timerModel2)).toObservable();
            default:
                ModifyTimerManagerViewModel managerViewModel6 = this.viewModel;
                TimerModel timerModel3 = (TimerModel) value;
                Intrinsics.checkNotNullParameter(managerViewModel6, "this$0");
                Intrinsics.checkNotNullParameter(timerModel3, "it");
                UpdateTimer updateTimer = managerViewModel6.updateTimer;
                TimerEntity updatedEntity = managerViewModel6.timerModelMapper.toTimerEntity(timerModel3);
                // updatedAt is stamped from the update use case's clock before the repository
                // call, and the stamped entity is also given to TimerEntityMapper.
                updatedEntity.updatedAt = updateTimer.timeRepository.now();
                Single updated = updateTimer.timerRepository.updateTimer(updatedEntity);
                TimerEntityMapper entityMapper = new TimerEntityMapper(updatedEntity, 7);
                Objects.requireNonNull(updated);
                return updated.map(entityMapper).toObservable();
        }
    }
}

/*
 * Click handler for the timer-manager editor: code 0 navigates up, and any other code validates
 * the name field and saves the manager. Saving reads the view model's timerManagerStatus to choose
 * between building a new manager and renaming the current one. It then runs either a create
 * pipeline or an update pipeline built from the view model's use cases and ModifyTimerCallbacks
 * steps. Both pipelines, and both validation failures, end in one Completable that is subscribed
 * with TimerManagerCallbacks codes 9 and 10, and its Disposable is kept in the view model.
 */
package timer.modify.callbacks;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;

import app.timer.rx.TimerManagerAction;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerFragment;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import kotlin.Pair;

import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timer.ModifyType;
import timer.TimerManagerModel;
import timer.TimerModel;

import app.timer.usecase.StopTimer;
import app.timer.usecase.TimerManagerTimersUpdater;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.TimerUpdateFunction;
import app.timer.usecase.UpdateTimerManager;
import app.dispatch.Functions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.text.StringsKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ModifyTimerClickListener implements View.OnClickListener {
    public final int type;

    public final ModifyTimerManagerFragment fragment;

    public ModifyTimerClickListener(ModifyTimerManagerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ModifyTimerManagerFragment modifyTimerManagerFragment = this.fragment;
                int i = ModifyTimerManagerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(modifyTimerManagerFragment, "this$0");
                // navigateUp leaves the editor without saving anything.
                NavHostFragment.findNavController(modifyTimerManagerFragment).navigateUp();
                return;
            default:
                ModifyTimerManagerFragment modifyTimerManagerFragment2 = this.fragment;
                int i2 = ModifyTimerManagerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(modifyTimerManagerFragment2, "this$0");
                // The layout is fetched from getBinding() again for the length check and for the
                // final name, so all three reads go through the same inputLayout.
                TextInputLayout nameLayout = modifyTimerManagerFragment2.getBinding().inputLayout;
                EditText nameEditText;
                Editable nameText;
                // A missing layout or a missing EditText leaves nameText null.
                if (nameLayout != null && (nameEditText = nameLayout.getEditText()) != null) {
                    nameText = nameEditText.getText();
                } else {
                    nameText = null;
                }
                Completable task;
                // A blank name or one longer than 35 characters is rejected
                if (StringsKt.isBlank(String.valueOf(nameText))) {
                    // Validation failures become error Completables rather than thrown exceptions,
                    // so they reach the same error callback as pipeline failures and no save
                    // starts.
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
                    task = Completable.error(illegalArgumentException);
                } else {
                    TextInputLayout lengthLayout = modifyTimerManagerFragment2.getBinding().inputLayout;
                    EditText lengthEditText;
                    Editable lengthText;
                    Integer length;
                    if (lengthLayout != null && (lengthEditText = lengthLayout.getEditText()) != null
                            && (lengthText = lengthEditText.getText()) != null) {
                        length = lengthText.length();
                    } else {
                        length = null;
                    }
                    Intrinsics.checkNotNull(length);
                    // The limit counts characters of the raw text, spaces included: 35 passes, and
                    // 36 fails with StringIndexOutOfBoundsException.
                    if (length.intValue() > 35) {
                        StringIndexOutOfBoundsException stringIndexOutOfBoundsException = new StringIndexOutOfBoundsException();
                        task = Completable.error(stringIndexOutOfBoundsException);
                    } else {
                        // Clears any error text on the layout once the name is valid.
                        modifyTimerManagerFragment2.getBinding().inputLayout.setError(null);
                        EditText editText = modifyTimerManagerFragment2.getBinding().inputLayout.getEditText();
                        String managerName = String.valueOf(editText != null ? editText.getText() : null);
                        Integer unsavedId = -1;
                        Integer runningTimerIndex = 0;
                        Boolean playInSequence = Boolean.FALSE;
                        TimerState timerState = TimerState.STOP;
                        Modifiability modifiability = Modifiability.MODIFIABLE;
                        new ArrayList<>();
                        ModifyTimerManagerViewModel managerViewModel = modifyTimerManagerFragment2.getManagerViewModel();
                        // requireNonNull throws NullPointerException if the fragment returns no
                        // view model, before any pipeline is built.
                        Objects.requireNonNull(managerViewModel);
                        Object status = managerViewModel.timerManagerStatus.getValue();
                        Intrinsics.checkNotNull(status);
                        // Ordinal 0 builds a fresh model, ordinal 1 renames the model already held
                        // in timerManagerData, and any other ordinal throws
                        // NoWhenBranchMatchedException; a null status fails the checkNotNull above
                        // first.
                        int ordinal = ((ModifyType) status).ordinal();
                        TimerManagerModel timerManagerModel;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            Object data = managerViewModel.timerManagerData.getValue();
                            Intrinsics.checkNotNull(data);
                            timerManagerModel = (TimerManagerModel) ((Pair) data).getFirst();
                            Objects.requireNonNull(timerManagerModel);
                            // Renaming changes the held model in place before it is mapped for
                            // saving.
                            timerManagerModel.name = managerName;
                        } else {
                            Intrinsics.checkNotNull(unsavedId);
                            Intrinsics.checkNotNull(runningTimerIndex);
                            Intrinsics.checkNotNull(playInSequence);
                            Pair currentData = managerViewModel.timerManagerData.getValue();
                            TimerManagerModel currentModel;
                            ArrayList<TimerModel> cachedTimers;
                            // Timers already added in the editor carry over into the new model;
                            // when there is no data, an empty list is used.
                            if (currentData == null || (currentModel = (TimerManagerModel) currentData.getFirst()) == null
                                    || (cachedTimers = currentModel.timers) == null) {
                                cachedTimers = new ArrayList<>();
                            }
                            // The new model takes the entered name, TimerState.STOP,
                            // Modifiability.MODIFIABLE and the carried-over timer list, with -1
                            // where unsavedId is passed.
                            timerManagerModel = new TimerManagerModel(unsavedId.intValue(), runningTimerIndex.intValue(), unsavedId.intValue(), 0, 0L, 0L, 0L, managerName, false, timerState, modifiability, cachedTimers, 1, 0L, 0L);
                        }
                        ModifyType modifyType = managerViewModel.timerManagerStatus.getValue();
                        Integer modifyStep;
                        if (modifyType == null) {
                            modifyStep = -1;
                        } else {
                            int statusOrdinal = modifyType.ordinal();
                            modifyStep = Integer.valueOf(statusOrdinal + 1);
                        }
                        // step is ordinal + 1, so the fresh-model branch pairs with step 1
                        // (create) and the rename branch with step 2 (update); a null status would
                        // give -1.
                        int step = modifyStep.intValue();
                        if (step == 1) {
                            StopTimer saveTimerManager = managerViewModel.saveTimerManager;
                            TimerManagerEntity managerEntity = managerViewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel);
                            StopTimer.TimerManagerParams timerManagerParams = new StopTimer.TimerManagerParams(managerEntity);
                            Objects.requireNonNull(saveTimerManager);
                            TimerManagerEntity timerManagerEntity = timerManagerParams.timerManagerEntity;
                            // Create: createdAt is stamped and totalTimeToRan grows by every
                            // timer's timeToRan, for example timers of 60000 and 90000 add 150000
                            // to whatever the mapped entity held.
                            timerManagerEntity.createdAt = saveTimerManager.timeRepository.now();
                            Iterator<TimerEntity> it = timerManagerEntity.timers.iterator();
                            while (it.hasNext()) {
                                timerManagerEntity.totalTimeToRan += it.next().timeToRan;
                            }
                            // Stages run in order: create the manager, TimerUpdateFunction codes 0
                            // and 1, TimerManagerTimersUpdater code 0, then callback 8, which
                            // yields the stored timers carrying the manager's id.
                            Single created = saveTimerManager.timerRepository.createTimerManager(timerManagerParams.timerManagerEntity);
                            TimerUpdateFunction firstUpdate = new TimerUpdateFunction(saveTimerManager, 0);
                            Objects.requireNonNull(created);
                            Single firstStep = created.flatMap(firstUpdate);
                            TimerUpdateFunction secondUpdate = new TimerUpdateFunction(saveTimerManager, 1);
                            Single secondStep = firstStep.flatMap(secondUpdate);
                            // TimerManagerTimersUpdater gets the same params object whose entity
                            // was stamped and totalled above, once here with code 0 and again with
                            // code 1 after the timers are updated.
                            TimerManagerTimersUpdater timersUpdater = new TimerManagerTimersUpdater(timerManagerParams, 0);
                            Single withTimers = secondStep.map(timersUpdater);
                            ModifyTimerCallbacks firstMapper = new ModifyTimerCallbacks(managerViewModel, 8);
                            Single mapped = withTimers.map(firstMapper);
                            Functions secondMapper = Functions.OP_8;
                            // flatMapObservable uses OP_8 to turn the timer list into an
                            // ObservableSource; each emitted item goes through TimerUpdateFunction
                            // code 2, and toList waits for all of them.
                            Single updated = mapped.flatMapObservable(secondMapper).flatMap(new TimerUpdateFunction(saveTimerManager, 2)).toList();
                            TimerManagerTimersUpdater paramsUpdater = new TimerManagerTimersUpdater(timerManagerParams, 1);
                            Single withParams = updated.map(paramsUpdater);
                            ModifyTimerCallbacks modelCallback = new ModifyTimerCallbacks(managerViewModel, 4);
                            // subscribeOn(io) runs the repository work above on the io scheduler,
                            // and observeOn(mainThread) comes before callback 4 so its write to
                            // timerManagerData happens on the Android main thread.
                            Single withModel = withParams.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(modelCallback);
                            // ignoreElement drops the Unit from callback 4 and keeps only
                            // completion or error.
                            Completable saveCompletable = withModel.ignoreElement();
                            Scheduler mainScheduler = AndroidSchedulers.mainThread();
                            // Results are delivered on the scheduler from AndroidSchedulers.mainThread().
                            task = saveCompletable.observeOn(mainScheduler);
                        } else if (step == 2) {
                            UpdateTimerManager updateTimerManager = managerViewModel.updateTimerManager;
                            TimerManagerEntity updatedEntity = managerViewModel.timerModelMapper.toTimerManagerEntity(timerManagerModel);
                            // Update: only updatedAt is stamped; totalTimeToRan is not recomputed
                            // in this branch.
                            updatedEntity.updatedAt = updateTimerManager.timeRepository.now();
                            Single updatedManager = updateTimerManager.timerRepository.updateTimerManager(updatedEntity);
                            TimerManagerUpdater managerUpdater = new TimerManagerUpdater(updatedEntity, 3);
                            Objects.requireNonNull(updatedManager);
                            Single mappedManager = updatedManager.map(managerUpdater);
                            TimerManagerAction saveAction = new TimerManagerAction(timerManagerModel, 3);
                            // Each toList waits for a whole stage, so saves (callback 5) finish
                            // before deletes (callback 6) start, and deletes finish before updates
                            // (callback 7) start; TimerManagerAction codes 3, 4 and 5 supply the
                            // timers each stage handles from timerManagerModel.
                            Single afterSave = mappedManager.flatMapObservable(saveAction).flatMap(new ModifyTimerCallbacks(managerViewModel, 5)).toList();
                            TimerManagerAction deleteAction = new TimerManagerAction(timerManagerModel, 4);
                            Single afterDelete = afterSave.flatMapObservable(deleteAction).flatMap(new ModifyTimerCallbacks(managerViewModel, 6)).toList();
                            TimerManagerAction updateAction = new TimerManagerAction(timerManagerModel, 5);
                            Single afterUpdate = afterDelete.flatMapObservable(updateAction).flatMap(new ModifyTimerCallbacks(managerViewModel, 7)).toList();
                            // Unlike the create branch, subscribeOn(io) is applied after
                            // ignoreElement; the whole upstream chain still subscribes on io.
                            Completable updateCompletable = afterUpdate.ignoreElement().subscribeOn(Schedulers.io());
                            Scheduler mainScheduler = AndroidSchedulers.mainThread();
                            task = updateCompletable.observeOn(mainScheduler);
                        } else {
                            // Any other step value throws here, on the click thread, instead of
                            // reaching the error callback.
                            throw new IllegalArgumentException();
                        }
                    }
                }
                // With Completable.subscribe, TimerManagerCallbacks code 9 is the completion
                // action and code 10 is the error consumer.
                Disposable disposable = task.subscribe(new TimerManagerCallbacks(modifyTimerManagerFragment2, 9), new TimerManagerCallbacks(modifyTimerManagerFragment2, 10));
                // The subscription is stored in the view model's disposables, so its lifetime
                // follows that container rather than this click.
                modifyTimerManagerFragment2.getManagerViewModel().disposables.add(disposable);
                return;
        }
    }
}

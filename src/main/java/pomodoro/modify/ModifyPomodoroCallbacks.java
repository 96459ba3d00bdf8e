/*
 * Routes the sheet's LiveData updates, RxJava callbacks and save pipeline to the owning
 * ModifyPomodoroItemSheet, with the int kind choosing which branch of each method runs. As an
 * Observer, kind 0 feeds colour lists to the adapter, kind 1 puts the manager into the item view
 * model, and other kinds copy an existing regular/rest pair into the form. As a Consumer, kind 3
 * selects a colour and other kinds turn save errors into form messages. As a Function, kind 6
 * reads form values into two Params, and other kinds build PomodoroItems and a save Completable,
 * which needs the manager loaded first.
 */
package pomodoro.modify;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import timer.model.TimerState;
import timer.binding.FormBinding;
import pairing.PomodoroManagerDispatcher;
import app.pomodoro.time.HourReach;
import app.dispatch.PomodoroMapper;
import model.ItemStatus;
import model.ItemMode;
import model.ManagerMode;
import model.PomodoroItem;
import model.PomodoroManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Objects;

import usecase.GetPomodoroManagerWithPomoItems;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * One class serves four interfaces; each instance gets a fixed kind, and only the branches for
 * that kind apply, so a new callback needs a new kind value plus a matching branch in every method
 * it is used through.
 */
public final class ModifyPomodoroCallbacks implements androidx.lifecycle.Observer, io.reactivex.functions.Action, io.reactivex.functions.Consumer, io.reactivex.functions.Function {
  /**
   * Branch selector: the cases written here are 0, 1, 3 and 6, and any other value falls to the
   * default branch of each method.
   */
  public final int kind;
  /**
   * Sheet whose binding, view models and lifecycle every branch reads; each branch checks it is
   * non-null before use.
   */
  public final ModifyPomodoroItemSheet owner;
  
  public ModifyPomodoroCallbacks(ModifyPomodoroItemSheet owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  /**
   * The value's type depends on kind: an ArrayList for 0, a ManagerMode for 1, a Pair otherwise; a
   * LiveData carrying another type fails the cast with ClassCastException.
   */
  public void onChanged(Object value) {
    switch (this.kind) {
      case 0: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        ArrayList list = (ArrayList) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        // The list goes to the adapter's differ, which compares it with the previous list and
        // updates only the changed rows.
        modifyPomodoroItemSheet.colorAdapter.differ.submitList(list);
        return;
      }
      case 1: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        ManagerMode mode = (ManagerMode) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        // A null mode is ignored, and ordinals other than 0 and 1 fall through the inner switch
        // with no effect.
        if (mode == null) {
          return;
        }
        switch (mode.ordinal()) {
          case 1: {
            ModifyPomodoroItemViewModel viewModel = modifyPomodoroItemSheet.getItemViewModel();
            Bundle arguments = modifyPomodoroItemSheet.getArguments();
            Integer managerId;
            // A missing key yields -1, which is passed on to the repository unchanged; a missing
            // arguments Bundle yields null, which the check below turns into a
            // NullPointerException before any load starts.
            if (arguments != null) {
              managerId = arguments.getInt("POMODORO_MANAGER_ID", -1);
            } else {
              managerId = null;
            }
            
            kotlin.jvm.internal.Intrinsics.checkNotNull(managerId);
            int managerIdValue = managerId;
            arguments = modifyPomodoroItemSheet.getArguments();
            Integer position;
            if (arguments != null) {
              position = arguments.getInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", -1);
            } else {
              position = null;
            }
            
            kotlin.jvm.internal.Intrinsics.checkNotNull(position);
            position.intValue();
            GetPomodoroManagerWithPomoItems useCase = viewModel.getPomodoroManagerWithPomoItems;
            // The chain loads the manager on the io scheduler, flat-maps it through PomodoroMapper
            // built on the use case, maps the result through the view model's mapper, then hands
            // it to ItemViewModelConsumer.
            io.reactivex.Single source = useCase.pomodoroRepository.getPomodoroManagerById(managerIdValue).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            PomodoroMapper mapper = new PomodoroMapper(useCase, 12);
            Objects.requireNonNull(source);
            io.reactivex.internal.operators.single.SingleFlatMap mapped = new io.reactivex.internal.operators.single.SingleFlatMap<>(source, mapper);
            PomodoroManagerDispatcher viewMapping = new PomodoroManagerDispatcher(viewModel.pomodoroModelMapper, 7);
            io.reactivex.internal.operators.single.SingleMap converted = new io.reactivex.internal.operators.single.SingleMap<>(mapped, viewMapping);
            // The mapped stream is observed on the main thread before the consumer runs.
            io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            io.reactivex.internal.operators.single.SingleObserveOn observed = new io.reactivex.internal.operators.single.SingleObserveOn<>(converted, scheduler);
            // The consumer runs as a doOnSuccess side effect, so the bare subscribe below only
            // starts the chain and ignores the value.
            ItemViewModelConsumer consumer = new ItemViewModelConsumer(viewModel, 1);
            io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(observed, consumer).subscribe();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "getPomodoroManagerWithPomoItemsDisposable");
            // Keeping the Disposable in the view model's container lets it be disposed together
            // with the container's other subscriptions.
            viewModel.disposables.add(disposable);
            break;
          }
          case 0: {
            ModifyPomodoroItemViewModel viewModel = modifyPomodoroItemSheet.getItemViewModel();
            // The manager comes from the selected pair held by the shared manager view model; with
            // no selection, or a null first element, the check below throws NullPointerException.
            kotlin.Pair selected = modifyPomodoroItemSheet.managerViewModel.getValue().selectedPomodoroManager.getValue();
            Object manager = null;
            if (selected != null) {
              manager = (PomodoroManager) selected.getFirst();
            }
            
            kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
            Objects.requireNonNull(viewModel);
            // Setting pomodoroManager here is what later lets apply read the manager id when
            // saving; both mode branches end by filling it.
            viewModel.pomodoroManager.setValue((PomodoroManager) manager);
            break;
          }
        }
        return;
      }
      default: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        // Expects a Pair whose first element is the (regular, rest) item pair and whose second is
        // that pair's ItemStatus.
        kotlin.Pair pair = (kotlin.Pair) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        ItemStatus state;
        if (pair != null) {
          state = (ItemStatus) pair.getSecond();
        } else {
          state = null;
        }
        
        // The form is filled only when the status has ordinal 0; a null pair or status gives -1
        // and leaves the form untouched.
        if ((state != null ? state.ordinal() + 1 : -1) == 1) {
          kotlin.Pair items;
          if (pair != null) {
            items = (kotlin.Pair) pair.getFirst();
          } else {
            items = null;
          }
          
          FormBinding binding = modifyPomodoroItemSheet.binding;
          // binding is unset until the sheet creates its views; reading it earlier throws
          // UninitializedPropertyAccessException instead of a plain NullPointerException.
          if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          EditText editText = binding.inputLayout.getEditText();
          if (editText != null) {
            // A layout without an edit text skips only the name; colour, sliders and labels are
            // still set.
            editText.setText(((PomodoroItem) items.getFirst()).name);
          }
          // The colour goes through the view model's selectColor, the same path kind 3 of accept
          // uses for colour picks.
          modifyPomodoroItemSheet.getItemViewModel().selectColor(((PomodoroItem) items.getFirst()).color);
          FormBinding regularSliderBinding = modifyPomodoroItemSheet.binding;
          if (regularSliderBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The regular item's duration goes to the regular slider and label, and the pair's
          // second item to the rest ones; for example, durations of 25 and 5 minutes show as "25
          // m" and "5 m".
          regularSliderBinding.sliderRegular.setValue(((PomodoroItem) items.getFirst()).getDurationMinutes());
          FormBinding restSliderBinding = modifyPomodoroItemSheet.binding;
          if (restSliderBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          restSliderBinding.sliderRest.setValue(((PomodoroItem) items.getSecond()).getDurationMinutes());
          FormBinding regularTextBinding = modifyPomodoroItemSheet.binding;
          if (regularTextBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          regularTextBinding.textViewRegularMinutes.setText(((PomodoroItem) items.getFirst()).getDurationMinutes() + " m");
          FormBinding restTextBinding = modifyPomodoroItemSheet.binding;
          if (restTextBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          restTextBinding.textViewRestMinutes.setText(((PomodoroItem) items.getSecond()).getDurationMinutes() + " m");
        }
        return;
      }
    } 
  }
  
  /**
   * With kind 3 the value is a colour id; with every other kind it is a Throwable from the save
   * pipeline that is mapped to a message on the form.
   */
  public void accept(Object value) {
    switch (this.kind) {
      default: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        Throwable error = (Throwable) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        // The trace is always printed first, whatever message the checks below choose to show.
        error.printStackTrace();
        if (error instanceof IllegalArgumentException) {
          String message = error.getMessage();
          // Messages act as codes: "NAME_INPUT" marks the name field, "POMODORO_TIME_INPUT" shows
          // a toast, and an IllegalArgumentException with any other message, including null, is
          // only printed.
          if (kotlin.jvm.internal.Intrinsics.areEqual(message, "NAME_INPUT")) {
            FormBinding binding = modifyPomodoroItemSheet.binding;
            if (binding != null) {
              binding.inputLayout.setError(modifyPomodoroItemSheet.getString(R.string.add_timer_error_no_name));
              break;
            }
            
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } else if (kotlin.jvm.internal.Intrinsics.areEqual(message, "POMODORO_TIME_INPUT")) {
            Toast.makeText(modifyPomodoroItemSheet.requireContext(), R.string.time_value_less_than_minimum, Toast.LENGTH_LONG).show();
            break;
          } else {
            return;
          } 
        } else {
          // A StringIndexOutOfBoundsException is shown as a too-long name on the name field; every
          // other throwable gets a generic toast.
          if (error instanceof StringIndexOutOfBoundsException) {
            FormBinding binding = modifyPomodoroItemSheet.binding;
            if (binding != null) {
              binding.inputLayout.setError(modifyPomodoroItemSheet.getString(R.string.add_timer_error_max_name_length));
              break;
            }
            
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } 
          
          Toast.makeText(modifyPomodoroItemSheet.requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
          return;
        } 
      }
      case 3: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        Integer colorId = (Integer) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        ModifyPomodoroItemViewModel viewModel = modifyPomodoroItemSheet.getItemViewModel();
        // A null colour id fails here with NullPointerException instead of reaching selectColor.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colorId, "it");
        viewModel.selectColor(colorId);
        return;
      }
    } 
  }
  
  /**
   * Dismisses the owning sheet.
   */
  public void run() {
    // kind is not read, so every instance dismisses the sheet.
    ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
    int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
    modifyPomodoroItemSheet.dismiss();
  }
  
  /**
   * Kind 6 turns form values into Params; every other kind turns a Params pair into PomodoroItems
   * and returns the Completable that saves them.
   */
  public Object apply(Object value) {
    switch (this.kind) {
      case 6: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        kotlin.Pair pair = (kotlin.Pair) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
        // Input shape: the first element is the (regular duration, rest duration) pair and the
        // second is the selected colour id.
        Integer colorId = (Integer) pair.getSecond();
        long regularDuration = ((Number) ((kotlin.Pair) pair.getFirst()).getFirst()).longValue();
        // Remaining time is read from the same value as the duration, so a new entry starts with
        // its full time left; for example, 25 gives a duration of 25 and a remaining time of 25.
        long regularRemaining = ((Number) ((kotlin.Pair) pair.getFirst()).getFirst()).longValue();
        FormBinding binding = modifyPomodoroItemSheet.binding;
        if (binding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        EditText editText = binding.inputLayout.getEditText();
        Editable text = editText != null ? editText.getText() : null;
        // a missing edit text yields the text "null", as String.valueOf does
        String name = String.valueOf(text);
        Long remaining = regularRemaining;
        Long duration = regularDuration;
        PomodoroItem.Params regularParams = new PomodoroItem.Params(null, null, null, colorId, null, name, null, 1, null, 0, remaining, duration, null, null, null, null, 62295);
        long restDuration = ((Number) ((kotlin.Pair) pair.getFirst()).getSecond()).longValue();
        long restRemaining = ((Number) ((kotlin.Pair) pair.getFirst()).getSecond()).longValue();
        // The rest entry does not use the chosen colour; it always gets colour id 17 and the fixed
        // name "Relax...".
        Integer restColorId = 17;
        Long restRemainingValue = restRemaining;
        Long restDurationValue = restDuration;
        PomodoroItem.Params restParams = new PomodoroItem.Params(null, null, null, restColorId, null, "Relax...", null, 2, null, 0, restRemainingValue, restDurationValue, null, null, null, null, 62295);
        // The regular Params comes first and the rest Params second; the default branch relies on
        // this order.
        return new kotlin.Pair<>(regularParams, restParams);
      }
      default: {
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        kotlin.Pair pair = (kotlin.Pair) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
        ModifyPomodoroItemViewModel viewModel = modifyPomodoroItemSheet.getItemViewModel();
        PomodoroItem.Params regularParams = (PomodoroItem.Params) pair.getFirst();
        PomodoroItem.Params restParams = (PomodoroItem.Params) pair.getSecond();
        Objects.requireNonNull(viewModel);
        ItemMode standaloneNew = ItemMode.STANDALONE_NEW;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regularParams, "paramsRegularPomo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restParams, "paramsRestPomo");
        // This mode read decides how the ids are chosen below.
        Object mode = viewModel.itemMode.getValue();
        ItemMode newMode = ItemMode.NEW;
        
        // In modes other than NEW and STANDALONE_NEW the entries keep the ids of the items being
        // edited, so a save replaces them; new entries get -1.
        int regularId;
        if (mode != newMode && viewModel.itemMode.getValue() != standaloneNew) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentItems;
          PomodoroItem currentItem;
          Integer existingId;
          if (current != null && (currentItems = (kotlin.Pair) current.getFirst()) != null && (currentItem = (PomodoroItem) currentItems.getFirst()) != null) {
            existingId = currentItem.id;
          } else {
            existingId = null;
          } 
          
          // Editing while itemsToBeModified, or its regular item, is unset throws
          // NullPointerException here.
          kotlin.jvm.internal.Intrinsics.checkNotNull(existingId);
          regularId = existingId;
        } else {
          regularId = -1;
        } 
        
        PomodoroManager manager = viewModel.pomodoroManager.getValue();
        Integer managerId;
        if (manager != null) {
          managerId = manager.id;
        } else {
          managerId = null;
        } 
        
        // The manager must already be in pomodoroManager, as set by the kind 1 observer; otherwise
        // saving throws NullPointerException here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(managerId);
        int regularManagerId = managerId;
        // Every Params field read below with a check must be non-null, or the save fails with
        // NullPointerException before any Completable is built.
        Integer position = regularParams.position;
        kotlin.jvm.internal.Intrinsics.checkNotNull(position);
        int regularPosition = position;
        Integer repetitions = regularParams.repetitions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(repetitions);
        int regularRepetitions = repetitions;
        
        int regularPairId;
        // Same mode rule as for the id: edits keep the existing viewHolderPosition, and new
        // entries get -1.
        if (viewModel.itemMode.getValue() != newMode && viewModel.itemMode.getValue() != standaloneNew) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentItems;
          PomodoroItem currentItem;
          Integer existingPairId;
          if (current != null && (currentItems = (kotlin.Pair) current.getFirst()) != null && (currentItem = (PomodoroItem) currentItems.getFirst()) != null) {
            existingPairId = currentItem.viewHolderPosition;
          } else {
            existingPairId = null;
          } 
          
          kotlin.jvm.internal.Intrinsics.checkNotNull(existingPairId);
          regularPairId = existingPairId;
        } else {
          regularPairId = -1;
        } 
        
        String regularName = regularParams.name;
        kotlin.jvm.internal.Intrinsics.checkNotNull(regularName);
        TimerState regularColor = regularParams.color;
        kotlin.jvm.internal.Intrinsics.checkNotNull(regularColor);
        int regularType = regularParams.type;
        HourReach regularHourReach = regularParams.hourReach;
        kotlin.jvm.internal.Intrinsics.checkNotNull(regularHourReach);
        Long duration = regularParams.duration;
        kotlin.jvm.internal.Intrinsics.checkNotNull(duration);
        long regularDuration = duration;
        Long remainingDuration = regularParams.remainingDuration;
        kotlin.jvm.internal.Intrinsics.checkNotNull(remainingDuration);
        long regularRemaining = remainingDuration;
        Long startTime = regularParams.startTime;
        kotlin.jvm.internal.Intrinsics.checkNotNull(startTime);
        long regularStart = startTime;
        Long endTime = regularParams.endTime;
        kotlin.jvm.internal.Intrinsics.checkNotNull(endTime);
        long regularEnd = endTime;
        Long createdAt;
        // When itemsToBeModified holds a value, its regular item's createdAt is used, so an edit
        // keeps the original creation time; if any part of that pair is missing the value stays
        // null and the check fails.
        if (viewModel.itemsToBeModified.getValue() != null) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          if (current != null) {
            kotlin.Pair currentItems = (kotlin.Pair) current.getFirst();
            if (currentItems != null) {
              PomodoroItem currentItem = (PomodoroItem) currentItems.getFirst();
              if (currentItem != null) {
                createdAt = currentItem.createdAt;
              } else {
                createdAt = null;
              } 
            } else {
              createdAt = null;
            } 
          } else {
            createdAt = null;
          } 
        } else {
          createdAt = regularParams.createdAt;
        } 
        
        kotlin.jvm.internal.Intrinsics.checkNotNull(createdAt);
        long regularCreatedAt = createdAt;
        Long updatedAt = regularParams.updatedAt;
        kotlin.jvm.internal.Intrinsics.checkNotNull(updatedAt);
        long regularUpdatedAt = updatedAt;
        // Builds the regular item; the rest item below repeats the same steps using the second
        // element of each pair.
        PomodoroItem regularItem = new PomodoroItem(regularId, regularManagerId, regularPosition, regularRepetitions, regularPairId, regularName, regularColor, regularType, regularHourReach, 3, regularDuration, regularRemaining, regularStart, regularEnd, regularCreatedAt, regularUpdatedAt);
        
        int restId;
        // The rest item takes its id and viewHolderPosition from the second item being modified,
        // under the same mode rule.
        if (viewModel.itemMode.getValue() != newMode && viewModel.itemMode.getValue() != standaloneNew) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentItems;
          PomodoroItem currentRestItem;
          Integer existingId;
          if (current != null && (currentItems = (kotlin.Pair) current.getFirst()) != null && (currentRestItem = (PomodoroItem) currentItems.getSecond()) != null) {
            existingId = currentRestItem.id;
          } else {
            existingId = null;
          } 
          
          kotlin.jvm.internal.Intrinsics.checkNotNull(existingId);
          restId = existingId;
        } else {
          restId = -1;
        } 
        
        PomodoroManager restManager = viewModel.pomodoroManager.getValue();
        Integer restManagerIdValue;
        if (restManager != null) {
          restManagerIdValue = restManager.id;
        } else {
          restManagerIdValue = null;
        } 
        
        kotlin.jvm.internal.Intrinsics.checkNotNull(restManagerIdValue);
        int restManagerId = restManagerIdValue;
        Integer restPositionValue = restParams.position;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restPositionValue);
        int restPosition = restPositionValue;
        Integer restRepetitionsValue = restParams.repetitions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restRepetitionsValue);
        int restRepetitions = restRepetitionsValue;
        
        int restPairId;
        if (viewModel.itemMode.getValue() != newMode && viewModel.itemMode.getValue() != standaloneNew) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentItems;
          PomodoroItem currentRestItem;
          Integer existingPairId;
          if (current != null && (currentItems = (kotlin.Pair) current.getFirst()) != null && (currentRestItem = (PomodoroItem) currentItems.getSecond()) != null) {
            existingPairId = currentRestItem.viewHolderPosition;
          } else {
            existingPairId = null;
          } 
          
          kotlin.jvm.internal.Intrinsics.checkNotNull(existingPairId);
          restPairId = existingPairId;
        } else {
          restPairId = -1;
        } 
        
        String restName = restParams.name;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restName);
        TimerState restColor = restParams.color;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restColor);
        int restType = restParams.type;
        HourReach restHourReach = restParams.hourReach;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restHourReach);
        Long restDurationValue = restParams.duration;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restDurationValue);
        long restDuration = restDurationValue;
        Long restRemainingValue = restParams.remainingDuration;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restRemainingValue);
        long restRemaining = restRemainingValue;
        Long restStartValue = restParams.startTime;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restStartValue);
        long restStart = restStartValue;
        Long restEndValue = restParams.endTime;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restEndValue);
        long restEnd = restEndValue;
        Long restCreatedAtValue;
        if (viewModel.itemsToBeModified.getValue() != null) {
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          if (current != null) {
            kotlin.Pair currentItems = (kotlin.Pair) current.getFirst();
            if (currentItems != null) {
              PomodoroItem currentRestItem = (PomodoroItem) currentItems.getSecond();
              if (currentRestItem != null) {
                restCreatedAtValue = currentRestItem.createdAt;
              } else {
                restCreatedAtValue = null;
              } 
            } else {
              restCreatedAtValue = null;
            } 
          } else {
            restCreatedAtValue = null;
          } 
        } else {
          restCreatedAtValue = regularParams.createdAt;
        } 
        
        kotlin.jvm.internal.Intrinsics.checkNotNull(restCreatedAtValue);
        long restCreatedAt = restCreatedAtValue;
        Long restUpdatedAtValue = restParams.updatedAt;
        kotlin.jvm.internal.Intrinsics.checkNotNull(restUpdatedAtValue);
        long restUpdatedAt = restUpdatedAtValue;
        PomodoroItem restItem = new PomodoroItem(restId, restManagerId, restPosition, restRepetitions, restPairId, restName, restColor, restType, restHourReach, 3, restDuration, restRemaining, restStart, restEnd, restCreatedAt, restUpdatedAt);
        
        Object currentMode = viewModel.itemMode.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentMode);
        // Ordinal 0 creates both items through PomodoroSaveFunction, ordinal 3 edits the existing
        // ones, and any other mode throws IllegalArgumentException.
        int ordinal = ((ItemMode) currentMode).ordinal();
        io.reactivex.Completable completable;
        if (ordinal != 0) {
          if (ordinal != 3) {
            throw new IllegalArgumentException();
          }
          kotlin.Pair current = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentItems;
          PomodoroItem itemToBeModified;
          if (current != null && (currentItems = (kotlin.Pair) current.getFirst()) != null) {
            itemToBeModified = (PomodoroItem) currentItems.getFirst();
          } else {
            itemToBeModified = null;
          } 
          
          kotlin.jvm.internal.Intrinsics.checkNotNull(itemToBeModified);
          kotlin.Pair currentRest = viewModel.itemsToBeModified.getValue();
          kotlin.Pair currentRestItems;
          PomodoroItem restItemToBeModified;
          if (currentRest != null && (currentRestItems = (kotlin.Pair) currentRest.getFirst()) != null) {
            restItemToBeModified = (PomodoroItem) currentRestItems.getSecond();
          } else {
            restItemToBeModified = null;
          } 
          
          kotlin.jvm.internal.Intrinsics.checkNotNull(restItemToBeModified);
          // A stopped regular item is updated in place by save action kind 0; otherwise the new
          // items replace the running ones, with the arguments swapped so kind 1 receives the new
          // items first.
          if (itemToBeModified.state == TimerState.STOP) {
            ModifyPomodoroSaveAction action = new ModifyPomodoroSaveAction(viewModel, itemToBeModified, restItemToBeModified, regularItem, restItem, 0);
            completable = io.reactivex.Completable.create(action);
          } else {
            ModifyPomodoroSaveAction action = new ModifyPomodoroSaveAction(viewModel, regularItem, restItem, itemToBeModified, restItemToBeModified, 1);
            completable = io.reactivex.Completable.create(action);
          } 
        } else {
          PomodoroSaveFunction saveFunction = new PomodoroSaveFunction(viewModel, regularItem, restItem, 0);
          completable = io.reactivex.Completable.create(saveFunction);
        } 
        return completable;
      }
    } 
  }
}

package pomodoro.modify;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import timer.model.TimerState;
import timer.binding.FormBinding;
import function.ViewMapperFunction;
import app.pomodoro.time.HourReach;
import mapping.PomodoroMapper;
import model.ItemStatus;
import model.ItemMode;
import model.ManagerMode;
import model.PomodoroItem;
import model.PomodoroManager;

import i4.k_2;
import i4.l_2;

import java.util.ArrayList;
import java.util.Objects;

import usecase.GetPomodoroManagerWithPomoItems;

import v4.i_2;
import v4.j_2;

/**
 * One callback object serves several roles in the sheet; kind picks the branch, so each method
 * only handles the kinds it is registered for and unknown kinds fall to the default branch.
 */
public final class ModifyPomodoroCallbacks implements t_2, m4.a_2, m4.c_2, m4.d {
  public final int kind;
  public final ModifyPomodoroItemSheet owner;
  
  public ModifyPomodoroCallbacks(ModifyPomodoroItemSheet owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  /**
   * Kind 0 pushes a new color list into the adapter, kind 1 reacts to the manager mode, and any
   * other kind fills the form from a loaded item pair.
   */
  public void c(Object value) {
    switch (this.kind) {
      case 0: {
        ModifyPomodoroItemSheet this_ = this.owner;
        ArrayList list = (ArrayList) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        this_.colorAdapter.c.b(list);
        return;
      }
      case 1: {
        ModifyPomodoroItemSheet this_ = this.owner;
        ManagerMode mode = (ManagerMode) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        // A null mode is ignored, so observers may see a cleared value without error.
        if (mode == null) {
          return;
        }
        switch (mode.ordinal()) {
          // Ordinal 1 loads the manager and its items from the repository by the id passed in the
          // arguments; a missing arguments bundle fails the non-null check.
          case 1: {
            ModifyPomodoroItemViewModel viewModel = this_.getItemViewModel();
            Bundle arguments = this_.g;
            Integer managerId;
            if (arguments != null) {
              // A missing key yields -1 rather than null, so only an absent bundle fails the check
              // below.
              managerId = arguments.getInt("POMODORO_MANAGER_ID", -1);
            } else {
              managerId = null;
            }
            
            l5.d.b(managerId);
            int managerIdValue = managerId;
            arguments = this_.g;
            Integer position;
            if (arguments != null) {
              position = arguments.getInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", -1);
            } else {
              position = null;
            }
            
            l5.d.b(position);
            // The position is read and checked for presence but not used by this load.
            position.intValue();
            GetPomodoroManagerWithPomoItems useCase = viewModel.getPomodoroManagerWithPomoItems;
            l_2 source = useCase.repository.getPomodoroManagerWithItems(managerIdValue);
            PomodoroMapper mapper = new PomodoroMapper(useCase, 12);
            Objects.requireNonNull(source);
            v4.g_2 mapped = new v4.g_2<>(source, mapper);
            ViewMapperFunction viewMapping = new ViewMapperFunction(viewModel.viewMapper, 7);
            i_2 converted = new i_2<>(mapped, viewMapping);
            // The mapped stream is observed on the scheduler from j4.a_2 before the consumer runs.
            k_2 scheduler = j4.a_2.a();
            j_2 observed = new j_2<>(converted, scheduler);
            ItemViewModelConsumer consumer = new ItemViewModelConsumer(viewModel, 1);
            k4.b_2 disposable = new v4.e_2<>(observed, consumer).k();
            l5.d.c(disposable, "getPomodoroManagerWithPomoItemsDisposable");
            // The subscription is added to the view model's disposables so it ends with the view
            // model.
            viewModel.disposables.b(disposable);
            break;
          }
          // Ordinal 0 copies the manager already selected in the shared manager view model; it
          // must have one selected or the check fails.
          case 0: {
            ModifyPomodoroItemViewModel viewModel = this_.getItemViewModel();
            e5.c_2 selected = ((ModifyPomodoroManagerViewModel) this_.manager.getValue()).selectedPomodoroManager.d();
            Object manager = null;
            if (selected != null) {
              manager = (PomodoroManager) selected.b;
            }
            
            l5.d.b(manager);
            Objects.requireNonNull(viewModel);
            ((s_2) viewModel.pomodoroManager).k(manager);
            break;
          }
        }
        return;
      }
      default: {
        ModifyPomodoroItemSheet this_ = this.owner;
        e5.c_2 pair = (e5.c_2) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        ItemStatus state;
        if (pair != null) {
          state = (ItemStatus) pair.c;
        } else {
          state = null;
        }
        
        // Only the form state mapped to 1 fills the fields; other states and a null pair leave the
        // form as it is.
        if ((state != null ? ModifyPomodoroItemSheet.a_2.$SwitchMap$d3$c_2[state.ordinal()] : -1) == 1) {
          e5.c_2 items;
          if (pair != null) {
            items = (e5.c_2) pair.b;
          } else {
            items = null;
          }
          
          FormBinding binding = this_.binding;
          if (binding == null) {
            l5.d.i("binding");
            throw null;
          }
          EditText editText = binding.inputLayout.getEditText();
          if (editText != null) {
            // The pair holds the regular item first and the rest item second; name and color come
            // from the regular one only.
            editText.setText(((PomodoroItem) items.b).name);
          }
          this_.getItemViewModel().setSelectedColor(((PomodoroItem) items.b).colorId);
          FormBinding regularSliderBinding = this_.binding;
          if (regularSliderBinding == null) {
            l5.d.i("binding");
            throw null;
          }
          regularSliderBinding.regularSlider.setValue(((PomodoroItem) items.b).getDurationMinutes());
          FormBinding restSliderBinding = this_.binding;
          if (restSliderBinding == null) {
            l5.d.i("binding");
            throw null;
          }
          restSliderBinding.restSlider.setValue(((PomodoroItem) items.c).getDurationMinutes());
          FormBinding regularTextBinding = this_.binding;
          if (regularTextBinding == null) {
            l5.d.i("binding");
            throw null;
          }
          // Labels use whole minutes with a " m" suffix, matching the slider listener's format.
          regularTextBinding.regularMinutesText.setText(((PomodoroItem) items.b).getDurationMinutes() + " m");
          FormBinding restTextBinding = this_.binding;
          if (restTextBinding == null) {
            l5.d.i("binding");
            throw null;
          }
          restTextBinding.restMinutesText.setText(((PomodoroItem) items.c).getDurationMinutes() + " m");
        }
        return;
      }
    } 
  }
  
  /**
   * The default branch maps save errors to form feedback; kind 3 stores the picked color id.
   */
  public void d(Object value) {
    switch (this.kind) {
      default: {
        ModifyPomodoroItemSheet this_ = this.owner;
        Throwable error = (Throwable) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        error.printStackTrace();
        // IllegalArgumentException messages act as codes: "NAME_INPUT" marks the name field,
        // "POMODORO_TIME_INPUT" shows a toast, and other messages are ignored.
        if (error instanceof IllegalArgumentException) {
          String message = error.getMessage();
          if (l5.d.a(message, "NAME_INPUT")) {
            FormBinding binding = this_.binding;
            if (binding != null) {
              binding.inputLayout.setError(this_.t(R.string.add_timer_error_no_name));
              break;
            }
            
            l5.d.i("binding");
            throw null;
          } else if (l5.d.a(message, "POMODORO_TIME_INPUT")) {
            Toast.makeText(this_.Y(), R.string.time_value_less_than_minimum, 1).show();
            break;
          } else {
            return;
          } 
        } else {
          // A StringIndexOutOfBoundsException is read as a name over the length limit.
          if (error instanceof StringIndexOutOfBoundsException) {
            FormBinding binding = this_.binding;
            if (binding != null) {
              binding.inputLayout.setError(this_.t(R.string.add_timer_error_max_name_length));
              break;
            }
            
            l5.d.i("binding");
            throw null;
          } 
          
          // Any other error gets a generic toast.
          Toast.makeText(this_.Y(), R.string.something_went_wrong, 1).show();
          return;
        } 
      }
      case 3: {
        ModifyPomodoroItemSheet this_ = this.owner;
        Integer colorId = (Integer) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        ModifyPomodoroItemViewModel viewModel = this_.getItemViewModel();
        l5.d.c(colorId, "it");
        viewModel.setSelectedColor(colorId);
        return;
      }
    } 
  }
  
  /**
   * Runs f0 on the owning sheet.
   */
  public void run() {
    com.google.android.material.bottomsheet.b_2 this_ = this.owner;
    int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
    l5.d.d(this_, "this$0");
    this_.f0();
  }
  
  public Object a(Object value) {
    switch (this.kind) {
      // Kind 6 turns the form values into a regular and a rest parameter set; pair.b holds the two
      // durations and pair.c the color id.
      case 6: {
        ModifyPomodoroItemSheet this_ = this.owner;
        e5.c_2 pair = (e5.c_2) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        l5.d.d(pair, "it");
        Integer colorId = (Integer) pair.c;
        // Remaining time starts equal to the full duration, so a fresh item shows its whole
        // length.
        long regularDuration = ((Number) ((e5.c_2) pair.b).b).longValue();
        long regularRemaining = ((Number) ((e5.c_2) pair.b).b).longValue();
        FormBinding binding = this_.binding;
        if (binding == null) {
          l5.d.i("binding");
          throw null;
        }
        EditText editText = binding.inputLayout.getEditText();
        Editable text = editText != null ? editText.getText() : null;
        // a missing edit text yields the text "null", as String.valueOf does
        String name = String.valueOf(text);
        Long remaining = regularRemaining;
        Long duration = regularDuration;
        // Type 1 marks the regular item; the other fields are left to the defaults chosen by the
        // mask 62295.
        PomodoroItem.Params regularParams = new PomodoroItem.Params(null, null, null, colorId, null, name, null, 1, null, 0, remaining, duration, null, null, null, null, 62295);
        long restDuration = ((Number) ((e5.c_2) pair.b).c).longValue();
        long restRemaining = ((Number) ((e5.c_2) pair.b).c).longValue();
        Integer restColorId = 17;
        Long restRemainingValue = restRemaining;
        Long restDurationValue = restDuration;
        // The rest item always uses color id 17 and the fixed name "Relax..." with type 2,
        // whatever the user entered.
        PomodoroItem.Params restParams = new PomodoroItem.Params(null, null, null, restColorId, null, "Relax...", null, 2, null, 0, restRemainingValue, restDurationValue, null, null, null, null, 62295);
        return new e5.c_2<>(regularParams, restParams);
      }
      // The default kind builds both items from the parameters and returns the completable that
      // saves them.
      default: {
        ModifyPomodoroItemSheet this_ = this.owner;
        e5.c_2 pair = (e5.c_2) value;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        l5.d.d(this_, "this$0");
        l5.d.d(pair, "it");
        ModifyPomodoroItemViewModel viewModel = this_.getItemViewModel();
        PomodoroItem.Params regularParams = (PomodoroItem.Params) pair.b;
        PomodoroItem.Params restParams = (PomodoroItem.Params) pair.c;
        Objects.requireNonNull(viewModel);
        ItemMode standaloneNew = ItemMode.STANDALONE_NEW;
        l5.d.d(regularParams, "paramsRegularPomo");
        l5.d.d(restParams, "paramsRestPomo");
        Object mode = viewModel.itemMode.d();
        ItemMode newMode = ItemMode.NEW;
        
        int regularId;
        // In NEW and STANDALONE_NEW modes the id and pair id are -1; otherwise they come from the
        // item being edited, which must exist.
        if (mode != newMode && viewModel.itemMode.d() != standaloneNew) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          e5.c_2 currentItems;
          PomodoroItem currentItem;
          Integer existingId;
          if (current != null && (currentItems = (e5.c_2) current.b) != null && (currentItem = (PomodoroItem) currentItems.b) != null) {
            existingId = currentItem.id;
          } else {
            existingId = null;
          } 
          
          l5.d.b(existingId);
          regularId = existingId;
        } else {
          regularId = -1;
        } 
        
        PomodoroManager manager = viewModel.pomodoroManager.d();
        Integer managerId;
        if (manager != null) {
          managerId = manager.id;
        } else {
          managerId = null;
        } 
        
        l5.d.b(managerId);
        int regularManagerId = managerId;
        Integer position = regularParams.position;
        l5.d.b(position);
        int regularPosition = position;
        Integer repetitions = regularParams.repetitions;
        l5.d.b(repetitions);
        int regularRepetitions = repetitions;
        
        int regularPairId;
        if (viewModel.itemMode.d() != newMode && viewModel.itemMode.d() != standaloneNew) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          e5.c_2 currentItems;
          PomodoroItem currentItem;
          Integer existingPairId;
          if (current != null && (currentItems = (e5.c_2) current.b) != null && (currentItem = (PomodoroItem) currentItems.b) != null) {
            existingPairId = currentItem.pairId;
          } else {
            existingPairId = null;
          } 
          
          l5.d.b(existingPairId);
          regularPairId = existingPairId;
        } else {
          regularPairId = -1;
        } 
        
        String regularName = regularParams.name;
        l5.d.b(regularName);
        TimerState regularColor = regularParams.color;
        l5.d.b(regularColor);
        int regularType = regularParams.type;
        android.support.v4.media.a_2.t(regularType);
        HourReach regularHourReach = regularParams.hourReach;
        l5.d.b(regularHourReach);
        Long duration = regularParams.duration;
        l5.d.b(duration);
        long regularDuration = duration;
        Long remainingDuration = regularParams.remainingDuration;
        l5.d.b(remainingDuration);
        long regularRemaining = remainingDuration;
        Long startTime = regularParams.startTime;
        l5.d.b(startTime);
        long regularStart = startTime;
        Long endTime = regularParams.endTime;
        l5.d.b(endTime);
        long regularEnd = endTime;
        Long createdAt;
        // When an item is being edited its creation time is kept; otherwise the parameter value is
        // used.
        if (viewModel.itemsToBeModified.d() != null) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          if (current != null) {
            e5.c_2 currentItems = (e5.c_2) current.b;
            if (currentItems != null) {
              PomodoroItem currentItem = (PomodoroItem) currentItems.b;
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
        
        l5.d.b(createdAt);
        long regularCreatedAt = createdAt;
        Long updatedAt = regularParams.updatedAt;
        l5.d.b(updatedAt);
        long regularUpdatedAt = updatedAt;
        // The 3 passed here is fixed for every saved item, regular and rest alike.
        PomodoroItem regularItem = new PomodoroItem(regularId, regularManagerId, regularPosition, regularRepetitions, regularPairId, regularName, regularColor, regularType, regularHourReach, 3, regularDuration, regularRemaining, regularStart, regularEnd, regularCreatedAt, regularUpdatedAt);
        
        int restId;
        if (viewModel.itemMode.d() != newMode && viewModel.itemMode.d() != standaloneNew) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          e5.c_2 currentItems;
          PomodoroItem currentRestItem;
          Integer existingId;
          if (current != null && (currentItems = (e5.c_2) current.b) != null && (currentRestItem = (PomodoroItem) currentItems.c) != null) {
            existingId = currentRestItem.id;
          } else {
            existingId = null;
          } 
          
          l5.d.b(existingId);
          restId = existingId;
        } else {
          restId = -1;
        } 
        
        PomodoroManager restManager = viewModel.pomodoroManager.d();
        Integer restManagerIdValue;
        if (restManager != null) {
          restManagerIdValue = restManager.id;
        } else {
          restManagerIdValue = null;
        } 
        
        l5.d.b(restManagerIdValue);
        int restManagerId = restManagerIdValue;
        Integer restPositionValue = restParams.position;
        l5.d.b(restPositionValue);
        int restPosition = restPositionValue;
        Integer restRepetitionsValue = restParams.repetitions;
        l5.d.b(restRepetitionsValue);
        int restRepetitions = restRepetitionsValue;
        
        int restPairId;
        if (viewModel.itemMode.d() != newMode && viewModel.itemMode.d() != standaloneNew) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          e5.c_2 currentItems;
          PomodoroItem currentRestItem;
          Integer existingPairId;
          if (current != null && (currentItems = (e5.c_2) current.b) != null && (currentRestItem = (PomodoroItem) currentItems.c) != null) {
            existingPairId = currentRestItem.pairId;
          } else {
            existingPairId = null;
          } 
          
          l5.d.b(existingPairId);
          restPairId = existingPairId;
        } else {
          restPairId = -1;
        } 
        
        String restName = restParams.name;
        l5.d.b(restName);
        TimerState restColor = restParams.color;
        l5.d.b(restColor);
        int restType = restParams.type;
        android.support.v4.media.a_2.t(restType);
        HourReach restHourReach = restParams.hourReach;
        l5.d.b(restHourReach);
        Long restDurationValue = restParams.duration;
        l5.d.b(restDurationValue);
        long restDuration = restDurationValue;
        Long restRemainingValue = restParams.remainingDuration;
        l5.d.b(restRemainingValue);
        long restRemaining = restRemainingValue;
        Long restStartValue = restParams.startTime;
        l5.d.b(restStartValue);
        long restStart = restStartValue;
        Long restEndValue = restParams.endTime;
        l5.d.b(restEndValue);
        long restEnd = restEndValue;
        Long restCreatedAtValue;
        if (viewModel.itemsToBeModified.d() != null) {
          e5.c_2 current = viewModel.itemsToBeModified.d();
          if (current != null) {
            e5.c_2 currentItems = (e5.c_2) current.b;
            if (currentItems != null) {
              PomodoroItem currentRestItem = (PomodoroItem) currentItems.c;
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
          // With no item being edited the rest item takes the regular parameters' creation time,
          // so both new items share one timestamp.
          restCreatedAtValue = regularParams.createdAt;
        } 
        
        l5.d.b(restCreatedAtValue);
        long restCreatedAt = restCreatedAtValue;
        Long restUpdatedAtValue = restParams.updatedAt;
        l5.d.b(restUpdatedAtValue);
        long restUpdatedAt = restUpdatedAtValue;
        PomodoroItem restItem = new PomodoroItem(restId, restManagerId, restPosition, restRepetitions, restPairId, restName, restColor, restType, restHourReach, 3, restDuration, restRemaining, restStart, restEnd, restCreatedAt, restUpdatedAt);
        
        Object currentMode = viewModel.itemMode.d();
        l5.d.b(currentMode);
        int ordinal = ((ItemMode) currentMode).ordinal();
        r4.a_2 completable;
        // Ordinal 0 saves new items; ordinal 3 edits existing ones; any other mode throws
        // IllegalArgumentException.
        if (ordinal != 0) {
          if (ordinal != 3) {
            throw new IllegalArgumentException();
          }
          e5.c_2 current = viewModel.itemsToBeModified.d();
          e5.c_2 currentItems;
          PomodoroItem itemToBeModified;
          if (current != null && (currentItems = (e5.c_2) current.b) != null) {
            itemToBeModified = (PomodoroItem) currentItems.b;
          } else {
            itemToBeModified = null;
          } 
          
          l5.d.b(itemToBeModified);
          e5.c_2 currentRest = viewModel.itemsToBeModified.d();
          e5.c_2 currentRestItems;
          PomodoroItem restItemToBeModified;
          if (currentRest != null && (currentRestItems = (e5.c_2) currentRest.b) != null) {
            restItemToBeModified = (PomodoroItem) currentRestItems.c;
          } else {
            restItemToBeModified = null;
          } 
          
          l5.d.b(restItemToBeModified);
          // A not yet started item is updated in place; a started one is replaced by the new pair,
          // which takes over the old positions.
          if (!itemToBeModified.started) {
            ModifyPomodoroSaveAction action = new ModifyPomodoroSaveAction(viewModel, itemToBeModified, restItemToBeModified, regularItem, restItem, 0);
            completable = new r4.a_2(action);
          } else {
            ModifyPomodoroSaveAction action = new ModifyPomodoroSaveAction(viewModel, regularItem, restItem, itemToBeModified, restItemToBeModified, 1);
            completable = new r4.a_2(action);
          } 
        } else {
          PomodoroSaveFunction saveFunction = new PomodoroSaveFunction(viewModel, regularItem, restItem, 0);
          completable = new r4.a_2(saveFunction);
        } 
        return completable;
      }
    } 
  }
}

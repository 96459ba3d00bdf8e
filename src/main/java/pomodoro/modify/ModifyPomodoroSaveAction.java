/*
 * A Completable body that, when subscribed, publishes an edited regular/rest pair to the item view
 * model and then completes. Kind 0 changes the existing items in place and posts them to
 * timeResults. Any other kind gives the new items the old items' positions and posts them to
 * pomodoroItemResults. For kind 1 the caller passes the new items in the first two slots, so the
 * field names describe kind 0 only.
 */
package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import model.PomodoroItem;

public final class ModifyPomodoroSaveAction implements io.reactivex.CompletableOnSubscribe {
  public final int kind;
  
  /**
   * Field names fit kind 0; with kind 1 the first two fields hold the new items and the last two
   * hold the existing ones.
   */
  public final PomodoroItem pomodoroItemToBeModified, pomodoroRestItemToBeModified, regularPomodoroModel, restPomodoroModel;
  
  public final ModifyPomodoroItemViewModel viewModel;
  
  public ModifyPomodoroSaveAction(ModifyPomodoroItemViewModel viewModel, PomodoroItem pomodoroItemToBeModified, PomodoroItem pomodoroRestItemToBeModified, PomodoroItem regularPomodoroModel, PomodoroItem restPomodoroModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.pomodoroItemToBeModified = pomodoroItemToBeModified;
    this.pomodoroRestItemToBeModified = pomodoroRestItemToBeModified;
    this.regularPomodoroModel = regularPomodoroModel;
    this.restPomodoroModel = restPomodoroModel;
  }
  
  /**
   * LiveData.setValue must run on the main thread, so this Completable has to be subscribed there.
   */
  public final void subscribe(io.reactivex.CompletableEmitter emitter) {
    switch (this.kind) {
      case 0:
        ModifyPomodoroItemViewModel modifyPomodoroItemViewModel = this.viewModel;
        PomodoroItem itemToBeModified = this.pomodoroItemToBeModified;
        PomodoroItem restItemToBeModified = this.pomodoroRestItemToBeModified;
        PomodoroItem regularModel = this.regularPomodoroModel;
        PomodoroItem restModel = this.restPomodoroModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemToBeModified, "$pomodoroItemToBeModified");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restItemToBeModified, "$pomodoroRestItemToBeModified");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regularModel, "$regularPomodoroModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restModel, "$restPomodoroModel");
        String name = regularModel.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
        // Only name, colour, timeToRan and timeRan are copied; the id, position and other fields
        // of the existing items stay as they were.
        itemToBeModified.name = name;
        itemToBeModified.color = regularModel.color;
        itemToBeModified.timeToRan = regularModel.timeToRan;
        itemToBeModified.timeRan = regularModel.timeRan;
        name = restModel.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
        restItemToBeModified.name = name;
        restItemToBeModified.color = restModel.color;
        restItemToBeModified.timeToRan = restModel.timeToRan;
        restItemToBeModified.timeRan = restModel.timeRan;
        kotlin.Pair modifiedPair = new kotlin.Pair<>(itemToBeModified, restItemToBeModified);
        // The same existing instances are published after being changed, so anything holding those
        // references sees the new values too.
        modifyPomodoroItemViewModel.timeResults.setValue(modifiedPair);
        emitter.onComplete();
        return;
      default:
        break;
    } 
    ModifyPomodoroItemViewModel modifyPomodoroItemViewModel = this.viewModel;
    PomodoroItem regularModel = this.pomodoroItemToBeModified;
    PomodoroItem restModel = this.pomodoroRestItemToBeModified;
    PomodoroItem itemToBeModified = this.regularPomodoroModel;
    PomodoroItem restItemToBeModified = this.restPomodoroModel;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemViewModel, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regularModel, "$regularPomodoroModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restModel, "$restPomodoroModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemToBeModified, "$pomodoroItemToBeModified");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restItemToBeModified, "$pomodoroRestItemToBeModified");
    // Here regularModel holds the new regular item and itemToBeModified the existing one, so the
    // new items carry the old positions.
    regularModel.position = itemToBeModified.position;
    restModel.position = restItemToBeModified.position;
    kotlin.Pair replacementPair = new kotlin.Pair<>(regularModel, restModel);
    modifyPomodoroItemViewModel.pomodoroItemResults.setValue(replacementPair);
    emitter.onComplete();
  }
}

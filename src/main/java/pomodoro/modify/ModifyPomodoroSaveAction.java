package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import model.PomodoroItem;

/**
 * Kind 0 copies edited fields into the existing items and publishes them as modified; any other
 * kind publishes the new items as replacements.
 */
public final class ModifyPomodoroSaveAction implements io.reactivex.CompletableOnSubscribe {
  public final int kind;
  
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
  
  public final void subscribe(io.reactivex.CompletableEmitter emitter) {
    switch (this.kind) {
      case 0:
        ModifyPomodoroItemViewModel modifyPomodoroItemViewModel = this.viewModel;
        PomodoroItem pomodoroItem1 = this.pomodoroItemToBeModified;
        PomodoroItem pomodoroItem2 = this.pomodoroRestItemToBeModified;
        PomodoroItem pomodoroItem3 = this.regularPomodoroModel;
        PomodoroItem pomodoroItem4 = this.restPomodoroModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroItem1, "$pomodoroItemToBeModified");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroItem2, "$pomodoroRestItemToBeModified");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroItem3, "$regularPomodoroModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroItem4, "$restPomodoroModel");
        String str1 = pomodoroItem3.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str1, "<set-?>");
        // Only name, color, duration and remaining time are copied; id, position, pair id and
        // timestamps of the existing items stay as they were.
        pomodoroItem1.name = str1;
        pomodoroItem1.color = pomodoroItem3.color;
        pomodoroItem1.timeToRan = pomodoroItem3.timeToRan;
        pomodoroItem1.timeRan = pomodoroItem3.timeRan;
        str1 = pomodoroItem4.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str1, "<set-?>");
        pomodoroItem2.name = str1;
        pomodoroItem2.color = pomodoroItem4.color;
        pomodoroItem2.timeToRan = pomodoroItem4.timeToRan;
        pomodoroItem2.timeRan = pomodoroItem4.timeRan;
        kotlin.Pair modifiedPair = new kotlin.Pair<>(pomodoroItem1, pomodoroItem2);
        modifyPomodoroItemViewModel.timeResults.setValue(modifiedPair);
        emitter.onComplete();
        return;
      default:
        break;
    } 
    // In this branch the constructor arguments arrive in swapped order, so the first two fields
    // hold the new items and the last two the existing ones.
    ModifyPomodoroItemViewModel this_ = this.viewModel;
    PomodoroItem regularModel = this.pomodoroItemToBeModified;
    PomodoroItem restModel = this.pomodoroRestItemToBeModified;
    PomodoroItem itemToBeModified = this.regularPomodoroModel;
    PomodoroItem restItemToBeModified = this.restPomodoroModel;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regularModel, "$regularPomodoroModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restModel, "$restPomodoroModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemToBeModified, "$pomodoroItemToBeModified");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restItemToBeModified, "$pomodoroRestItemToBeModified");
    // The new items take the old positions so the replacement keeps its place in the list.
    regularModel.position = itemToBeModified.position;
    restModel.position = restItemToBeModified.position;
    kotlin.Pair replacementPair = new kotlin.Pair<>(regularModel, restModel);
    this_.pomodoroItemResults.setValue(replacementPair);
    emitter.onComplete();
  }
}

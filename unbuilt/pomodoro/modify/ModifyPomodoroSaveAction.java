package pomodoro.modify;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import model.PomodoroItem;

/**
 * Kind 0 copies edited fields into the existing items and publishes them as modified; any other
 * kind publishes the new items as replacements.
 */
public final class ModifyPomodoroSaveAction implements i4.d {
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
  
  public final void c(i4.b_2 emitter) {
    switch (this.kind) {
      case 0:
        ModifyPomodoroItemViewModel modifyPomodoroItemViewModel = this.viewModel;
        PomodoroItem pomodoroItem1 = this.pomodoroItemToBeModified;
        PomodoroItem pomodoroItem2 = this.pomodoroRestItemToBeModified;
        PomodoroItem pomodoroItem3 = this.regularPomodoroModel;
        PomodoroItem pomodoroItem4 = this.restPomodoroModel;
        l5.d.d(modifyPomodoroItemViewModel, "this$0");
        l5.d.d(pomodoroItem1, "$pomodoroItemToBeModified");
        l5.d.d(pomodoroItem2, "$pomodoroRestItemToBeModified");
        l5.d.d(pomodoroItem3, "$regularPomodoroModel");
        l5.d.d(pomodoroItem4, "$restPomodoroModel");
        String str1 = pomodoroItem3.name;
        l5.d.d(str1, "<set-?>");
        // Only name, color, duration and remaining time are copied; id, position, pair id and
        // timestamps of the existing items stay as they were.
        pomodoroItem1.name = str1;
        pomodoroItem1.colorId = pomodoroItem3.colorId;
        pomodoroItem1.duration = pomodoroItem3.duration;
        pomodoroItem1.remainingTime = pomodoroItem3.remainingTime;
        str1 = pomodoroItem4.name;
        l5.d.d(str1, "<set-?>");
        pomodoroItem2.name = str1;
        pomodoroItem2.colorId = pomodoroItem4.colorId;
        pomodoroItem2.duration = pomodoroItem4.duration;
        pomodoroItem2.remainingTime = pomodoroItem4.remainingTime;
        e5.c_2 modifiedPair = new e5.c_2<>(pomodoroItem1, pomodoroItem2);
        modifyPomodoroItemViewModel.modifiedItems.k(modifiedPair);
        ((r4.a_2.a_3)emitter).a();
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
    l5.d.d(this_, "this$0");
    l5.d.d(regularModel, "$regularPomodoroModel");
    l5.d.d(restModel, "$restPomodoroModel");
    l5.d.d(itemToBeModified, "$pomodoroItemToBeModified");
    l5.d.d(restItemToBeModified, "$pomodoroRestItemToBeModified");
    // The new items take the old positions so the replacement keeps its place in the list.
    regularModel.position = itemToBeModified.position;
    restModel.position = restItemToBeModified.position;
    e5.c_2 replacementPair = new e5.c_2<>(regularModel, restModel);
    this_.replacedItems.k(replacementPair);
    ((r4.a_2.a_3)emitter).a();
  }
}

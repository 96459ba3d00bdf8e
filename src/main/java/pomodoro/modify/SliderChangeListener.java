/*
 * Updates a minutes label while a Material slider moves: kind 0 writes to the regular label, and
 * any other kind to the rest label. The int cast truncates the float value, so 24.9 shows as "24
 * m".
 */
package pomodoro.modify;

import com.google.android.material.slider.Slider;

import timer.binding.FormBinding;

public final class SliderChangeListener implements Slider.OnChangeListener {
  public final int kind;
  
  public final ModifyPomodoroItemSheet owner;
  
  public SliderChangeListener(ModifyPomodoroItemSheet owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  /**
   * fromUser is not checked, so the label follows drags and programmatic setValue calls alike;
   * reading binding before it is set throws UninitializedPropertyAccessException.
   */
  public final void onValueChange(Slider source, float value, boolean fromUser) {
    switch (this.kind) {
      default:
        ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
        Slider slider = (Slider)source;
        int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
        FormBinding formBinding = modifyPomodoroItemSheet.binding;
        if (formBinding != null) {
          formBinding.textViewRestMinutes.setText(((int)value) + " m");
          return;
        } 
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      case 0:
        break;
    } 
    ModifyPomodoroItemSheet modifyPomodoroItemSheet = this.owner;
    Slider slider = (Slider)source;
    int defaultIndex = ModifyPomodoroItemSheet.DEFAULT_INDEX;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPomodoroItemSheet, "this$0");
    FormBinding formBinding = modifyPomodoroItemSheet.binding;
    if (formBinding != null) {
      formBinding.textViewRegularMinutes.setText(((int)value) + " m");
      return;
    } 
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}

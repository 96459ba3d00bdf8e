package app.timer.modifyitem;

import io.reactivex.Single;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import disposable.Disposable;

import mappers.NodeMapper;

import operators.LastOperator;

import reactive.ReactiveTask;
import reactive.Scheduler;
import reactive.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import schedulers.Schedulers;

import single.CallableSingle;
import single.SingleMap;
import single.SingleObserveOn;
import single.SingleOnError;
import single.SingleOnSuccess;

import task.ErrorTask;
import task.TaskSubscriber;

import android.text.TextUtils;

import app.timer.rx.TimerRxFunctions;

import transform.MapOperator;

import java.util.Objects;

/**
 * One listener type serves every button on the timer item form, and switching_field picks the
 * action.
 */
public final class TimerEditClickListener implements View.OnClickListener {
   public final int switching_field;
   public final ModifyTimerItemFragment fragment;

   @Override
   public final void onClick(View view) {
      // The id selects which button of the timer item form this listener serves.
      switch (this.switching_field) {
         case 0: {
            fragment.f0();
            return;
         }
         case 1: {
            // Saving requires a timer manager model; without one the task fails with
            // NullPointerException and builds no save chain.
            Object timerManager = fragment.getItemViewModel().timerManagerModel.getValue();
            ReactiveTask task;
            if (timerManager == null) {
               task = new ErrorTask(new NullPointerException(), 0);
            } else {
               EditText nameText = fragment.binding.nameLayout.getEditText();
               // An absent EditText becomes the text "null", which is not empty and so passes this
               // check.
               if (TextUtils.isEmpty(String.valueOf(nameText != null ? nameText.getText() : null))) {
                  task = new ErrorTask(new IllegalArgumentException(), 0);
               } else {
                  EditText nameText1 = fragment.binding.nameLayout.getEditText();
                  Editable text;
                  Integer nameLength;
                  if (nameText1 != null && (text = nameText1.getText()) != null) {
                     nameLength = text.length();
                  } else {
                     nameLength = null;
                  }
                  // Names over 35 characters are rejected with StringIndexOutOfBoundsException; a
                  // missing EditText or text leaves nameLength null, and unboxing it throws here.
                  if (nameLength.intValue() > 35) {
                     task = new ErrorTask(new StringIndexOutOfBoundsException(), 0);
                  } else {
                     ModifyTimerItemViewModel model = fragment.getItemViewModel();
                     EditText dayText = fragment.binding.dayLayout.getEditText();
                     String day = String.valueOf(dayText != null ? dayText.getText() : null);
                     EditText hourText = fragment.binding.hourLayout.getEditText();
                     String hour = String.valueOf(hourText != null ? hourText.getText() : null);
                     EditText minuteText = fragment.binding.minuteLayout.getEditText();
                     String minute = String.valueOf(minuteText != null ? minuteText.getText() : null);
                     EditText secondText = fragment.binding.secondLayout.getEditText();
                     String second = String.valueOf(secondText != null ? secondText.getText() : null);
                     Objects.requireNonNull(model);
                     Objects.requireNonNull(model.timeConverter);
                     // Empty fields count as 0, while non-numeric input makes parseInt throw
                     // NumberFormatException on the click thread.
                     int days = !TextUtils.isEmpty(day) && day.length() != 0 ? Integer.parseInt(day) : 0;
                     int hours = !TextUtils.isEmpty(hour) && hour.length() != 0 ? Integer.parseInt(hour) : 0;
                     int minutes = !TextUtils.isEmpty(minute) && minute.length() != 0 ? Integer.parseInt(minute) : 0;
                     int seconds = !TextUtils.isEmpty(second) && second.length() != 0 ? Integer.parseInt(second) : 0;
                     // Total duration in milliseconds.
                     Single durationSingle = Single.just(seconds * 1000L
                           + (minutes * 60000L + (hours * 3600000L + days * 86400000L)));
                     Scheduler io = Schedulers.IO;
                     Single subscribed = durationSingle.subscribeOn(io);
                     Scheduler mainThread = AndroidSchedulers.mainThread();
                     SingleObserveOn observed = new SingleObserveOn<>(subscribed, mainThread);
                     ViewModelHandler modelHandler = new ViewModelHandler(model, 1);
                     // The computed duration is handed to the view model on the main thread.
                     Single mapped = new SingleMap<>(observed, modelHandler);
                     Object colorChoices = fragment.getItemViewModel().colorChoices.getValue();
                     CallableSingle colorSource = new CallableSingle(colorChoices, 2);
                     TimerRxFunctions listOfTimers = TimerRxFunctions.LIST_OF_TIMERS;
                     MapOperator mapOperator = new MapOperator<>(colorSource, listOfTimers);
                     TimerRxFunctions planItemsOfState = TimerRxFunctions.PLAN_ITEMS_OF_STATE;
                     Single planItemSource = new NodeMapper<>(mapOperator, planItemsOfState).toSource();
                     TimerRxFunctions elapsedOfPair = TimerRxFunctions.ELAPSED_OF_PAIR;
                     // The duration result is combined with the timer list derived from the color
                     // choices; that side retries once and runs on the IO scheduler.
                     Single zipped = mapped.zipWith(
                           new LastOperator<>(planItemSource, elapsedOfPair).retry(1).subscribeOn(io),
                           TimerRxFunctions.TIME_COLOR_PAIR);
                     TimerFragmentHandler successHandler = new TimerFragmentHandler(fragment, 15);
                     SingleOnSuccess onSuccess = new SingleOnSuccess<>(zipped, successHandler);
                     TimerFragmentHandler errorHandler = new TimerFragmentHandler(fragment, 16);
                     // Errors are routed to handler 16, and success is routed to handler 15 before
                     // the outer subscriber sees it.
                     task = new SingleOnError<>(onSuccess, errorHandler);
                  }
               }
            }
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Every path, validation failures included, ends at handler 10 on success or 11 on
            // error.
            Disposable disposable = new TaskSubscriber(task, mainThread)
                  .subscribe(new TimerFragmentHandler(fragment, 10), new TimerFragmentHandler(fragment, 11));
            // The subscription is registered with the view model so it can be disposed with it.
            fragment.getItemViewModel().addDisposable(disposable);
            return;
         }
         case 2: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.dayLayout.getEditText();
            // Argument 2 is passed for this button and 1 for its paired button; the same pairing
            // holds for hours, minutes and seconds below.
            Single single = model.tweakDayCount(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 12);
            Disposable tweakDayCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakDayCountDisposable);
            return;
         }
         case 3: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.dayLayout.getEditText();
            Single single = model.tweakDayCount(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 13);
            Disposable tweakDayCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakDayCountDisposable);
            return;
         }
         case 4: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.hourLayout.getEditText();
            Single single = model.tweakHourCount(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 8);
            Disposable tweakHourCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakHourCountDisposable);
            return;
         }
         case 5: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.hourLayout.getEditText();
            Single single = model.tweakHourCount(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 7);
            Disposable tweakHourCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakHourCountDisposable);
            return;
         }
         case 6: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.minuteLayout.getEditText();
            Single single = model.tweakMinuteCount(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 6);
            Disposable tweakMinuteCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakMinuteCountDisposable);
            return;
         }
         case 7: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.minuteLayout.getEditText();
            Single single = model.tweakMinuteCount(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 5);
            Disposable tweakMinuteCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakMinuteCountDisposable);
            return;
         }
         case 8: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.secondLayout.getEditText();
            Single single = model.tweakSecondCount(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 9);
            Disposable tweakSecondCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakSecondCountDisposable);
            return;
         }
         default: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.secondLayout.getEditText();
            Single single = model.tweakSecondCount(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 4);
            Disposable tweakSecondCountDisposable = new SingleMap<>(single, handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakSecondCountDisposable);
            return;
         }
      }

   }

   public TimerEditClickListener(ModifyTimerItemFragment fragment, int switching_field) {
      this.switching_field = switching_field;
      this.fragment = fragment;
   }
}

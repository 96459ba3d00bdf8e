/*
 * Handles clicks on the timer item form. Kind 0 closes it, and kind 1 validates the name, turns
 * the day, hour, minute and second fields into milliseconds, pairs that with the selected color
 * and saves the timer. The remaining kinds pass one time field's text and either 1 or 2 to a tweak
 * method of the view model. Each Rx subscription is handed to the view model's addDisposable.
 * Results and errors return to the fragment through TimerFragmentHandler instances whose kind
 * numbers pick the callback.
 */
package app.timer.modifyitem;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Completable;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import app.timer.rx.TimerRxFunctions;


import java.util.Objects;

/**
 * One listener type serves every button on the timer item form, and kind picks the
 * action.
 */
public final class TimerEditClickListener implements View.OnClickListener {
   /**
    * Selects the action: 0 to 8 have their own branches, and any other value takes the default
    * branch for the seconds field.
    */
   public final int kind;
   /**
    * Supplies the bound input fields and the view model that receives every disposable.
    */
   public final ModifyTimerItemFragment fragment;

   @Override
   public final void onClick(View view) {
      // The id selects which button of the timer item form this listener serves.
      switch (this.kind) {
         // Closes the form without saving.
         case 0: {
            fragment.dismiss();
            return;
         }
         case 1: {
            // Without a timer manager value, the save fails at once with NullPointerException,
            // which goes to the error handler rather than being thrown.
            Object timerManager = fragment.getItemViewModel().timerManagerModel.getValue();
            Completable task;
            if (timerManager == null) {
               task = Completable.error(new NullPointerException());
            } else {
               EditText nameText = fragment.binding.textInputLayoutName.getEditText();
               // String.valueOf turns a null EditText into the text "null", which is not empty, so
               // this rejects only a present but empty name field.
               if (TextUtils.isEmpty(String.valueOf(nameText != null ? nameText.getText() : null))) {
                  task = Completable.error(new IllegalArgumentException());
               } else {
                  EditText nameEditText = fragment.binding.textInputLayoutName.getEditText();
                  Editable text;
                  Integer nameLength;
                  if (nameEditText != null && (text = nameEditText.getText()) != null) {
                     nameLength = text.length();
                  } else {
                     nameLength = null;
                  }
                  // Names longer than 35 characters fail with StringIndexOutOfBoundsException,
                  // sent to the error handler; exactly 35 is accepted.
                  if (nameLength.intValue() > 35) {
                     task = Completable.error(new StringIndexOutOfBoundsException());
                  } else {
                     ModifyTimerItemViewModel model = fragment.getItemViewModel();
                     EditText dayText = fragment.binding.textInputLayoutDay.getEditText();
                     String day = String.valueOf(dayText != null ? dayText.getText() : null);
                     EditText hourText = fragment.binding.textInputLayoutHours.getEditText();
                     String hour = String.valueOf(hourText != null ? hourText.getText() : null);
                     EditText minuteText = fragment.binding.textInputLayoutMinutes.getEditText();
                     String minute = String.valueOf(minuteText != null ? minuteText.getText() : null);
                     EditText secondText = fragment.binding.textInputLayoutSeconds.getEditText();
                     String second = String.valueOf(secondText != null ? secondText.getText() : null);
                     Objects.requireNonNull(model);
                     Objects.requireNonNull(model.computeTimeInput);
                     // Empty fields count as zero. Integer.parseInt throws NumberFormatException
                     // for non-numeric text here, in the click itself, so that error does not
                     // reach the Rx error handler.
                     int days = !TextUtils.isEmpty(day) && day.length() != 0 ? Integer.parseInt(day) : 0;
                     int hours = !TextUtils.isEmpty(hour) && hour.length() != 0 ? Integer.parseInt(hour) : 0;
                     int minutes = !TextUtils.isEmpty(minute) && minute.length() != 0 ? Integer.parseInt(minute) : 0;
                     // Example: 1 day, 2 hours, 3 minutes and 4 seconds give 86,400,000 +
                     // 7,200,000 + 180,000 + 4,000 = 93,784,000 ms. The long literals keep the
                     // products from overflowing int.
                     int seconds = !TextUtils.isEmpty(second) && second.length() != 0 ? Integer.parseInt(second) : 0;
                     // Total duration in milliseconds.
                     Single durationSingle = Single.just(seconds * 1000L
                           + (minutes * 60000L + (hours * 3600000L + days * 86400000L)));
                     // The duration is emitted on an IO thread and then delivered on the main
                     // thread before the view model maps it.
                     Scheduler io = Schedulers.io();
                     Single subscribed = durationSingle.subscribeOn(io);
                     Scheduler mainThread = AndroidSchedulers.mainThread();
                     Single observed = subscribed.observeOn(mainThread);
                     // ViewModelFunction kind 1 maps the duration through the view model, and its
                     // result is the first half of the zipped pair.
                     ViewModelFunction modelHandler = new ViewModelFunction(model, 1);
                     Single mapped = observed.map(modelHandler);
                     // Takes the color choices once, at click time. In RxJava 2, Single.just
                     // throws NullPointerException at once if this value is null.
                     Object colorChoices = fragment.getItemViewModel().colorChoices.getValue();
                     Single colorSource = Single.just(colorChoices);
                     TimerRxFunctions itemsOfList = TimerRxFunctions.ITEMS_OF_LIST;
                     // Splits the choices into single items so the selected one can be picked out.
                     Observable colorChoiceItems = colorSource.flatMapObservable(itemsOfList);
                     TimerRxFunctions isSelected = TimerRxFunctions.IS_SELECTED;
                     // firstOrError fails with NoSuchElementException when no choice is selected,
                     // and that error reaches handler 11.
                     Single selectedChoice = colorChoiceItems.filter(isSelected).firstOrError();
                     TimerRxFunctions firstOfPair = TimerRxFunctions.FIRST_OF_PAIR;
                     // Waits for both the mapped duration and the selected color's first element,
                     // which is retried once on error and subscribed on IO, then combines them
                     // with TIME_COLOR_PAIR.
                     Single zipped = mapped.zipWith(
                           selectedChoice.flatMap(firstOfPair).retry(1).subscribeOn(io),
                           TimerRxFunctions.TIME_COLOR_PAIR);
                     TimerFragmentHandler builderHandler = new TimerFragmentHandler(fragment, 15);
                     Single timerBuilder = zipped.observeOn(mainThread).map(builderHandler);
                     TimerFragmentHandler saveHandler = new TimerFragmentHandler(fragment, 16);
                     // Handler 15 builds the timer from the pair and handler 16 turns it into the
                     // save completable.
                     task = timerBuilder.flatMapCompletable(saveHandler);
                  }
               }
            }
            // Each path of case 1 ends here, so validation errors and save failures alike reach
            // the main thread. Handler 10 runs on completion and handler 11 on error.
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Disposable disposable = task.observeOn(mainThread)
                  .subscribe(new TimerFragmentHandler(fragment, 10), new TimerFragmentHandler(fragment, 11));
            // The disposable goes to the view model's addDisposable instead of being kept in the
            // listener.
            fragment.getItemViewModel().addDisposable(disposable);
            return;
         }
         // Passes the day text and 2 to tweakDay, and handler 12 gets the result. The later cases
         // repeat this for the day, hour, minute and second fields, alternating 2 and 1, each with
         // its own handler kind.
         case 2: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutDay.getEditText();
            Single single = model.tweakDay(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 12);
            // With no error callback, a failed tweak is reported through RxJavaPlugins.onError
            // rather than to the fragment.
            Disposable tweakDayCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakDayCountDisposable);
            return;
         }
         // Same day field as case 2, but passes 1 and uses handler 13.
         case 3: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutDay.getEditText();
            Single single = model.tweakDay(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 13);
            Disposable tweakDayCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakDayCountDisposable);
            return;
         }
         // Hours field with 2 and handler 8.
         case 4: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutHours.getEditText();
            Single single = model.tweakHour(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 8);
            Disposable tweakHourCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakHourCountDisposable);
            return;
         }
         // Hours field with 1 and handler 7.
         case 5: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutHours.getEditText();
            Single single = model.tweakHour(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 7);
            Disposable tweakHourCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakHourCountDisposable);
            return;
         }
         // Minutes field with 2 and handler 6.
         case 6: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutMinutes.getEditText();
            Single single = model.tweakMinute(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 6);
            Disposable tweakMinuteCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakMinuteCountDisposable);
            return;
         }
         // Minutes field with 1 and handler 5.
         case 7: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutMinutes.getEditText();
            Single single = model.tweakMinute(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 5);
            Disposable tweakMinuteCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakMinuteCountDisposable);
            return;
         }
         // Seconds field with 2 and handler 9.
         case 8: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutSeconds.getEditText();
            Single single = model.tweakSecond(String.valueOf(editText != null ? editText.getText() : null), 2);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 9);
            Disposable tweakSecondCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakSecondCountDisposable);
            return;
         }
         // Seconds field with 1 and handler 4, taken by kind 9 and by any kind not listed above.
         default: {
            ModifyTimerItemViewModel model = fragment.getItemViewModel();
            EditText editText = fragment.binding.textInputLayoutSeconds.getEditText();
            Single single = model.tweakSecond(String.valueOf(editText != null ? editText.getText() : null), 1);
            TimerFragmentHandler handler = new TimerFragmentHandler(fragment, 4);
            Disposable tweakSecondCountDisposable = single.doOnSuccess(handler).subscribe();
            fragment.getItemViewModel().addDisposable(tweakSecondCountDisposable);
            return;
         }
      }

   }

   /**
    * Each button gets its own instance, and kind must match the branch wanted in onClick.
    */
   public TimerEditClickListener(ModifyTimerItemFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}

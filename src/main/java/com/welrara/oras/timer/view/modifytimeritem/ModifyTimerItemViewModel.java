/*
 * Holds the state and use cases behind editing one timer item. Typed day, hour, minute and second
 * text is parsed and turned into Singles the caller subscribes to. A color choice list is
 * re-marked for a chosen index, with the result passed to ViewModelFunction. A TimerManagerModel
 * can be pushed in through setTimerManagerModel and read back through the timerManagerModel
 * LiveData. Subscriptions started here go into compositeDisposable, which onCleared disposes when
 * the view model is discarded.
 */
package com.welrara.oras.timer.view.modifytimeritem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.Pair;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.timer.modifyitem.ViewModelFunction;
import app.timer.rx.TimerRxFunctions;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import usecase.GetTotalTimeToRan;
import app.timer.usecase.SaveTimer;

import timeinput.ComputeTimeInput;
import timeinput.TweakDayCount;
import timeinput.TweakHourCount;
import timeinput.TweakMinuteCount;
import timeinput.TweakSecondCount;
import timeinput.ValidateDay;
import timeinput.ValidateHour;
import timeinput.ValidateMinute;
import timeinput.ValidateSecond;

import timer.ModifyState;
import timer.TimerManagerModel;
import timer.TimerModel;
import timer.TimerSyncType;

import kotlin.Pair;

import color.SelectColorMapper;

import io.reactivex.Single;

import app.dispatch.PomodoroMapper;

import mapper.TimerModelMapper;


import java.util.ArrayList;
import java.util.Objects;

public final class ModifyTimerItemViewModel extends ViewModel {
    public GetTotalTimeToRan getTotalTimeToRan;
    public TimerModelMapper timerModelMapper;
    public TweakSecondCount tweakSecondCount;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public ValidateSecond validateSecond;
    /**
     * Collects the subscriptions passed to addDisposable. Once onCleared has disposed it, RxJava
     * disposes any Disposable added afterwards at once instead of holding it.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Pair<TimerModel, ModifyState>> timerItemResult;
    public MutableLiveData<Long> totalTime;
    public ComputeTimeInput computeTimeInput;
    public ValidateDay validateDay;
    public TweakMinuteCount tweakMinuteCount;
    public ValidateMinute validateMinute;
    public SaveTimer saveTimer;
    public final MutableLiveData<TimerSyncType> timerItemStatus;
    public final MutableLiveData<TimerModel> newItem;
    public final MutableLiveData<TimerManagerModel> timerManagerModelData;
    public final MutableLiveData<ArrayList<Pair<Integer, Boolean>>> colorChoices;
    public ValidateHour validateHour;
    public final MutableLiveData<TimerModel> editedItem;
    public final MutableLiveData<TimerModel> editedRunningItem;
    public final LiveData<TimerManagerModel> timerManagerModel;
    public TweakDayCount tweakDayCount;
    public final MutableLiveData<Pair<TimerModel, TimerManagerModel>> timerItemUpdate;
    public TweakHourCount tweakHourCount;

    public ModifyTimerItemViewModel(ValidateDay validateDay, ValidateHour validateHour, ValidateMinute validateMinute, ValidateSecond validateSecond, ComputeTimeInput computeTimeInput, TweakDayCount tweakDayCount, TweakHourCount tweakHourCount, TweakMinuteCount tweakMinuteCount, TweakSecondCount tweakSecondCount, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, GetTotalTimeToRan getTotalTimeToRan, SaveTimer saveTimer, TimerModelMapper timerModelMapper) {
        super();
        Intrinsics.checkNotNullParameter(validateDay, "validateDay");
        Intrinsics.checkNotNullParameter(validateHour, "validateHour");
        Intrinsics.checkNotNullParameter(validateMinute, "validateMinute");
        Intrinsics.checkNotNullParameter(validateSecond, "validateSecond");
        Intrinsics.checkNotNullParameter(computeTimeInput, "computeTimeInput");
        Intrinsics.checkNotNullParameter(tweakDayCount, "tweakDayCount");
        Intrinsics.checkNotNullParameter(tweakHourCount, "tweakHourCount");
        Intrinsics.checkNotNullParameter(tweakMinuteCount, "tweakMinuteCount");
        Intrinsics.checkNotNullParameter(tweakSecondCount, "tweakSecondCount");
        Intrinsics.checkNotNullParameter(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        Intrinsics.checkNotNullParameter(getTotalTimeToRan, "getTotalTimeToRan");
        Intrinsics.checkNotNullParameter(saveTimer, "saveTimer");
        Intrinsics.checkNotNullParameter(timerModelMapper, "timerModelMapper");
        this.validateDay = validateDay;
        this.validateHour = validateHour;
        this.validateMinute = validateMinute;
        this.validateSecond = validateSecond;
        this.computeTimeInput = computeTimeInput;
        this.tweakDayCount = tweakDayCount;
        this.tweakHourCount = tweakHourCount;
        this.tweakMinuteCount = tweakMinuteCount;
        this.tweakSecondCount = tweakSecondCount;
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.saveTimer = saveTimer;
        this.timerModelMapper = timerModelMapper;
        // One MutableLiveData backs both fields, so a value written through timerManagerModelData
        // is exactly what observers of the LiveData-typed timerManagerModel see, with no second
        // copy to keep in sync.
        MutableLiveData<TimerManagerModel> modelData = new MutableLiveData<>();
        this.timerManagerModelData = modelData;
        this.timerManagerModel = modelData;
        this.colorChoices = new MutableLiveData<>();
        this.timerItemResult = new MutableLiveData<>();
        this.timerItemUpdate = new MutableLiveData<>();
        this.totalTime = new MutableLiveData<>();
        this.timerItemStatus = new MutableLiveData<>();
        this.newItem = new MutableLiveData<>();
        this.editedItem = new MutableLiveData<>();
        this.editedRunningItem = new MutableLiveData<>();
    }

    /**
     * Requires colorChoices to already hold a list; the check below throws if it is still unset.
     * The result is delivered back through ViewModelFunction, and the subscription is
     * tracked so it can be disposed.
     */
    public final void selectColor(int index) {
        // The list used is whatever colorChoices holds at call time; a value set afterwards is not
        // seen by this run.
        Object choices = this.colorChoices.getValue();
        Intrinsics.checkNotNull(choices);
        // WRAP_LIST turns the list into a stream, and each emitted item passes through
        // CLEAR_PAIR_FLAG. toList gathers the items back in emission order, and SelectColorMapper
        // receives index with the tag 2. All of this runs on the io scheduler, while
        // ViewModelFunction's callback runs on the main thread.
        Disposable selectColorDisposable = Single.just(choices).flatMapObservable(TimerRxFunctions.WRAP_LIST).map(TimerRxFunctions.CLEAR_PAIR_FLAG).toList().map(new SelectColorMapper(index, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new ViewModelFunction(this, 0)).subscribe();
        Intrinsics.checkNotNullExpressionValue(selectColorDisposable, "selectColorDisposable");
        addDisposable(selectColorDisposable);
    }

    /**
     * Parses the typed day count, falling back to 0 when the text is null, empty or blank.
     * Non-numeric text such as "2a" makes Integer.parseInt throw NumberFormatException here,
     * before any stream exists. The mapping itself runs on the io scheduler and the result is
     * delivered on the main thread.
     */
    public final Single tweakDay(String day, int tweakType) {
        Intrinsics.checkNotNullParameter(day, "day");
        TweakDayCount useCase = this.tweakDayCount;
        TweakDayCount.Input input = new TweakDayCount.Input(day, tweakType);
        // Throws NullPointerException if the public tweakDayCount field was set to null after
        // construction.
        Objects.requireNonNull(useCase);
        // empty or blank input counts as zero
        int count = 0;
        // The length check covers null and empty text, and the isBlank check adds whitespace-only
        // text, so three spaces also give 0. Text like " 12 " is not blank, so it reaches
        // parseInt, which rejects the spaces.
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || StringsKt.isBlank(text))) {
                // parseInt accepts a leading sign and leading zeros, so "-3" gives -3 and "007"
                // gives 7. A value beyond int range, such as "3000000000", throws
                // NumberFormatException.
                count = Integer.parseInt(input.value);
            }
        }
        // Single.just captures count now, so parsing happens on the calling thread. Only the
        // PomodoroMapper step, given the Input and tag 16, runs on io.
        Single tweaked = Single.just(count).map(new PomodoroMapper(input, 16)).subscribeOn(Schedulers.io());
        // The Single is cold and is not added to compositeDisposable. Nothing runs until the
        // caller subscribes, and the caller must dispose that subscription itself.
        return tweaked.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same parsing and threading as tweakDay, applied to the hour text with TweakHourCount.Input
     * and PomodoroMapper tag 17. Blank text gives 0, and non-numeric text throws before any Single
     * is built.
     */
    public final Single tweakHour(String hour, int tweakType) {
        Intrinsics.checkNotNullParameter(hour, "hour");
        TweakHourCount useCase = this.tweakHourCount;
        TweakHourCount.Input input = new TweakHourCount.Input(hour, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || StringsKt.isBlank(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        Single tweaked = Single.just(count).map(new PomodoroMapper(input, 17)).subscribeOn(Schedulers.io());
        return tweaked.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors tweakHour for minutes with TweakMinuteCount.Input and mapper tag 18. The returned
     * Single emits on the main thread once subscribed.
     */
    public final Single tweakMinute(String minute, int tweakType) {
        Intrinsics.checkNotNullParameter(minute, "minute");
        TweakMinuteCount useCase = this.tweakMinuteCount;
        TweakMinuteCount.Input input = new TweakMinuteCount.Input(minute, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || StringsKt.isBlank(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        Single tweaked = Single.just(count).map(new PomodoroMapper(input, 18)).subscribeOn(Schedulers.io());
        return tweaked.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors tweakHour for seconds with TweakSecondCount.Input and mapper tag 19. For example,
     * "45" gives count 45 before mapping, while "4.5" throws NumberFormatException.
     */
    public final Single tweakSecond(String second, int tweakType) {
        Intrinsics.checkNotNullParameter(second, "second");
        TweakSecondCount useCase = this.tweakSecondCount;
        TweakSecondCount.Input input = new TweakSecondCount.Input(second, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || StringsKt.isBlank(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        Single tweaked = Single.just(count).map(new PomodoroMapper(input, 19)).subscribeOn(Schedulers.io());
        return tweaked.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rejects null before adding. selectColor registers through here, and anything added is
     * disposed in onCleared.
     */
    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.compositeDisposable.add(disposable);
    }

    /**
     * Must be called on the main thread, since LiveData.setValue throws IllegalStateException
     * elsewhere. Active observers of timerManagerModel are notified synchronously.
     */
    public final void setTimerManagerModel(TimerManagerModel timerManagerModel) {
        Intrinsics.checkNotNullParameter(timerManagerModel, "timerManagerModel");
        this.timerManagerModelData.setValue(timerManagerModel);
    }

    @Override
    protected void onCleared() {
        // Uses dispose rather than clear because the view model is finished. A selectColor run
        // still in flight is cancelled, so its ViewModelFunction callback does not fire.
        compositeDisposable.dispose();
    }
}

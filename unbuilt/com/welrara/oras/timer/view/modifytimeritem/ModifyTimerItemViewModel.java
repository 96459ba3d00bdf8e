package com.welrara.oras.timer.view.modifytimeritem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import modifyitem.ModifyTimerItemCallbacks;
import app.timer.rx.TimerRxFunctions;
import usecase.GetTimerManagerWithTimerItems;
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

import e5.c_2;

import color.SelectColorMapper;

import i4.l_2;

import tweak.TweakCountMapper;

import mapper.TimerModelMapper;

import v4.j_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the state for editing one timer item. Each piece of state is exposed as LiveData, and
 * every Rx subscription it starts is collected in compositeDisposable.
 */
public final class ModifyTimerItemViewModel extends ViewModel {
    public GetTotalTimeToRan getTotalTimeToRan;
    public TimerModelMapper timerModelMapper;
    public TweakSecondCount tweakSecondCount;
    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public ValidateSecond validateSecond;
    /**
     * Every subscription started by selectColor, and any passed to addDisposable, lands in this
     * container, so they can all be disposed together.
     */
    public final k4.a_2 compositeDisposable = new k4.a_2(0);
    public final MutableLiveData<c_2<TimerModel, TimerSyncType>> timerItemResult;
    public MutableLiveData<Long> totalTime;
    public ComputeTimeInput computeTimeInput;
    public ValidateDay validateDay;
    public TweakMinuteCount tweakMinuteCount;
    public ValidateMinute validateMinute;
    public SaveTimer saveTimer;
    public final MutableLiveData<ModifyState> timerItemStatus;
    public final MutableLiveData<TimerModel> dayItem;
    public final MutableLiveData<TimerManagerModel> timerManagerModelData;
    public final MutableLiveData<ArrayList<c_2<Integer, Boolean>>> colorChoices;
    public ValidateHour validateHour;
    public final MutableLiveData<TimerModel> hourItem;
    public final MutableLiveData<TimerModel> minuteItem;
    public final LiveData<TimerManagerModel> timerManagerModel;
    public TweakDayCount tweakDayCount;
    public final MutableLiveData<c_2<TimerModel, TimerManagerModel>> timerItemUpdate;
    public TweakHourCount tweakHourCount;

    public ModifyTimerItemViewModel(ValidateDay validateDay, ValidateHour validateHour, ValidateMinute validateMinute, ValidateSecond validateSecond, ComputeTimeInput computeTimeInput, TweakDayCount tweakDayCount, TweakHourCount tweakHourCount, TweakMinuteCount tweakMinuteCount, TweakSecondCount tweakSecondCount, GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, GetTotalTimeToRan getTotalTimeToRan, SaveTimer saveTimer, TimerModelMapper timerModelMapper) {
        super();
        l5.d.d(validateDay, "validateDay");
        l5.d.d(validateHour, "validateHour");
        l5.d.d(validateMinute, "validateMinute");
        l5.d.d(validateSecond, "validateSecond");
        l5.d.d(computeTimeInput, "computeTimeInput");
        l5.d.d(tweakDayCount, "tweakDayCount");
        l5.d.d(tweakHourCount, "tweakHourCount");
        l5.d.d(tweakMinuteCount, "tweakMinuteCount");
        l5.d.d(tweakSecondCount, "tweakSecondCount");
        l5.d.d(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        l5.d.d(getTotalTimeToRan, "getTotalTimeToRan");
        l5.d.d(saveTimer, "saveTimer");
        l5.d.d(timerModelMapper, "timerModelMapper");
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
        MutableLiveData<TimerManagerModel> modelData = new MutableLiveData<>();
        this.timerManagerModelData = modelData;
        // The same instance is kept under two names: a mutable one for writes and a LiveData one
        // for observers. A value set through setTimerManagerModel is therefore seen by anyone
        // observing timerManagerModel.
        this.timerManagerModel = modelData;
        this.colorChoices = new MutableLiveData<>();
        this.timerItemResult = new MutableLiveData<>();
        this.timerItemUpdate = new MutableLiveData<>();
        this.totalTime = new MutableLiveData<>();
        this.timerItemStatus = new MutableLiveData<>();
        this.dayItem = new MutableLiveData<>();
        this.hourItem = new MutableLiveData<>();
        this.minuteItem = new MutableLiveData<>();
    }

    /**
     * Requires colorChoices to already hold a list; the check below throws if it is still unset.
     * The result is delivered back through ModifyTimerItemCallbacks, and the subscription is
     * tracked so it can be disposed.
     */
    public final void selectColor(int index) {
        Object choices = this.colorChoices.d();
        l5.d.b(choices);
        k4.b_2 selectColorDisposable = new v4.f_2(choices, 2).e(TimerRxFunctions.WRAP_LIST).l(TimerRxFunctions.FLAG_PAIR).t().g(new SelectColorMapper(index, 2)).n(b5.a_2.a).h(j4.a_2.a())
                .b(new ModifyTimerItemCallbacks(this, 0)).k();
        l5.d.c(selectColorDisposable, "selectColorDisposable");
        addDisposable(selectColorDisposable);
    }

    /**
     * Parses the typed day count, falling back to 0 when the text is null, empty or blank.
     * Non-numeric text such as "2a" makes Integer.parseInt throw NumberFormatException here,
     * before any stream exists. The mapping itself is run on a scheduler from b5.a_2 and then
     * hopped onto the one from j4.a_2.
     */
    public final l_2 tweakDay(String day, int tweakType) {
        l5.d.d(day, "day");
        android.support.v4.media.a_2.u(tweakType, "tweakType");
        TweakDayCount useCase = this.tweakDayCount;
        TweakDayCount.Input input = new TweakDayCount.Input(day, tweakType);
        Objects.requireNonNull(useCase);
        // empty or blank input counts as zero
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || s5.c_2.K(text))) {
                // "07" parses to 7, and a leading minus sign is accepted, so "-3" gives -3.
                count = Integer.parseInt(input.value);
            }
        }
        // Mapper variant 16 selects the day tweak; the hour, minute and second methods use 17, 18
        // and 19. Keep these numbers paired with their methods.
        l_2 tweaked = new v4.i_2<>(l_2.f(count), new TweakCountMapper(input, 16)).n(b5.a_2.b);
        return new j_2<>(tweaked, j4.a_2.a());
    }

    /**
     * Same parsing rules as tweakDay: blank gives 0, and non-numeric text throws before the stream
     * is built.
     */
    public final l_2 tweakHour(String hour, int tweakType) {
        l5.d.d(hour, "hour");
        android.support.v4.media.a_2.u(tweakType, "tweakType");
        TweakHourCount useCase = this.tweakHourCount;
        TweakHourCount.Input input = new TweakHourCount.Input(hour, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || s5.c_2.K(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        l_2 tweaked = new v4.i_2<>(l_2.f(count), new TweakCountMapper(input, 17)).n(b5.a_2.b);
        return new j_2<>(tweaked, j4.a_2.a());
    }

    /**
     * Same parsing rules as tweakDay, applied to the minute field.
     */
    public final l_2 tweakMinute(String minute, int tweakType) {
        l5.d.d(minute, "minute");
        android.support.v4.media.a_2.u(tweakType, "tweakType");
        TweakMinuteCount useCase = this.tweakMinuteCount;
        TweakMinuteCount.Input input = new TweakMinuteCount.Input(minute, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || s5.c_2.K(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        l_2 tweaked = new v4.i_2<>(l_2.f(count), new TweakCountMapper(input, 18)).n(b5.a_2.b);
        return new j_2<>(tweaked, j4.a_2.a());
    }

    /**
     * Same parsing rules as tweakDay, applied to the second field.
     */
    public final l_2 tweakSecond(String second, int tweakType) {
        l5.d.d(second, "second");
        android.support.v4.media.a_2.u(tweakType, "tweakType");
        TweakSecondCount useCase = this.tweakSecondCount;
        TweakSecondCount.Input input = new TweakSecondCount.Input(second, tweakType);
        Objects.requireNonNull(useCase);
        int count = 0;
        if (!(input.value == null || input.value.length() == 0)) {
            String text = input.value;
            if (!(text == null || s5.c_2.K(text))) {
                count = Integer.parseInt(input.value);
            }
        }
        l_2 tweaked = new v4.i_2<>(l_2.f(count), new TweakCountMapper(input, 19)).n(b5.a_2.b);
        return new j_2<>(tweaked, j4.a_2.a());
    }

    public final void addDisposable(k4.b_2 disposable) {
        l5.d.d(disposable, "disposable");
        this.compositeDisposable.b(disposable);
    }

    /**
     * Takes a non-null model only. The value is set with k, which on this MutableLiveData is not
     * the posting variant.
     */
    public final void setTimerManagerModel(TimerManagerModel timerManagerModel) {
        l5.d.d(timerManagerModel, "timerManagerModel");
        this.timerManagerModelData.k(timerManagerModel);
    }
}

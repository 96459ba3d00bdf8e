/*
 * Implements four callback interfaces in one class, and each method switches on kind and casts the
 * stored parameter and the incoming value to the types that case needs. apply handles entity
 * mapping for pomodoros, stopwatches and timers, steps day, hour, minute and second counts up or
 * down, and chains repository calls into Singles. Its default case builds a chain that maps a
 * timer through a new mapper of kind 26, which schedules the timer's alarm. subscribe either
 * validates pomodoro times or swaps positions within two pairs of requests. onChanged applies
 * settings to the activity or the settings screen, and accept pushes lists, timer updates and
 * finished-timer notices to views and interactors.
 */
package app.dispatch;

import com.welrara.oras.main.MainActivity;
import com.welrara.oras.pomodoro.view.mainpomodoro.MainPomodoroViewModel;
import com.welrara.oras.setting.SettingFragment;

import app.timer.usecase.StartTimerItem;
import app.timer.usecase.ShowTimerNotification;
import app.timer.usecase.TimerAlarmScheduler;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.HandleIfTimerManagerPlayingInSequence;
import app.timer.usecase.TimerManagerQuery;
import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.DeleteTimerManager;
import app.timer.rx.TimerRxFunctions;
import timer.binding.SliderBinding;
import dataentity.DataEntity;
import mapping.DataEntityMapper;
import entity.PomodoroUpdateRequest;
import entity.PomodoroRequest;
import repository.EntityListRepository;
import setting.SettingEntity;
import timeinput.TweakDayCount;
import timeinput.TweakHourCount;
import timeinput.TweakMinuteCount;
import timeinput.TweakSecondCount;
import entity.StopWatchDatabaseEntity;
import stopwatch.data.LapEntity;
import stopwatch.data.StopwatchEntity;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.TimerModel;
import app.decor.TimerAdapter;
import usecase.GetPomodoroManagerWithPomoItems;
import usecase.HandleRunningPomodoroItemCountChanges;
import usecase.PlayPomodoro;
import usecase.PomodoroStoreFunction;
import usecase.PomodoroManagerUseCase;
import usecase.GetPomodoroUseCase;
import usecase.PomodoroEntityGroup;
import usecase.ValidatePomodoroTime;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many small callbacks. kind picks which case body runs, and parameter holds the
 * object that body casts to. An id paired with the wrong parameter type fails with
 * ClassCastException only when the callback runs.
 */
public final class PomodoroMapper implements androidx.lifecycle.Observer, io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.SingleOnSubscribe {
    /**
     * The same number means different things in different methods: kind 8 validates pomodoro times
     * in subscribe but falls to default in apply.
     */
    public final int kind;
    /**
     * Fixed per instance and shared by every call, so cases that change it, such as 15 and 20,
     * change the same object each time.
     */
    public final Object parameter;

    /**
     * The type of parameter must match the case that kind selects in whichever interface method will be
     * called.
     */
    public PomodoroMapper(Object parameter, int kind) {
        this.kind = kind;
        this.parameter = parameter;
    }

    @Override
    public final Object apply(Object obj) {
        // Any id without a case here reaches default, including ids handled by subscribe, onChanged or accept, and then
        // parameter is cast to StartTimerItem.
        switch (this.kind) {
            case 0:
                 {
                    // parameter holds the SQL text and obj is the database it runs on; after
                    // execSQL the case returns null.
                    String sql = (String) parameter;
                    ((androidx.sqlite.db.SupportSQLiteDatabase) obj).execSQL(sql);
                    return null;
                }
            case 5:
                 {
                    final StopWatchDatabaseEntity stopWatchDatabaseEntity = (StopWatchDatabaseEntity) obj;

                    // Copies the database row's eight fields, in the same order, into a new
                    // StopwatchEntity; the source object is left unchanged.
                    return new StopwatchEntity(stopWatchDatabaseEntity.id, stopWatchDatabaseEntity.timeStarted, stopWatchDatabaseEntity.timeRan, stopWatchDatabaseEntity.totalTimeRan, stopWatchDatabaseEntity.hourReach, stopWatchDatabaseEntity.state, stopWatchDatabaseEntity.createdAt, stopWatchDatabaseEntity.updatedAt);
                }
            case 6:
                 {
                    Iterable iterable = (List) obj;
                    // Presizes the list to the input's size, or to 10 if the input is not a
                    // Collection. Each lap is then copied field by field, so the returned list
                    // shares no LapEntity with the input.
                    ArrayList<LapEntity> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (LapEntity lap : (Iterable<LapEntity>) iterable) {
                        arrayList.add(new LapEntity(lap.id, lap.name, lap.currentLap, lap.lapDifferenceFromPrevious));
                    }
                    return arrayList;
                }
            case 7:
                 {
                    EntityListRepository entityListRepository = (EntityListRepository) parameter;
                    List it = (List) obj;
                    DataEntityMapper mapper = entityListRepository.mapper;
                    // obj must be an ArrayList, not just any List, or this cast throws
                    // ClassCastException; each element goes through the repository's mapper in
                    // order.
                    Iterable iterable = (ArrayList) it;
                    ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (DataEntity item : (Iterable<DataEntity>) iterable) {
                        arrayList.add(mapper.map(item));
                    }
                    return arrayList;
                }
            case 9:
                 {
                    PomodoroManagerUseCase pomodoroManagerUseCase = (PomodoroManagerUseCase) parameter;
                    PomodoroUpdateRequest it = (PomodoroUpdateRequest) obj;
                    // Returns whatever the repository's update returns for this request; obj must
                    // be a PomodoroUpdateRequest.
                    return pomodoroManagerUseCase.pomodoroRepository.update(it);
                }
            case 10:
                 {
                    GetPomodoroUseCase.GetPomodoroParams params = (GetPomodoroUseCase.GetPomodoroParams) parameter;
                    // Cases 10, 11, 21 and 22 ignore obj and return a field of the params they
                    // hold, so every emission is replaced by that same entity.
                    return params.pomodoroEntity;
                }
            case 11:
                 {
                    PomodoroManagerUseCase.PomodoroManagerParams params = (PomodoroManagerUseCase.PomodoroManagerParams) parameter;
                    return params.pomodoroManagerEntity;
                }
            case 12:
                 {
                    GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = (GetPomodoroManagerWithPomoItems) parameter;
                    PomodoroUpdateRequest manager = (PomodoroUpdateRequest) obj;
                    // Loads the items for manager.id, and any repository error is replaced through
                    // TimerRxFunctions.NO_ITEMS_ON_ERROR. The result is then mapped with a
                    // PomodoroStoreFunction built from the manager and 0.
                    io.reactivex.Single items = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroItems(manager.id).onErrorReturn(TimerRxFunctions.NO_ITEMS_ON_ERROR);
                    PomodoroStoreFunction attachItems = new PomodoroStoreFunction(manager, 0);
                    return new io.reactivex.internal.operators.single.SingleMap<>(items, attachItems);
                }
            case 13:
                 {
                    PlayPomodoro playPomodoro = (PlayPomodoro) parameter;
                    PomodoroRequest pomodoro = (PomodoroRequest) obj;
                    // Pairs the request with the use case's playback mode, hands both to the
                    // running-item-count handler, and returns that handler's result.
                    return playPomodoro.handleRunningPomodoroItemCountChanges.handleItemCountChanges(new HandleRunningPomodoroItemCountChanges.ItemCountChange(pomodoro, playPomodoro.playbackMode));
                }
            case 15:
                 {
                    StopwatchEntity stopwatch = (StopwatchEntity) parameter;
                    Integer id = (Integer) obj;
                    // Writes the emitted id into the stored stopwatch and returns that same
                    // object, so every call changes the one instance held in parameter.
                    stopwatch.id = id;
                    return stopwatch;
                }
            case 16:
                 {
                    TweakDayCount.Input params = (TweakDayCount.Input) parameter;
                    // obj is unboxed here, so a null value throws NullPointerException.
                    int value = (Integer) obj;
                    // ordinal 0 steps down, ordinal 1 steps up
                    int ordinal = params.direction - 1;
                    // Any other ordinal leaves the value unchanged. Nothing clamps the result: a
                    // day count of 0 stepped down gives -1.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value++;
                        }
                    } else {
                        value--;
                    }
                    return value;
                }
            case 17:
                 {
                    TweakHourCount.Input params = (TweakHourCount.Input) parameter;
                    int value = (Integer) obj;
                    int ordinal = params.direction - 1;
                    // Same stepping for hours with no wrap: 23 stepped up gives 24.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value++;
                        }
                    } else {
                        value--;
                    }
                    return value;
                }
            case 18:
                 {
                    TweakMinuteCount.Input params = (TweakMinuteCount.Input) parameter;
                    int value = (Integer) obj;
                    int ordinal = params.direction - 1;
                    // Same stepping for minutes: 59 stepped up gives 60.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value++;
                        }
                    } else {
                        value--;
                    }
                    return value;
                }
            case 19:
                 {
                    TweakSecondCount.Input params = (TweakSecondCount.Input) parameter;
                    int value = (Integer) obj;
                    int ordinal = params.direction - 1;
                    // Same stepping for seconds: 0 stepped down gives -1.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            value++;
                        }
                    } else {
                        value--;
                    }
                    return value;
                }
            case 20:
                 {
                    TimerManagerQuery.Params params = (TimerManagerQuery.Params) parameter;
                    Integer runningCount = (Integer) obj;
                    io.reactivex.Single result;
                    // Any running item makes the manager unmodifiable: a count of 2 gives
                    // UNMODIFIABLE, while 0 or a negative count gives MODIFIABLE. The flag is
                    // written on the manager held in params itself before it is wrapped.
                    if (runningCount.intValue() > 0) {
                        TimerManagerEntity timerManager = params.timerManagerEntity;
                        Modifiability modifiability = Modifiability.UNMODIFIABLE;
                        timerManager.timerModifiability = modifiability;
                        result = io.reactivex.Single.just(timerManager);
                    } else {
                        TimerManagerEntity timerManager = params.timerManagerEntity;
                        Modifiability modifiability = Modifiability.MODIFIABLE;
                        timerManager.timerModifiability = modifiability;
                        result = io.reactivex.Single.just(timerManager);
                    }
                    return result;
                }
            case 21:
                 {
                    DeleteTimerItem.TimerParams params = (DeleteTimerItem.TimerParams) parameter;
                    return params.timerEntity;
                }
            case 22:
                 {
                    DeleteTimerManager.TimerManagerParams params = (DeleteTimerManager.TimerManagerParams) parameter;
                    return params.timerManagerEntity;
                }
            case 23:
                 {
                    GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = (GetTimerManagerWithTimerItems) parameter;
                    final TimerManagerEntity timerManager = (TimerManagerEntity) obj;
                    // Same pattern as case 12, but for timers: load the manager's timers by id,
                    // replace any error through NO_ITEMS_ON_ERROR, then map the list with a
                    // TimerManagerUpdater built from the manager and 0.
                    io.reactivex.Single timers = getTimerManagerWithTimerItems.timerRepository.getAllTimerItemsOfManager(timerManager.id).onErrorReturn(TimerRxFunctions.NO_ITEMS_ON_ERROR);
                    TimerManagerUpdater attachTimers = new TimerManagerUpdater(timerManager, 0);
                    return new io.reactivex.internal.operators.single.SingleMap<>(timers, attachTimers);
                }
            case 24:
                 {
                    HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence = (HandleIfTimerManagerPlayingInSequence) parameter;
                    final TimerManagerEntity timerManager = (TimerManagerEntity) obj;
                    // updatedAt is stamped before the update call is built, so the manager passed
                    // to it already carries the new time. The update's result is then mapped with
                    // a TimerManagerUpdater built from the manager and 3.
                    timerManager.updatedAt = handleIfTimerManagerPlayingInSequence.timeRepository.currentTime();
                    io.reactivex.Single update = handleIfTimerManagerPlayingInSequence.updateTimerManager.timerRepository.updateTimerManager(timerManager);
                    TimerManagerUpdater afterUpdate = new TimerManagerUpdater(timerManager, 3);
                    return new io.reactivex.internal.operators.single.SingleMap<>(update, afterUpdate);
                }
            case 25:
                 {
                    final StartTimerUseCase.StartTimerParams params = (StartTimerUseCase.StartTimerParams) parameter;
                    // obj is ignored; each timer of the manager in params is emitted in turn, and
                    // a null timer list makes fromIterable throw NullPointerException.
                    return io.reactivex.Observable.fromIterable(params.timerManagerEntity.timers);
                }
            case 26:
                 {
                    final TimerAlarmScheduler timerAlarmScheduler = (TimerAlarmScheduler) parameter;
                    final TimerEntity timerEntity = (TimerEntity) obj;
                    // Schedules the alarm with the timer's timeRan and id, then returns the same
                    // entity so the chain carries on with it.
                    timerAlarmScheduler.timerAlarmInteractor.scheduleAlarm(timerEntity.timeRan, timerEntity.id);
                    return timerEntity;
                }
            default:
                 {
                    final StartTimerItem startTimerItem = (StartTimerItem) parameter;
                    final TimerEntity timerEntity = (TimerEntity) obj;
                    TimerAlarmScheduler alarmScheduler = startTimerItem.scheduleAlarmForTimer;
                    io.reactivex.Single single = io.reactivex.Single.just(timerEntity);
                    PomodoroMapper scheduleAlarm = new PomodoroMapper(alarmScheduler, 26);
                    // Nothing is scheduled here: the returned Single runs the kind 26 mapper, and
                    // with it the alarm call, only when it is subscribed.
                    return new io.reactivex.internal.operators.single.SingleMap<>(single, scheduleAlarm);
                }
        }
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        switch (this.kind) {
            case 8:
                 {
                    ValidatePomodoroTime.Params params = (ValidatePomodoroTime.Params) parameter;
                    // Both fields are text, and parseInt throws NumberFormatException for
                    // non-numeric input, which this method does not catch. A value below 1 in
                    // either field, such as a focus of "0", takes the error path.
                    if (Integer.parseInt(params.focusMinutes) < 1 || Integer.parseInt(params.breakMinutes) < 1) {
                        IllegalArgumentException error = new IllegalArgumentException("POMODORO_TIME_INPUT");
                        // tryOnError returns false once the emitter has already finished; the
                        // error then goes to RxJavaPlugins.onError instead of being lost.
                        if (!emitter.tryOnError(error)) {
                            io.reactivex.plugins.RxJavaPlugins.onError(error);
                        }
                    }
                    // minutes to milliseconds
                    kotlin.Pair times = new kotlin.Pair<>(Integer.parseInt(params.focusMinutes) * 60000L, Integer.parseInt(params.breakMinutes) * 60000L);
                    // For example, focus "25" and break "5" give 1,500,000 and 300,000 ms. The
                    // long literal makes each product a long, so large minute counts do not
                    // overflow int.
                    emitter.onSuccess(times);
                    return;
                }
            default:
                 {
                    PomodoroEntityGroup.PomodoroEntityQuad params = (PomodoroEntityGroup.PomodoroEntityQuad) parameter;
                    // All four requests must be non-null; they are changed in place, and the same
                    // objects are emitted.
                    PomodoroRequest first = params.firstEntity;
                    int firstPosition = first.position;
                    PomodoroRequest second = params.secondEntity;
                    int secondPosition = second.position;
                    PomodoroRequest third = params.thirdEntity;
                    int thirdPosition = third.position;
                    PomodoroRequest fourth = params.fourthEntity;
                    int fourthPosition = fourth.position;
                    // Every position is read before any is written, so the swaps need no
                    // temporary: first and second trade positions, and so do third and fourth.
                    first.position = secondPosition;
                    second.position = firstPosition;
                    third.position = fourthPosition;
                    fourth.position = thirdPosition;
                    // The list is ordered first, third, second, fourth, not sorted by new
                    // position: starting from positions 0, 1, 2, 3, the list holds positions 1, 3,
                    // 0, 2.
                    ArrayList list = new ArrayList<>();
                    list.add(params.firstEntity);
                    list.add(params.thirdEntity);
                    list.add(params.secondEntity);
                    list.add(params.fourthEntity);
                    emitter.onSuccess(list);
                    return;
                }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                 {
                    final MainActivity mainActivity = (MainActivity) parameter;
                    final SettingEntity setting = (SettingEntity) obj;
                    if (setting.nightMode) {
                        // setLocalNightMode affects only this activity, not the whole app; the two
                        // branches differ only in YES versus NO.
                        mainActivity.getDelegate().setLocalNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    } else {
                        mainActivity.getDelegate().setLocalNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    }
                }
            default:
                 {
                    // Any kind other than 1 lands here and updates the settings screen's switches
                    // and slider from the new values.
                    final SettingFragment settingFragment = (SettingFragment) parameter;
                    final SettingEntity setting = (SettingEntity) obj;
                    ((SliderBinding) settingFragment.getBinding()).switchNightMode.setChecked(setting.nightMode);
                    ((SliderBinding) settingFragment.getBinding()).switchVibrate.setChecked(setting.vibrationEnabled);
                    ((SliderBinding) settingFragment.getBinding()).seekBar.setProgress((int) (((Number) setting.volume.getFirst()).floatValue() * 10));
                    break;
                }
        }
        return;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                 {
                    List pomodoros = (List) obj;
                    MainPomodoroViewModel mainPomodoroViewModel = (MainPomodoroViewModel) parameter;
                    // setValue delivers to active observers synchronously and must be called on
                    // the main thread.
                    mainPomodoroViewModel.pomodoros.setValue(pomodoros);
                    break;
                }
            case 4:
                 {
                    kotlin.Pair timerUpdate = (kotlin.Pair) obj;
                    TimerAdapter timerAdapter = (TimerAdapter) parameter;
                    // Only the first element of the pair is used; the second is ignored.
                    timerAdapter.updateTimer((TimerModel) timerUpdate.getFirst());
                    break;
                }
            default:
                 {
                    // Kinds other than 2 and 4 report the finished timer to the notification
                    // interactor; obj must be a TimerEntity.
                    TimerEntity timerEntity = (TimerEntity) obj;
                    ShowTimerNotification showTimerNotification = (ShowTimerNotification) parameter;
                    showTimerNotification.timerNotificationInteractor.onTimerFinished(timerEntity);
                    break;
                }
        }
    }
}

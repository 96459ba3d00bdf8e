package app.dispatch;

import com.welrara.oras.main.MainActivity;
import com.welrara.oras.pomodoro.view.mainpomodoro.MainPomodoroViewModel;
import com.welrara.oras.setting.SettingFragment;

import app.timer.usecase.StartTimerItem;
import app.timer.usecase.ShowTimerNotification;
import app.timer.usecase.TimerAlarmScheduler;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.TimerManagerFunctions;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.UpdateTimerManager;
import app.timer.usecase.UpdateTimerManagerModifiability;
import app.timer.usecase.SaveTimerItem;
import app.timer.usecase.SaveTimerManager;
import databinding.FragmentSettingBinding;
import dataentity.DataEntity;
import mapping.DataEntityMapper;
import pomodoroentity.PomodoroManager;
import pomodoroentity.PomodoroRequest;
import pomodoromapping.PomodoroItemFunctions;
import repository.EntityListRepository;
import settingsmodel.SettingsModel;
import stepper.StepCount;
import stepper.StepHours;
import stepper.StepMinutes;
import stepper.StepSeconds;
import stopwatchdb.StopwatchDatabaseEntity;
import stopwatchdb.StopwatchLapDatabaseEntity;
import stopwatch.data.StopwatchEntity;
import stopwatchmodel.StopwatchLap;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timermapping.TimerFunctions;
import timer.TimerModel;
import app.decor.TimerAdapter;
import usecase.GetPomodoroManagerWithPomoItems;
import usecase.HandleRunningPomodoroItemCountChanges;
import usecase.PlayPomodoro;
import usecase.PomodoroManagerFunctions;
import usecase.PomodoroManagerUseCase;
import usecase.SavePomodoroItem;
import usecase.SavePomodoroManager;
import usecase.SwapPomodoroItems;
import usecase.UpdatePomodoroManager;
import usecase.ValidatePomodoroTime;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many small callbacks. $id picks which case body runs, and $parameter holds the
 * object that body casts to. An id paired with the wrong parameter type fails with
 * ClassCastException only when the callback runs.
 */
public final class PomodoroMapper implements n.a_2, androidx.lifecycle.t_2, io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.SingleOnSubscribe {
    public final int $id;
    public final Object $parameter;

    /**
     * The type of obj must match the case that i selects in whichever interface method will be
     * called.
     */
    public PomodoroMapper(Object obj, int i) {
        this.$id = i;
        this.$parameter = obj;
    }

    @Override
    public final Object a(Object obj) {
        // Any id without a case here reaches default, including ids handled by b, c or d, and then
        // $parameter is cast to StartTimerItem.
        switch (this.$id) {
            case 0:
                 {
                    String str = (String) $parameter;
                    ((c1.a_2) obj).g(str);
                    return null;
                }
            case 5:
                 {
                    final StopwatchDatabaseEntity stopWatchDatabaseEntity = (StopwatchDatabaseEntity) obj;

                    // Every stored field is copied one to one, so the argument order must follow
                    // the StopwatchEntity constructor.
                    return new StopwatchEntity(stopWatchDatabaseEntity.id, stopWatchDatabaseEntity.hours, stopWatchDatabaseEntity.minutes, stopWatchDatabaseEntity.seconds, stopWatchDatabaseEntity.milliseconds, stopWatchDatabaseEntity.state, stopWatchDatabaseEntity.startTime, stopWatchDatabaseEntity.pauseTime);
                }
            case 6:
                 {
                    Iterable iterable = (List) obj;
                    ArrayList<StopwatchLap> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // An empty input list yields an empty result list; lap order is kept.
                    for (StopwatchLapDatabaseEntity lap : (Iterable<StopwatchLapDatabaseEntity>) iterable) {
                        arrayList.add(new StopwatchLap(lap.id, lap.stopwatchId, lap.lapTime, lap.totalTime));
                    }
                    return arrayList;
                }
            case 7:
                 {
                    EntityListRepository this$0 = (EntityListRepository) $parameter;
                    List it = (List) obj;
                    DataEntityMapper mapper = this$0.mapper;
                    // The input must really be an ArrayList; any other List type throws
                    // ClassCastException here.
                    Iterable iterable = (ArrayList) it;
                    ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (DataEntity item : (Iterable<DataEntity>) iterable) {
                        arrayList.add(mapper.map(item));
                    }
                    return arrayList;
                }
            case 9:
                 {
                    PomodoroManagerUseCase this$0 = (PomodoroManagerUseCase) $parameter;
                    PomodoroManager it = (PomodoroManager) obj;
                    return this$0.updatePomodoroManager.execute(new UpdatePomodoroManager.Params(it));
                }
            case 10:
                 {
                    SavePomodoroManager.Params params = (SavePomodoroManager.Params) $parameter;
                    // obj is ignored; the entity captured in params is returned whatever the
                    // input.
                    return params.entity;
                }
            case 11:
                 {
                    SavePomodoroItem.Params params = (SavePomodoroItem.Params) $parameter;
                    // obj is ignored here too; only the captured entity is returned.
                    return params.entity;
                }
            case 12:
                 {
                    GetPomodoroManagerWithPomoItems this$02 = (GetPomodoroManagerWithPomoItems) $parameter;
                    PomodoroManager it2 = (PomodoroManager) obj;
                    // Items are loaded by the manager's id and then paired with the manager, so
                    // they attach to that same instance.
                    io.reactivex.Single items = this$02.repository.dao.getPomodoroItems(it2.id).i(PomodoroItemFunctions.TO_POMODORO_ITEMS);
                    PomodoroManagerFunctions attachItems = new PomodoroManagerFunctions(it2, 0);
                    return new io.reactivex.internal.operators.single.SingleMap<>(items, attachItems);
                }
            case 13:
                 {
                    PlayPomodoro this$03 = (PlayPomodoro) $parameter;
                    PomodoroRequest pomodoro = (PomodoroRequest) obj;
                    return this$03.handleItemCountChanges.execute(new HandleRunningPomodoroItemCountChanges.ItemCountChange(pomodoro, this$03.playbackMode));
                }
            case 15:
                 {
                    StopwatchEntity $this$apply = (StopwatchEntity) $parameter;
                    Integer id = (Integer) obj;
                    // The generated id is written onto the captured entity, and that same instance
                    // is returned rather than a copy.
                    $this$apply.id = id;
                    return $this$apply;
                }
            case 16:
                 {
                    StepHours.Params params = (StepHours.Params) $parameter;
                    int value = (Integer) obj;
                    // ordinal 0 steps down, ordinal 1 steps up
                    int ordinal = s.g_2.a(params.direction);
                    // Any other ordinal leaves the value unchanged. Nothing clamps the result: 0
                    // stepped down gives -1 and 23 stepped up gives 24.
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
                    StepMinutes.Params params = (StepMinutes.Params) $parameter;
                    int value = (Integer) obj;
                    int ordinal = s.g_2.a(params.direction);
                    // Same stepping as hours with no wrap: 59 stepped up gives 60.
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
                    StepSeconds.Params params = (StepSeconds.Params) $parameter;
                    int value = (Integer) obj;
                    int ordinal = s.g_2.a(params.direction);
                    // Same stepping as minutes: 0 stepped down gives -1.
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
                    StepCount.Params params = (StepCount.Params) $parameter;
                    int value = (Integer) obj;
                    int ordinal = s.g_2.a(params.direction);
                    // Same stepping again; a count of 0 stepped down gives -1.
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
                    UpdateTimerManagerModifiability.Params params = (UpdateTimerManagerModifiability.Params) $parameter;
                    Integer runningCount = (Integer) obj;
                    v4.f_2 result;
                    // One or more running timers lock the manager. Zero or a negative count
                    // unlocks it. The manager is changed in place before it is wrapped.
                    if (runningCount.intValue() > 0) {
                        TimerManagerEntity timerManager = params.timerManager;
                        Modifiability modifiability = Modifiability.UNMODIFIABLE;
                        timerManager.modifiability = modifiability;
                        result = io.reactivex.Single.just(timerManager);
                    } else {
                        TimerManagerEntity timerManager = params.timerManager;
                        Modifiability modifiability = Modifiability.MODIFIABLE;
                        timerManager.modifiability = modifiability;
                        result = io.reactivex.Single.just(timerManager);
                    }
                    return result;
                }
            case 21:
                 {
                    SaveTimerManager.Params params = (SaveTimerManager.Params) $parameter;
                    return params.entity;
                }
            case 22:
                 {
                    SaveTimerItem.Params params = (SaveTimerItem.Params) $parameter;
                    return params.entity;
                }
            case 23:
                 {
                    GetTimerManagerWithTimerItems this$04 = (GetTimerManagerWithTimerItems) $parameter;
                    final TimerManagerEntity timerManager = (TimerManagerEntity) obj;
                    io.reactivex.Single timers = this$04.repository.dao.getTimers(timerManager.id).i(TimerFunctions.TO_TIMERS);
                    TimerManagerFunctions attachTimers = new TimerManagerFunctions(timerManager, 0);
                    return new io.reactivex.internal.operators.single.SingleMap<>(timers, attachTimers);
                }
            case 24:
                 {
                    UpdateTimerManager this$05 = (UpdateTimerManager) $parameter;
                    final TimerManagerEntity timerManager = (TimerManagerEntity) obj;
                    TimerManagerUpdater updater = this$05.updater;
                    // The timestamp is set before the update call so that the stored row carries
                    // it.
                    timerManager.lastUpdated = updater.timeProvider.currentTime();
                    io.reactivex.Single update = updater.repository.update(timerManager);
                    TimerManagerFunctions afterUpdate = new TimerManagerFunctions(timerManager, 3);
                    return new io.reactivex.internal.operators.single.SingleMap<>(update, afterUpdate);
                }
            case 25:
                 {
                    final StartTimerUseCase.Params params = (StartTimerUseCase.Params) $parameter;
                    // obj is ignored; the timers of the captured manager are emitted one by one.
                    return io.reactivex.Observable.fromIterable(params.timerManager.timers);
                }
            case 26:
                 {
                    final TimerAlarmScheduler this$07 = (TimerAlarmScheduler) $parameter;
                    final TimerEntity timerEntity = (TimerEntity) obj;
                    // The alarm is keyed by the timer id. The same entity is returned so the chain
                    // can go on with it.
                    this$07.timerManager.schedule(timerEntity.timeRan, timerEntity.id);
                    return timerEntity;
                }
            default:
                 {
                    final StartTimerItem this$08 = (StartTimerItem) $parameter;
                    final TimerEntity timerEntity = (TimerEntity) obj;
                    TimerAlarmScheduler alarmScheduler = this$08.alarmScheduler;
                    io.reactivex.Single single = io.reactivex.Single.just(timerEntity);
                    // The id-26 mapper is wrapped around a single of this timer, so scheduling
                    // runs on the emitted value.
                    PomodoroMapper scheduleAlarm = new PomodoroMapper(alarmScheduler, 26);
                    return new io.reactivex.internal.operators.single.SingleMap<>(single, scheduleAlarm);
                }
        }
    }

    @Override
    public final void b(io.reactivex.SingleEmitter emitter) {
        switch (this.$id) {
            case 8:
                 {
                    ValidatePomodoroTime.Params params = (ValidatePomodoroTime.Params) $parameter;
                    // Both values must be at least 1 minute. Non-numeric text makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(params.focusMinutes) < 1 || Integer.parseInt(params.breakMinutes) < 1) {
                        IllegalArgumentException error = new IllegalArgumentException("POMODORO_TIME_INPUT");
                        if (!((v4.a_2.a_3) emitter).b(error)) {
                            io.reactivex.plugins.RxJavaPlugins.onError(error);
                        }
                    }
                    // minutes to milliseconds
                    kotlin.Pair times = new kotlin.Pair<>(Integer.parseInt(params.focusMinutes) * 60000L, Integer.parseInt(params.breakMinutes) * 60000L);
                    ((v4.a_2.a_3) emitter).a(times);
                    return;
                }
            default:
                 {
                    // The first and second swap positions, and so do the third and fourth.
                    // Positions 0,1,2,3 become 1,0,3,2, and the list is emitted as first, third,
                    // second, fourth.
                    SwapPomodoroItems.Params params = (SwapPomodoroItems.Params) $parameter;
                    PomodoroRequest first = params.first;
                    int firstPosition = first.position;
                    PomodoroRequest second = params.second;
                    int secondPosition = second.position;
                    PomodoroRequest third = params.third;
                    int thirdPosition = third.position;
                    PomodoroRequest fourth = params.fourth;
                    int fourthPosition = fourth.position;
                    first.position = secondPosition;
                    second.position = firstPosition;
                    third.position = fourthPosition;
                    fourth.position = thirdPosition;
                    ArrayList list = new ArrayList<>();
                    list.add(params.first);
                    list.add(params.third);
                    list.add(params.second);
                    list.add(params.fourth);
                    ((v4.a_2.a_3) emitter).a(list);
                    return;
                }
        }
    }

    @Override
    public final void c(Object obj) {
        switch (this.$id) {
            case 1:
                 {
                    // The stored dark-mode flag is applied to the activity on every settings
                    // emission.
                    final MainActivity this$0 = (MainActivity) $parameter;
                    final SettingsModel obj2 = (SettingsModel) obj;
                    // 2 = night mode on, 1 = night mode off
                    if (obj2.darkMode) {
                        this$0.s().x(2);
                        break;
                    } else {
                        this$0.s().x(1);
                        break;
                    }
                }
            default:
                 {
                    final SettingFragment this$02 = (SettingFragment) $parameter;
                    // Saved settings are pushed into the switches and the seek bar. Volume is
                    // scaled by 10 and truncated, so 0.5 shows as 5 and 0.37 as 3.
                    final SettingsModel obj3 = (SettingsModel) obj;
                    ((FragmentSettingBinding) this$02.getBinding()).darkModeSwitch.setChecked(obj3.darkMode);
                    ((FragmentSettingBinding) this$02.getBinding()).vibrationSwitch.setChecked(obj3.vibrationEnabled);
                    ((FragmentSettingBinding) this$02.getBinding()).volumeSeekBar.setProgress((int) (((Number) obj3.volume.b).floatValue() * 10));
                    break;
                }
        }
        return;
    }

    @Override
    public final void d(Object obj) {
        switch (this.$id) {
            case 2:
                 {
                    List pomodoros = (List) obj;
                    MainPomodoroViewModel mainPomodoroViewModel = (MainPomodoroViewModel) $parameter;
                    // The whole list replaces the value held by the view model's pomodoros holder.
                    mainPomodoroViewModel.pomodoros.k(pomodoros);
                    break;
                }
            case 4:
                 {
                    kotlin.Pair timerUpdate = (kotlin.Pair) obj;
                    TimerAdapter this$0 = (TimerAdapter) $parameter;
                    // Only the second element of the pair is used; the first is ignored.
                    this$0.updateTimer((TimerModel) timerUpdate.b);
                    break;
                }
            default:
                 {
                    TimerEntity p0 = (TimerEntity) obj;
                    ShowTimerNotification this$04 = (ShowTimerNotification) $parameter;
                    // The entity is passed through to the notifier unchanged.
                    this$04.notifier.show(p0);
                    break;
                }
        }
    }
}

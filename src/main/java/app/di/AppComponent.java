/*
 * Builds every shared object of the app once, in the constructor and in dependency order. The Room
 * database, system services, settings store, repositories and timer use cases become fields, while
 * many pomodoro and screen-only pieces stay locals captured by the view model providers. Each
 * provider in the map is keyed by its view model's class name and makes a new view model per call,
 * but hands it the shared instances, so screens and receivers work on the same repositories and
 * clock. The inject methods copy those same objects into receivers and services. The builder
 * methods hand back this object, so apart from each retained component the graph keeps no
 * per-screen state.
 */
package app.di;

import alarm.AlarmSoundInteractor;
import alarm.AlarmSoundPlayer;
import alarm.ContextModule;
import alarm.ReceiverInjector;
import alarm.VibrationInteractor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.db.StopwatchSeedCallback;
import app.notification.NotificationController;
import app.notification.PomodoroNotifier;
import app.db.migrations.DatabaseMigrations;
import app.service.StopWatchServiceInjector;
import app.timer.alarm.AndroidAlarmScheduler;
import app.timer.alarm.TimerFinishedNotifier;
import app.timer.alarm.TimerReceiverInjector;
import app.timer.usecase.AlarmSettingsUseCase;
import app.timer.usecase.CancelAlarmForTimer;
import app.timer.usecase.ChangeStateTimerManager;
import app.timer.usecase.ChangeTimerManagerState;
import app.timer.usecase.DeleteTimer;
import app.timer.usecase.GetAllTimerItems;
import app.timer.usecase.GetTimer;
import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.DeleteTimerManager;
import app.timer.usecase.GetTimerManagerTotalTime;
import app.timer.usecase.GetTimerManagerRunningTime;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.GetTotalRunningTimerItem;
import app.timer.usecase.GetTotalRunningTimerManager;
import app.timer.usecase.HandleIfTimerManagerPlayingInSequence;
import app.timer.usecase.ReloadTimerManager;
import app.timer.usecase.ResetTimer;
import app.timer.usecase.SaveTimer;
import app.timer.usecase.ShowTimerNotification;
import app.timer.usecase.StartTimerItem;
import app.timer.usecase.StartTimerManager;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.StopRunningTimer;
import app.timer.usecase.StopTimer;
import app.timer.usecase.TimeUseCase;
import app.timer.usecase.TimerAlarmScheduler;
import app.timer.usecase.TimerController;
import app.timer.usecase.TimerManagerQuery;
import app.timer.usecase.TimerManagerStateHolder;
import app.timer.usecase.TimerManagerStateUseCase;
import app.timer.usecase.TimerRepositoryUseCase;
import app.timer.usecase.TimerServiceControl;
import app.timer.usecase.TimerWithTimeUseCase;
import app.timer.usecase.ToggleAllUsabilityTimer;
import app.timer.usecase.TogglePlayInSequence;
import app.timer.usecase.ToggleUsabilityTimer;
import app.timer.usecase.UpdateTimer;
import app.timer.usecase.UpdateTimerManager;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.commons.core.ShutdownReceiver;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.pomodoro.core.service.PomodoroService;
import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroViewModel;
import com.welrara.oras.pomodoro.view.mainpomodoro.MainPomodoroViewModel;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;
import com.welrara.oras.setting.SettingViewModel;

import base.PomodoroService_GeneratedInjector;
import com.welrara.oras.stopwatch.core.service.StopWatchService;
import com.welrara.oras.stopwatch.view.StopWatchViewModel;
import com.welrara.oras.stopwatch.view.StopwatchFragment;
import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;
import com.welrara.oras.timer.core.service.TimerService;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;
import com.welrara.oras.timer.view.timer.TimerFragment;
import com.welrara.oras.timer.view.timer.TimerViewModel;

import context.ContextHolder;
import interactor.ComputeTimeStopWatch;
import interactor.GetAllLap;
import interactor.GetStopWatch;
import interactor.PauseStopWatch;
import interactor.ResumeStopWatch;
import interactor.StartStopWatch;
import interactor.StopStopWatch;
import interactor.TimerAlarmInteractor;
import interactor.AddLap;
import interactor.UpdateStopWatch;
import mapper.StopWatchMapper;
import mapper.TimerModelMapper;
import notification.StopWatchServiceInteractor;
import pomodoro.PomodoroRepository;
import pomodoro.mapper.PomodoroMapper;
import repository.TimerRepository;
import service.TimerServiceInteractor;
import servicebase.TimerServiceInjector;
import setting.SettingRepository;
import settings.storage.SettingsStore;
import stopwatch.StopwatchFragment_GeneratedInjector;
import stopwatch.data.StopWatchRepository;
import stopwatch.usecase.StopwatchSource;
import time.TimeRepository;
import timeinput.ComputeTimeInput;
import timeinput.TweakDayCount;
import timeinput.TweakHourCount;
import timeinput.TweakMinuteCount;
import timeinput.TweakSecondCount;
import timeinput.ValidateDay;
import timeinput.ValidateHour;
import timeinput.ValidateMinute;
import timeinput.ValidateSecond;
import ui.timer.TimerFragmentInjector;
import usecase.ChangeStatePomodoroManager;
import usecase.GetLatestPomodoro;
import usecase.GetPomodoroManagerWithPomoItems;
import usecase.GetSetting;
import usecase.GetTotalRunningPomoItem;
import usecase.GetTotalTimeToRan;
import usecase.HandleRunningPomodoroItemCountChanges;
import usecase.PausePomodoro;
import usecase.PlayPomodoro;
import usecase.PomodoroAlertSettings;
import usecase.PomodoroControls;
import usecase.PomodoroDataUseCases;
import usecase.PomodoroEntityGroup;
import usecase.PomodoroItemsRepositoryUseCase;
import usecase.PomodoroManagerRepositoryUseCase;
import usecase.PomodoroManagerUseCase;
import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroRepositoryUseCase;
import usecase.PomodoroUseCaseBundle;
import usecase.ResetPomodoroManager;
import usecase.SavePomodoroManager;
import usecase.SavePomodoroUseCase;
import usecase.ShowPomodoroNotificationUseCase;
import usecase.StartPomodoroUseCase;
import usecase.SwapTimerItemPosition;
import usecase.UpdatePomodoro;
import usecase.UpdatePomodoroManager;
import usecase.UpdatePomodoroManagerPair;
import usecase.UpdateSetting;
import welrara.oras.data.commons.OrasDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import fragment.FragmentContextFix;
import ui.main.MainActivityInjector;
import viewmodel.KeyedViewModelFactory;
import viewmodel.SavedStateFactories;

/**
 * The application's dependency graph, written by hand in place of Hilt's generated one. One
 * instance serves as the singleton, activity, fragment, service and view model component; only the
 * activity-retained component is made per activity, for its own lifecycle.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentContextFix.Flags,
        ActivityComponent, FragmentComponent, ServiceComponent, ViewModelComponent,
        ActivityComponentBuilder, FragmentComponentBuilder, ServiceComponentBuilder, ViewModelComponentBuilder,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivityInjector,
        SavedStateFactories.FactoryBuilderProvider, SavedStateFactories.FactoryProvider,
        KeyedViewModelFactory.ViewModelMapProvider, ReceiverInjector, TimerReceiverInjector,
        StopWatchServiceInjector, TimerServiceInjector, PomodoroService_GeneratedInjector, StopwatchFragment_GeneratedInjector,
        TimerFragmentInjector {
    /**
     * Kept to hand to SavedStateFactories.FactoryBuilder in getFactory; the context below is
     * derived from it once.
     */
    public final Application application;
    /**
     * Filled only in the constructor. Keys are Class.getName() strings, so a lookup must use the
     * fully qualified name of the view model class. It must not be written after construction,
     * since getViewModelMap hands out this very map.
     */
    public final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();
    /**
     * The one context used for every system service lookup and by every object in the graph that
     * needs a context.
     */
    public final Context context;
    /**
     * A single database instance; every repository below takes its DAO from it, so all stored data
     * lives in one database file.
     */
    public final OrasDatabase database;
    public final NotificationManager notificationManager;
    /**
     * Set by its field initializer, which Java runs before the constructor body, so use cases can
     * take it from the first line there. It is the shared clock: use cases stamp updatedAt with
     * its now(), as TimerCallback shows.
     */
    public final TimeRepository timeRepository = new TimeRepository();
    /**
     * Backed by the private SharedPreferences file named in the constructor; read by the settings
     * screen and by both alarm paths (timer stop and pomodoro end).
     */
    public final SettingRepository settingRepository;
    /**
     * Shared by the timer's AlarmSettingsUseCase and the pomodoro's PomodoroAlertSettings, so both
     * alerts play through one player.
     */
    public final AlarmSoundInteractor alarmSoundInteractor;
    /**
     * Also shared by both alert paths; it looks up the vibrator anew on every vibrate call.
     */
    public final VibrationInteractor vibrationInteractor;
    /**
     * The stopwatch repository, reader and updater also go to ShutdownReceiver, so the receiver
     * and the stopwatch screen act on the same stored stopwatch.
     */
    public final StopWatchRepository stopWatchRepository;
    public final UpdateStopWatch updateStopWatch;
    public final GetStopWatch getStopWatch;
    public final TimerRepository timerRepository;
    /**
     * Also handed to ShowTimerNotification and to the timer alarm receiver.
     */
    public final GetTimer getTimer;
    public final UpdateTimer updateTimer;
    public final UpdateTimerManager updateTimerManager;
    public final GetAllTimerItems getAllTimerItems;
    public final GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public final GetTimerManagerTotalTime getTimerManagerTotalTime;
    public final GetTotalRunningTimerItem getTotalRunningTimerItem;
    public final GetTotalRunningTimerManager getTotalRunningTimerManager;
    /**
     * The AlarmManager wrapper. Scheduling goes through TimerAlarmScheduler, while TimerController
     * cancels through a CancelAlarmForTimer on this same object, which cancels by the timer's id.
     */
    public final TimerAlarmInteractor timerAlarmInteractor;
    public final TimerAlarmScheduler timerAlarmScheduler;
    public final ShowTimerNotification showTimerNotification;
    public final TimerServiceControl timerServiceControl;
    public final ChangeStateTimerManager changeStateTimerManager;
    /**
     * Decides the manager's state from its running timer count and passes it to
     * changeStateTimerManager to store: a count of 2 gives START, a count of 0 gives STOP.
     */
    public final ChangeTimerManagerState changeTimerManagerState;
    public final TimerWithTimeUseCase timerWithTimeUseCase;
    public final ToggleAllUsabilityTimer toggleAllUsabilityTimer;
    public final TogglePlayInSequence togglePlayInSequence;
    public final HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence;
    public final StartTimerItem startTimerItem;
    public final StartTimerManager startTimerManager;
    /**
     * Shared by ResetTimer and by both timer list view models, so they all work through one
     * holder.
     */
    public final TimerManagerStateHolder timerManagerStateHolder;

    /**
     * Order matters here: each final field is read only after it is assigned. The compiler rejects
     * reading a blank final field before it is definitely assigned, so a misplaced line fails to
     * build instead of passing null. All of this runs eagerly when the constructor runs.
     */
    public AppComponent(Application application) {
        this.application = application;
        // Every later lookup and constructor takes this context rather than the application
        // itself.
        context = ContextModule.provideContext(new ContextHolder(application));
        // The migrations form one unbroken chain from version 2 to 16, so Room steps an installed
        // database in that range up to 16 by applying each one in turn; a new schema version needs
        // its step appended here. The seed callback's onCreate fires only when the file is first
        // created, never on upgrade.
        database = Room.databaseBuilder(context, OrasDatabase.class, "oras_database")
                .addMigrations(DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8,
                        DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14,
                        DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16)
                .addCallback(new StopwatchSeedCallback())
                .build();
        // Fetched once and shared by all three services through their inject methods.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Existing settings are read from this file name, so changing the name would start from
        // empty preferences.
        settingRepository = new SettingsStore(context.getSharedPreferences("oras_settings", Context.MODE_PRIVATE));
        alarmSoundInteractor = new AlarmSoundPlayer(context);
        vibrationInteractor = new VibrationInteractor(context);
        // Repositories wrap DAOs of the single database; the use cases built here take
        // repositories, never DAOs.
        stopWatchRepository = new StopWatchRepository(database.stopWatchDao());
        updateStopWatch = new UpdateStopWatch(timeRepository, stopWatchRepository);
        getStopWatch = new GetStopWatch(stopWatchRepository);
        timerRepository = new TimerRepository(database.timerDao());
        getTimer = new GetTimer(timerRepository);
        updateTimer = new UpdateTimer(timerRepository, timeRepository);
        updateTimerManager = new UpdateTimerManager(timerRepository, timeRepository);
        getAllTimerItems = new GetAllTimerItems(timerRepository);
        // Takes getAllTimerItems, so that line has to come before this one.
        getTimerManagerWithTimerItems = new GetTimerManagerWithTimerItems(timerRepository, getAllTimerItems);
        getTimerManagerTotalTime = new GetTimerManagerTotalTime(timerRepository);
        getTotalRunningTimerItem = new GetTotalRunningTimerItem(timerRepository);
        getTotalRunningTimerManager = new GetTotalRunningTimerManager(timerRepository);
        timerAlarmInteractor = new AndroidAlarmScheduler(
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE), timeRepository, context);
        timerAlarmScheduler = new TimerAlarmScheduler(timerAlarmInteractor);
        // The same instance goes to the alarm receiver in inject, so finished-timer notifications
        // come from one notifier.
        showTimerNotification = new ShowTimerNotification(new TimerFinishedNotifier(context), getTimer);
        // Starts and stops the timer service; shared by the state holder, StopRunningTimer and
        // both timer list view models.
        timerServiceControl = new TimerServiceControl(new TimerServiceInteractor(context));
        changeStateTimerManager = new ChangeStateTimerManager(updateTimerManager);
        changeTimerManagerState = new ChangeTimerManagerState(getTimerManagerWithTimerItems, changeStateTimerManager);
        timerWithTimeUseCase = new TimerWithTimeUseCase(timeRepository, updateTimerManager);
        // For every timer of a list, it sets the requested modifiability, stamps updatedAt from
        // the clock, saves the timer and emits it. StartTimerUseCase later gets a second
        // ToggleUsabilityTimer over the same updateTimer.
        toggleAllUsabilityTimer = new ToggleAllUsabilityTimer(new ToggleUsabilityTimer(updateTimer));
        togglePlayInSequence = new TogglePlayInSequence(updateTimerManager, toggleAllUsabilityTimer, timeRepository);
        handleIfTimerManagerPlayingInSequence = new HandleIfTimerManagerPlayingInSequence(timeRepository, updateTimerManager, updateTimer);
        // Both start paths, item and manager, schedule alarms through the same
        // timerAlarmScheduler.
        startTimerItem = new StartTimerItem(timeRepository, updateTimer, timerAlarmScheduler, getTotalRunningTimerItem, changeTimerManagerState);
        startTimerManager = new StartTimerManager(updateTimer, timerAlarmScheduler, getTimerManagerWithTimerItems, changeStateTimerManager);
        timerManagerStateHolder = new TimerManagerStateHolder(updateTimer, getTotalRunningTimerManager, timerServiceControl,
                getTotalRunningTimerItem, changeTimerManagerState);

        // From here on, objects only the view models need are locals. The provider lambdas capture
        // them, so every view model built later gets these same instances, and they live as long
        // as the map does.
        PomodoroRepository pomodoroRepository = new PomodoroRepository(database.pomodoroDao());
        TimeUseCase timeUseCase = new TimeUseCase(timeRepository);
        TimerModelMapper timerModelMapper = new TimerModelMapper();
        DeleteTimerManager deleteTimerManager = new DeleteTimerManager(timerRepository);
        DeleteTimerItem deleteTimerItem = new DeleteTimerItem(timerRepository);
        // As TimerCallback shows, its CancelAlarmForTimer cancels the alarm for the params' timer
        // id and passes the timer on unchanged.
        TimerController timerController = new TimerController(updateTimer, new CancelAlarmForTimer(timerAlarmInteractor), timeRepository,
                getTotalRunningTimerItem, changeTimerManagerState, getTimerManagerWithTimerItems, changeStateTimerManager);
        TimerManagerStateUseCase timerManagerStateUseCase = new TimerManagerStateUseCase(timeRepository, updateTimer, timerAlarmScheduler,
                getTimerManagerWithTimerItems, changeStateTimerManager, timerWithTimeUseCase);
        // The stop path gets the alert: AlarmSettingsUseCase is built over the settings store and
        // the shared vibration and sound interactors.
        StopRunningTimer stopRunningTimer = new StopRunningTimer(updateTimer, getTotalRunningTimerManager, timerServiceControl,
                getTotalRunningTimerItem, changeTimerManagerState, new AlarmSettingsUseCase(settingRepository, vibrationInteractor, alarmSoundInteractor));
        ResetTimer resetTimer = new ResetTimer(timerManagerStateHolder);
        StartTimerUseCase startTimerUseCase = new StartTimerUseCase(updateTimerManager, startTimerItem, new ToggleUsabilityTimer(updateTimer),
                togglePlayInSequence, getTimerManagerWithTimerItems);
        SaveTimer saveTimer = new SaveTimer(timerRepository, getTimer, updateTimer, timeRepository);
        // Each call builds a new TimerViewModel. GetTimerManagerRunningTime, ReloadTimerManager
        // and TimerManagerQuery are new per view model, and every other argument is a shared
        // instance from above. ReloadTimerManager's updateTimerManager stamps and stores the
        // second manager of a swapped pair.
        viewModels.put(TimerViewModel.class.getName(), () -> new TimerViewModel(timeUseCase, new GetTimerManagerRunningTime(timerRepository,
                getTimerManagerTotalTime, getAllTimerItems, handleIfTimerManagerPlayingInSequence), getTimerManagerWithTimerItems, deleteTimerManager,
                getTotalRunningTimerManager, timerServiceControl, new ReloadTimerManager(updateTimerManager), deleteTimerItem, startTimerItem,
                timerController, timerManagerStateUseCase, stopRunningTimer, timerManagerStateHolder, resetTimer, startTimerUseCase,
                togglePlayInSequence, getTimerManagerTotalTime, new TimerManagerQuery(timerRepository), timerModelMapper));
        // Takes the same shared instances as the list screen's view model, with nothing built per
        // view model, so both screens change timers through one set of use cases.
        viewModels.put(ExpandedTimerViewModel.class.getName(), () -> new ExpandedTimerViewModel(timeUseCase, getTimerManagerWithTimerItems,
                deleteTimerManager, getTotalRunningTimerManager, timerServiceControl, deleteTimerItem, startTimerItem, timerController,
                timerManagerStateUseCase, stopRunningTimer, timerManagerStateHolder, resetTimer, startTimerUseCase, togglePlayInSequence,
                getTimerManagerTotalTime, timerModelMapper));
        // StopTimer, DeleteTimer, SwapTimerItemPosition and two TimerRepositoryUseCase instances
        // are new per view model, all over the one timer repository; saveTimer and the update use
        // cases are shared.
        viewModels.put(ModifyTimerManagerViewModel.class.getName(), () -> new ModifyTimerManagerViewModel(new TimerRepositoryUseCase(timerRepository),
                new StopTimer(timerRepository, timeRepository, saveTimer, getTimerManagerTotalTime, getTimerManagerWithTimerItems, updateTimerManager),
                updateTimerManager, timeUseCase, saveTimer, updateTimer, new DeleteTimer(timerRepository), new SwapTimerItemPosition(),
                new TimerRepositoryUseCase(timerRepository), timerModelMapper));
        // The validators, count tweakers and ComputeTimeInput are new for each view model; the
        // manager lookup, saveTimer and mapper are shared.
        viewModels.put(ModifyTimerItemViewModel.class.getName(), () -> new ModifyTimerItemViewModel(new ValidateDay(), new ValidateHour(),
                new ValidateMinute(), new ValidateSecond(), new ComputeTimeInput(), new TweakDayCount(), new TweakHourCount(),
                new TweakMinuteCount(), new TweakSecondCount(), getTimerManagerWithTimerItems, new GetTotalTimeToRan(pomodoroRepository),
                saveTimer, timerModelMapper));

        // Every stopwatch use case here is new per view model, but all go through the shared
        // stopWatchRepository and updateStopWatch. ShutdownReceiver gets those same ones, so both
        // act on one stored stopwatch.
        viewModels.put(StopWatchViewModel.class.getName(), () -> new StopWatchViewModel(getStopWatch,
                new StartStopWatch(timeRepository, updateStopWatch), new ResumeStopWatch(timeRepository, updateStopWatch),
                new ComputeTimeStopWatch(timeRepository), new PauseStopWatch(timeRepository, updateStopWatch),
                new StopStopWatch(new StopwatchSource(stopWatchRepository), updateStopWatch), new GetAllLap(stopWatchRepository),
                new AddLap(timeRepository, stopWatchRepository), new StopWatchServiceInteractor(context), new StopWatchMapper()));
        PomodoroMapper pomodoroMapper = new PomodoroMapper();
        UpdatePomodoro updatePomodoro = new UpdatePomodoro(pomodoroRepository, timeRepository);
        UpdatePomodoroManager updatePomodoroManager = new UpdatePomodoroManager(pomodoroRepository, timeRepository);
        // Stores the manager's new state; used by the item-count handler and by the pause and
        // start paths.
        ChangeStatePomodoroManager changeStatePomodoroManager = new ChangeStatePomodoroManager(updatePomodoroManager);
        GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = new GetPomodoroManagerWithPomoItems(
                pomodoroRepository, new PomodoroItemsRepositoryUseCase(pomodoroRepository));
        // Shows and hides the pomodoro service notification. The item-count handler hides it when
        // no item runs, and ExpandedPomodoroViewModel gets this same instance.
        NotificationController pomodoroServiceInteractor = new NotificationController(context);
        ShowPomodoroNotificationUseCase showPomodoroNotification = new ShowPomodoroNotificationUseCase(new PomodoroNotifier(context));
        // Keeps the manager in step with its running items. A count below 1 stores STOP and hides
        // the notification. Otherwise the manager becomes PAUSE if the changed item is paused,
        // else START, and the running index becomes the position of the item with the changed id.
        // For example, a count of 0 gives STOP, and a count of 2 with a paused item gives PAUSE.
        HandleRunningPomodoroItemCountChanges handleRunningPomodoroItemCountChanges = new HandleRunningPomodoroItemCountChanges(
                getPomodoroManagerWithPomoItems, changeStatePomodoroManager, pomodoroServiceInteractor, showPomodoroNotification);
        GetTotalRunningPomoItem getTotalRunningPomoItem = new GetTotalRunningPomoItem(pomodoroRepository);
        // Play and pause share the count handler, so a change from either path updates the manager
        // state in the same way.
        PlayPomodoro playPomodoro = new PlayPomodoro(timeRepository, updatePomodoro, handleRunningPomodoroItemCountChanges);
        PausePomodoro pausePomodoro = new PausePomodoro(timeRepository, updatePomodoro, getTotalRunningPomoItem,
                handleRunningPomodoroItemCountChanges, getPomodoroManagerWithPomoItems, changeStatePomodoroManager);
        PomodoroNotificationUseCase pomodoroNotificationUseCase = new PomodoroNotificationUseCase(timeRepository,
                getPomodoroManagerWithPomoItems, showPomodoroNotification);
        // The main screen gets fresh data use cases over the shared repository, including a
        // ResetPomodoroManager over the shared update use cases.
        viewModels.put(MainPomodoroViewModel.class.getName(), () -> new MainPomodoroViewModel(new PomodoroDataUseCases(
                pomodoroRepository, new PomodoroItemsRepositoryUseCase(pomodoroRepository), new GetTotalTimeToRan(pomodoroRepository),
                new ResetPomodoroManager(updatePomodoro, updatePomodoroManager)), pomodoroMapper));
        // PomodoroAlertSettings plays the alarm at the settings' volume pair, with the first value
        // as left and the second as right, and gets the vibration interactor too.
        // StartPomodoroUseCase, the bundle and PomodoroControls are new per view model but wrap
        // the shared play, pause and update objects.
        viewModels.put(ExpandedPomodoroViewModel.class.getName(), () -> new ExpandedPomodoroViewModel(getPomodoroManagerWithPomoItems,
                pomodoroNotificationUseCase, playPomodoro, pausePomodoro,
                new StartPomodoroUseCase(timeRepository, updatePomodoro, getPomodoroManagerWithPomoItems, changeStatePomodoroManager),
                new PomodoroUseCaseBundle(updatePomodoro, getTotalRunningPomoItem, handleRunningPomodoroItemCountChanges,
                        new PomodoroAlertSettings(settingRepository, vibrationInteractor, alarmSoundInteractor)),
                new PomodoroControls(updatePomodoroManager, playPomodoro, pausePomodoro, getPomodoroManagerWithPomoItems),
                pomodoroMapper, pomodoroServiceInteractor));
        // UpdatePomodoroManagerPair stamps updatedAt on the second manager of a swapped pair and
        // stores it through the shared updatePomodoroManager. The notification use case is the one
        // the expanded screen also gets.
        viewModels.put(ModifyPomodoroManagerViewModel.class.getName(), () -> new ModifyPomodoroManagerViewModel(
                new GetLatestPomodoro(pomodoroRepository), new PomodoroManagerRepositoryUseCase(pomodoroRepository),
                new SavePomodoroManager(pomodoroRepository, timeRepository), updatePomodoroManager,
                new PomodoroManagerUseCase(pomodoroRepository), new SavePomodoroUseCase(pomodoroRepository, updatePomodoro, timeRepository),
                updatePomodoro, new PomodoroRepositoryUseCase(pomodoroRepository), new UpdatePomodoroManagerPair(updatePomodoroManager),
                new PomodoroEntityGroup(), pomodoroMapper, pomodoroNotificationUseCase));
        viewModels.put(ModifyPomodoroItemViewModel.class.getName(), () -> new ModifyPomodoroItemViewModel(new ComputeTimeInput(),
                getPomodoroManagerWithPomoItems, pomodoroMapper));
        // Settings are read and written through the same store the alarm paths read.
        viewModels.put(SettingViewModel.class.getName(), () -> new SettingViewModel(new GetSetting(settingRepository),
                new UpdateSetting(settingRepository)));
    }

    /**
     * Called from BaseApplication.onCreate before the application's own onCreate body. It only
     * creates the receiver, whose fields stay unset until inject(ShutdownReceiver) runs on it.
     */
    public void injectOrasApplication(OrasApplication app) {
        app.shutdownReceiver = new ShutdownReceiver();
    }

    /**
     * Gives the receiver the stopwatch reader, updater and clock that the stopwatch view model
     * also uses.
     */
    @Override
    public void inject(ShutdownReceiver receiver) {
        receiver.getStopWatch = getStopWatch;
        receiver.updateStopWatch = updateStopWatch;
        receiver.timeRepository = timeRepository;
    }

    /**
     * The alarm receiver gets the same timer lookup, notification use case and manager lookup as
     * the rest of the graph.
     */
    @Override
    public void inject(TimerAlarmReceiverInteractorImpl receiver) {
        receiver.getTimer = getTimer;
        receiver.showTimerNotification = showTimerNotification;
        receiver.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
    }

    /**
     * All three services get the one context and notification manager, and nothing else is set on
     * them.
     */
    @Override
    public void injectService(StopWatchService service) {
        service.context = context;
        service.notificationManager = notificationManager;
    }

    @Override
    public void injectTimerService(TimerService service) {
        service.context = context;
        service.notificationManager = notificationManager;
    }

    @Override
    public void injectPomodoroService(PomodoroService service) {
        service.context = context;
        service.notificationManager = notificationManager;
    }

    /**
     * Sets no fields; the method exists only because the injector interface requires it.
     */
    @Override
    public void inject(TimerFragment fragment) {
    }

    /**
     * Likewise sets no fields on the stopwatch fragment.
     */
    @Override
    public void injectStopwatchFragment(StopwatchFragment fragment) {
    }

    /**
     * Likewise sets no fields on the activity.
     */
    @Override
    public void inject(MainActivity activity) {
    }

    /**
     * No fragment context flags are set; the returned set is empty and immutable.
     */
    @Override
    public Set<Boolean> values() {
        return Collections.emptySet();
    }

    /**
     * The only builder here that makes a new object: each build yields a RetainedComponent with
     * its own lifecycle, backed by this component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new RetainedComponent(this);
    }

    /**
     * The service and fragment components are this object itself.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return this;
    }

    /**
     * The activity, fragment, service and saved-state arguments are all ignored. Each setter
     * returns this, so every scope gets the same component and no per-instance binding exists.
     */
    @Override
    public AppComponent activity(Activity activity) {
        return this;
    }

    @Override
    public AppComponent fragment(Fragment fragment) {
        return this;
    }

    @Override
    public AppComponent service(Service service) {
        return this;
    }

    /**
     * The handle is dropped, so a view model cannot receive its SavedStateHandle through this
     * component.
     */
    @Override
    public AppComponent savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    /**
     * Returns the same component on every build.
     */
    @Override
    public AppComponent build() {
        return this;
    }

    /**
     * Makes a new builder on each call and gives it the map's key set, which is a live view of the
     * map rather than a copy.
     */
    @Override
    public SavedStateFactories.FactoryBuilder getFactory() {
        return new SavedStateFactories.FactoryBuilder(application, viewModels.keySet(), this);
    }

    /**
     * Returns the map itself, not a copy; a class name with no entry has no provider here.
     */
    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
        return viewModels;
    }

    /** The component that lives as long as an activity's view models. */
    static final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        /**
         * Back link used only to hand out the shared activity component builder.
         */
        private final AppComponent appComponent;
        /**
         * Each retained component owns its own lifecycle object, the one piece of state not shared
         * across activities.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        RetainedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // The activity component is again the shared AppComponent.
            return appComponent;
        }
    }
}

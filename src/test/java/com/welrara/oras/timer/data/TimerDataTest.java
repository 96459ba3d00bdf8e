/*
 * Robolectric tests of the timer data layer, reached through the app component's repository and
 * use cases. They cover storing, ordering, updating and deleting managers and timers; the totals
 * and running state worked out when the timer screen loads; stepping through a play-in-sequence
 * manager; and opening a schema version 14 database. await runs each Single on the io scheduler
 * and idles the main looper until the Single yields a value or an error. Tests that depend on time
 * move Robolectric's shadow clock and read "now" from the component's time repository, so expected
 * end times can be written exactly.
 */
package com.welrara.oras.timer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.di.AppComponent;
import app.pomodoro.time.HourReach;
import app.timer.rx.TimerRxFunctions;
import app.timer.usecase.GetTimerManagerRunningTime;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.TimerManagerPlaybackHandler;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.timer.view.timer.TimerViewModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import repository.TimerRepository;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

/** The data behind the timer screens, through the database and repositories the start builds. */
@RunWith(RobolectricTestRunner.class)
public class TimerDataTest {
    private AppComponent component;
    private TimerRepository repository;

    @Before
    public void setUp() {
        // Each test gets the component of the application that Robolectric creates for it, and
        // with it the repository the app itself uses.
        component = (AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        repository = component.timerRepository;
    }

    @Test
    public void managerAndTimersAreSavedReadInPositionOrderUpdatedReorderedAndDeleted() {
        Robolectric.buildActivity(MainActivity.class).setup();
        int managerId = await(repository.createTimerManager(manager("Eggs", false))).intValue();
        // Saved in position order 2, 0, 1 with durations 1000 × (position + 1), so the read-back
        // order 1000, 2000, 3000 can come only from sorting by position, not from insert order.
        for (int position : new int[]{2, 0, 1}) {
            await(repository.saveTimer(timer(managerId, position, 1000L * (position + 1), TimerState.STOP)));
        }
        List<TimerEntity> timers = await(repository.getAllTimerItemsOfManager(managerId));
        assertEquals(List.of(1000L, 2000L, 3000L), List.of(timers.get(0).timeToRan, timers.get(1).timeToRan, timers.get(2).timeToRan));

        TimerEntity first = timers.get(0);
        first.name = "Soft";
        // Position 5 is above the others' 1 and 2, so the next read must list this timer last, at
        // index 2.
        first.position = 5;
        await(repository.updateTimer(first));
        assertEquals("Soft", await(repository.getTimer(first.id)).name);
        assertEquals(first.id, await(repository.getAllTimerItemsOfManager(managerId)).get(2).id);

        await(repository.deleteTimer(first));
        // Three timers minus the deleted one leaves two for this manager.
        assertEquals(2, await(repository.getAllTimerItemsOfManager(managerId)).size());
        TimerManagerEntity stored = await(repository.getTimerManager(managerId));
        assertEquals("Eggs", stored.name);
        await(repository.deleteTimerManager(stored));
        // Removing the only manager this test created must leave the manager list empty.
        assertTrue(await(repository.getTimerManagers()).isEmpty());
    }

    @Test
    public void managerTotalTimeIsTheSumOfItsTimers() {
        int managerId = await(repository.createTimerManager(manager("Sum", false))).intValue();
        await(repository.saveTimer(timer(managerId, 0, 1000L, TimerState.STOP)));
        await(repository.saveTimer(timer(managerId, 1, 2500L, TimerState.STOP)));
        // Its position is set to 1, so the screen's load lists it after "Sum"; it has no timers,
        // so its total must come out as 0.
        TimerManagerEntity empty = manager("Empty", false);
        empty.position = 1;
        int emptyId = await(repository.createTimerManager(empty)).intValue();
        List<TimerManagerEntity> loaded = loadAsTheTimerScreenDoes();
        assertEquals(managerId, loaded.get(0).id);
        // 1000 + 2500 = 3500 ms, summed over the manager's timers during the load.
        assertEquals(3500L, loaded.get(0).totalTimeToRan);
        assertEquals(emptyId, loaded.get(1).id);
        assertEquals(0L, loaded.get(1).totalTimeToRan);
    }

    @Test
    public void runningTimerRemainingTimeFollowsTheClockAndItStopsAtItsEnd() {
        // Start and end times are built from the app's clock, so the remaining-time check below
        // depends only on how far the shadow clock is advanced.
        long now = component.timeRepository.now();
        TimerManagerEntity manager = manager("Run", false);
        manager.state = TimerState.START;
        int managerId = await(repository.createTimerManager(manager)).intValue();
        TimerEntity running = timer(managerId, 0, 5000L, TimerState.START);
        running.timeStarted = now;
        running.timeToEnd = now + 5000L;
        int timerId = await(repository.saveTimer(running)).intValue();

        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        TimerEntity loaded = loadAsTheTimerScreenDoes().get(0).timers.get(0);
        assertEquals(TimerState.START, loaded.state);
        // It started at now and ends at now + 5000; after 2000 ms, 5000 − 2000 = 3000 ms remain.
        assertEquals(3000L, loaded.timeToEnd - component.timeRepository.now());

        // This brings the total to 6000 ms, past the 5000 ms end, so this load must finish the
        // timer.
        ShadowSystemClock.advanceBy(Duration.ofMillis(4000));
        // The result is ignored: the load itself writes the stopped timer to the repository.
        loadAsTheTimerScreenDoes();
        TimerEntity stored = await(repository.getTimer(timerId));
        assertEquals(TimerState.STOP, stored.state);
        // Stored as STOP with timeRan back at the 5000 ms it was created with.
        assertEquals(5000L, stored.timeRan);
    }

    @Test
    public void playInSequenceMovesToTheNextTimerAndEndsAfterTheLast() {
        TimerManagerEntity manager = manager("Sequence", true);
        manager.id = await(repository.createTimerManager(manager)).intValue();
        for (int position = 0; position < 2; position++) {
            await(repository.saveTimer(timer(manager.id, position, 1000L * (position + 1), TimerState.STOP)));
        }
        // Read back so that the list holds the stored ids; the same manager object is passed to
        // every call below.
        manager.timers = await(repository.getAllTimerItemsOfManager(manager.id));
        StartTimerUseCase playNextTimer = timerViewModel().playNextTimer;

        // With the counter that manager() gives, the first call starts the timer at index 0 and
        // stores 0 as the running index.
        await(playNextTimer.startTimerAndIncrement(new StartTimerUseCase.StartTimerParams(manager)));
        assertEquals(0, await(repository.getTimerManager(manager.id)).currentIndexOfRunningTimer);
        assertEquals(TimerState.START, await(repository.getTimer(manager.timers.get(0).id)).state);

        // 1000 ms is the first timer's whole length, and it is used here as the moment to step on.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        await(playNextTimer.startTimerAndIncrement(new StartTimerUseCase.StartTimerParams(manager)));
        TimerEntity second = await(repository.getTimer(manager.timers.get(1).id));
        assertEquals(TimerState.START, second.state);
        // The second timer lasts 2000 ms and is started at the advanced clock, so it ends 2000 ms
        // after the current now.
        assertEquals(component.timeRepository.now() + 2000L, second.timeToEnd);

        // A third call with no timer left ends the sequence: playInSequence is switched off and
        // the index goes to -1.
        await(playNextTimer.startTimerAndIncrement(new StartTimerUseCase.StartTimerParams(manager)));
        TimerManagerEntity ended = await(repository.getTimerManager(manager.id));
        assertFalse(ended.playInSequence);
        assertEquals(-1, ended.currentIndexOfRunningTimer);
    }

    @Test
    public void sequenceWhoseEndHasPassedIsSwitchedOffWhenTheTimerScreenLoads() {
        TimerManagerEntity manager = manager("Passed", true);
        manager.state = TimerState.START;
        manager.currentIndexOfRunningTimer = 0;
        // The sequence runs from now to now + 3000, matching its single 3000 ms timer.
        manager.playInSequenceTimeStarted = component.timeRepository.now();
        manager.playInSequenceTimeToEnd = manager.playInSequenceTimeStarted + 3000L;
        int managerId = await(repository.createTimerManager(manager)).intValue();
        await(repository.saveTimer(timer(managerId, 0, 3000L, TimerState.START)));

        // 4000 ms is past the sequence's 3000 ms end, so the load below must switch the sequence
        // off.
        ShadowSystemClock.advanceBy(Duration.ofMillis(4000));
        // Only the load's side effect on the stored manager is checked.
        loadAsTheTimerScreenDoes();
        TimerManagerEntity stored = await(repository.getTimerManager(managerId));
        assertFalse(stored.playInSequence);
        assertEquals(-1, stored.currentIndexOfRunningTimer);
        assertEquals(0L, stored.playInSequenceTimeToEnd);
    }

    @Test
    public void databaseOfSchemaVersion14OpensMigratedWithItsRows() {
        // Writes by hand, at the path of the app's "oras_database", the tables as they stood at
        // schema version 14, then starts the app and expects Room to migrate the file to version
        // 16 while keeping its rows.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("oras_database"), null);
        old.execSQL("CREATE TABLE LapDatabaseEntity (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, currentLap BIGINT NOT NULL, lapDifferenceFromPrevious BIGINT NOT NULL)");
        old.execSQL("CREATE TABLE StopWatchDatabaseEntity (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, timeStarted BIGINT NOT NULL, timeRan BIGINT NOT NULL, totalTimeRan BIGINT NOT NULL, hourReach TEXT NOT NULL, state TEXT NOT NULL, createdAt BIGINT NOT NULL DEFAULT 0, updatedAt BIGINT NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE TimerManagerDatabaseEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, currentIndexOfRunningTimer INTEGER NOT NULL, playInSequence INTEGER NOT NULL, state TEXT NOT NULL, createdAt BIGINT NOT NULL DEFAULT 0, updatedAt BIGINT NOT NULL DEFAULT 0, position INT NOT NULL DEFAULT 0, timerModifiability TEXT NOT NULL DEFAULT('MODIFIABLE'), playInSequenceTimeStarted BIGINT NOT NULL DEFAULT 0, playInSequenceTimeToEnd BIGINT NOT NULL DEFAULT 0, totalTimeToRan BIGINT NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE TimerDatabaseEntity (id INTEGER PRIMARY KEY NOT NULL, color INTEGER NOT NULL, timeToRan BIGINT NOT NULL, timeToEnd BIGINT DEFAULT (0) NOT NULL, timeStarted BIGINT DEFAULT (0) NOT NULL, timeRan BIGINT NOT NULL, name TEXT NOT NULL, timerModifiability TEXT NOT NULL, state TEXT NOT NULL, hourReach TEXT NOT NULL, timerManagerId INTEGER NOT NULL, updatedAt BIGINT NOT NULL DEFAULT 0, createdAt BIGINT NOT NULL DEFAULT 0, position INT NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE PomodoroManagerDatabaseEntity (id INTEGER PRIMARY KEY NOT NULL, position INT NOT NULL, name TEXT NOT NULL, currentIndexOfRunningPomodoro INT NOT NULL, state TEXT NOT NULL, totalTimeToRan BIGINT NOT NULL DEFAULT (0), createdAt BIGINT NOT NULL DEFAULT (0), updatedAt BIGINT NOT NULL DEFAULT (0))");
        old.execSQL("CREATE TABLE PomodoroDatabaseEntity (id INTEGER NOT NULL PRIMARY KEY, pomodoroManagerId INT NOT NULL, position INT NOT NULL, color INT NOT NULL, name TEXT NOT NULL, state TEXT NOT NULL, type TEXT NOT NULL, hourReach TEXT NOT NULL, timeToRan BIGINT NOT NULL, timeRan BIGINT NOT NULL, timeStarted BIGINT NOT NULL DEFAULT (0), timeToEnd BIGINT NOT NULL DEFAULT (0), createdAt BIGINT NOT NULL DEFAULT (0), updatedAt BIGINT NOT NULL DEFAULT (0))");
        // One manager, id 1, that the two timers below refer to by timerManagerId.
        old.execSQL("INSERT INTO TimerManagerDatabaseEntity (id, name, currentIndexOfRunningTimer, playInSequence, state, position, totalTimeToRan) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1, "Boil Some Eggs", -1, 0, "STOP", 1, 600000});
        // Inserted first with id 2 and position 2, before the timer with id 1 and position 1; the
        // expected order Soft Boiled, Medium Boiled therefore follows position.
        old.execSQL("INSERT INTO TimerDatabaseEntity (id, color, timeToRan, timeRan, name, timerModifiability, state, hourReach, timerManagerId, position) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{2, 6, 360000, 360000, "Medium Boiled", "MODIFIABLE", "STOP", "BELOW_24_HOURS", 1, 2});
        old.execSQL("INSERT INTO TimerDatabaseEntity (id, color, timeToRan, timeRan, name, timerModifiability, state, hourReach, timerManagerId, position) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1, 5, 240000, 240000, "Soft Boiled", "MODIFIABLE", "STOP", "BELOW_24_HOURS", 1, 1});
        // setVersion writes SQLite's user_version, which Room reads to decide which migrations to
        // run.
        old.setVersion(14);
        old.close();

        // Starting the activity is what opens the database through the app.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<TimerManagerEntity> managers = await(repository.getTimerManagers());
        assertEquals(1, managers.size());
        assertEquals("Boil Some Eggs", managers.get(0).name);
        assertEquals(List.of("Soft Boiled", "Medium Boiled"),
                List.of(managers.get(0).timers.get(0).name, managers.get(0).timers.get(1).name));
        // The version read back through Room's open helper shows that the migrations reached 16.
        assertEquals(16, component.database.getOpenHelper().getReadableDatabase().getVersion());
    }

    /** The timer screen's load: managers, their timers, their total time, then play-in-sequence. */
    private List<TimerManagerEntity> loadAsTheTimerScreenDoes() {
        GetTimerManagerRunningTime getAllTimerManager = timerViewModel().getAllTimerManager;
        // Each manager is emitted alone and passes through the three TimerManagerPlaybackHandler
        // stages in the order 0, 1, 2 before toList gathers them; callers index the result by
        // position in the list.
        Single<List<TimerManagerEntity>> load = getAllTimerManager.timerRepository.getTimerManagers()
                .onErrorReturn(TimerRxFunctions.NO_MANAGERS_ON_ERROR).flatMapObservable(TimerRxFunctions.EACH_MANAGER)
                .flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 0)).flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 1))
                .flatMap(new TimerManagerPlaybackHandler(getAllTimerManager, 2)).toList();
        return await(load);
    }

    private TimerViewModel timerViewModel() {
        // The component's view model map is keyed by class name, and get() on the entry returns
        // the TimerViewModel.
        return (TimerViewModel) component.viewModels.get(TimerViewModel.class.getName()).get();
    }

    private static TimerManagerEntity manager(String name, boolean playInSequence) {
        // Fields not given are zero, the state is STOP and the timer list is an empty mutable list
        // that tests may replace.
        return new TimerManagerEntity(0, -1, 0, 0L, 0L, 0L, name, playInSequence, TimerState.STOP,
                Modifiability.MODIFIABLE, new ArrayList<>(), 0L, 0L);
    }

    private static TimerEntity timer(int managerId, int position, long duration, TimerState state) {
        // The duration is passed twice; the migration rows likewise carry equal timeToRan and
        // timeRan for a timer that has not run.
        return new TimerEntity(0, managerId, 1, position, duration, 0L, 0L, duration, "Timer " + position,
                Modifiability.MODIFIABLE, state, HourReach.BELOW_24_HOURS, 0L, 0L);
    }

    /** Runs the work on the io scheduler, as the app does (Room refuses the main thread). */
    @SuppressWarnings("unchecked")
    private static <T> T await(Single<T> single) {
        // One reference holds either the value or the error, because both callbacks set it.
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribeOn(Schedulers.io()).subscribe(result::set, result::set);
        // At most 500 rounds of 10 ms real sleep while idling the main looper, about 5 s in all.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        // After the limit this returns whatever the reference holds, which is null if nothing
        // arrived, so the caller's next assertion fails.
        return (T) result.get();
    }
}

/*
 * Robolectric tests that start a timer through the timer screen's own handler steps and then check
 * what reaches the Android system. They cover the exact wake-up alarm in AlarmManager, the
 * notification posted when that alarm's PendingIntent is sent, the sound and vibration after a
 * finishing step, the next timer's alarm in a play-in-sequence manager, and TimerService's
 * foreground notification. setUp builds MainActivity, keeps its TimerFragment and the app
 * component, and then leaves the timer tab. Test data is written through the app's repository on
 * the io scheduler. waitFor moves each asynchronous step forward by idling the main looper and
 * sleeping until a condition holds.
 */
package com.welrara.oras.timer.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;

import androidx.navigation.fragment.NavHostFragment;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.timer.core.TimerAlarmReceiverInteractorImpl;
import com.welrara.oras.timer.core.service.TimerService;
import com.welrara.oras.timer.view.timer.TimerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.di.AppComponent;
import app.pomodoro.time.HourReach;
import app.timer.usecase.StartTimerUseCase;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import setting.SettingEntity;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;
import ui.timer.TimerFragmentHandler;

/** Timer alarm, finished-timer feedback and the running notification, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimerAlarmTest {
    /**
     * Set again before each test; fragment is the TimerFragment captured while the timer tab was
     * shown, and later code uses it only for its view model and as the owner of the handler steps.
     */
    private Application app;
    private AppComponent component;
    private TimerFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        component = (AppComponent) ((OrasApplication) app).generatedComponent();
        // Gives every media source a 1000 ms duration and no preparation delay, so the shadow
        // player can load and start the alarm sound resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The timer tab must be shown once so that its fragment exists; idling the looper lets the
        // navigation complete before the host is queried.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.timerFragment);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The host's primary navigation fragment is the fragment of the destination it currently
        // shows.
        fragment = (TimerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The steps below are the timer screen's own; its list is left so that it does not redraw.
        fragment.getTimerViewModel();
        // The tests keep using the same fragment object and its view model after the tab changes.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.settingFragment);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // The create listener is static in ShadowMediaPlayer, so clearing it stops one test's
        // capture from receiving players created in the next test.
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void startingSchedulesExactWakeUpAlarmAndPausingCancelsIt() {
        TimerManagerEntity manager = saveManager(false, 60_000L);
        // Read before toggling; the shadow clock moves only when a test advances it, so the alarm
        // must fall exactly 60 000 ms after this value.
        long now = SystemClock.elapsedRealtime();
        Pair<?, ?> started = toggle(manager, manager.timers.get(0));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(now + 60_000L, alarm.triggerAtTime);
        // The PendingIntent's saved intent is what the system would deliver when the alarm fires,
        // so its target, action and timer id are checked here.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TimerAlarmReceiverInteractorImpl.class.getName(), fired.getComponent().getClassName());
        assertEquals("TIMER_ALARMING", fired.getAction());
        assertEquals(manager.timers.get(0).id, fired.getIntExtra("TIMER_ENTITY_ID", -1));

        // The second toggle receives the timer read back from the repository, so the step sees the
        // started state that the first toggle stored, and it pauses.
        toggle(manager, component.timerRepository.getTimer(manager.timers.get(0).id).subscribeOn(Schedulers.io()).blockingGet());
        // Pausing must cancel the only alarm that was scheduled, which leaves none.
        assertNull(alarms.getNextScheduledAlarm());
        assertNotNull(started);
    }

    @Test
    public void firedAlarmShowsTimerFinishedNotificationOpeningMainActivity() throws Exception {
        TimerManagerEntity manager = saveManager(false, 5_000L);
        toggle(manager, manager.timers.get(0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        // send() delivers the alarm's broadcast as if it had fired; the receiver posts its
        // notification asynchronously, so the next line waits for it.
        alarm.operation.send();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished notification is looked up under id 10000, the id this test expects the
        // receiver to use.
        waitFor(() -> shadowOf(notifications).getNotification(10000) != null);
        Notification notification = shadowOf(notifications).getNotification(10000);
        assertTrue(shadowOf(notification).getContentText().toString().endsWith("timer finished"));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void stoppedTimerRingsAtSettingsVolumeAndVibratesOnlyWhenEnabled() {
        // Two passes in one test, first with vibration on and then off; each pass saves its own
        // manager, so the passes share no timer.
        for (boolean vibration : new boolean[] {true, false}) {
            // The Pair holds the left and right volumes asserted below, 0.25 and 0.75.
            component.settingRepository.save(new SettingEntity(false, vibration, new Pair<>(0.25f, 0.75f)));
            TimerManagerEntity manager = saveManager(false, 5_000L);
            Pair<?, ?> started = toggle(manager, manager.timers.get(0));
            AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
            // Set after the toggle, so it captures the player that the step run below creates.
            ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            // Clears any vibration left by the first pass, so isVibrating reflects only this pass.
            vibrator.cancel();

            // Feeds the pair returned by the toggle into step 21; the asserts expect the cuckoo
            // sound to be playing at the saved volumes, and the vibrator to follow the setting.
            run(new TimerFragmentHandler(fragment, 21), started);
            assertEquals(R.raw.cuckoo_sound_1, player.get().getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
            assertEquals(0.25f, player.get().getLeftVolume(), 0.001f);
            assertEquals(0.75f, player.get().getRightVolume(), 0.001f);
            assertEquals(vibration, shadowOf(vibrator).isVibrating());
        }
    }

    @Test
    public void playInSequenceStartsManagersNextTimerWithItsAlarm() {
        TimerManagerEntity manager = saveManager(true, 5_000L, 7_000L);
        // Reloaded through the use case, so the manager given to playNextTimer carries its stored
        // timers.
        TimerManagerEntity loaded = component.getTimerManagerWithTimerItems
                .execute(new app.timer.usecase.GetTimerManagerWithTimerItems.TimerManagerIdParams(manager.id))
                .subscribeOn(Schedulers.io()).blockingGet();
        StartTimerUseCase playNext = fragment.getTimerViewModel().playNextTimer;
        long now = SystemClock.elapsedRealtime();
        // saveManager passes 0 as the manager's second constructor argument, where TimerDataTest
        // passes -1; with that value this call starts the timer at index 1, so the alarm is due
        // now + 7 000 ms.
        playNext.startTimerAndIncrement(new StartTimerUseCase.StartTimerParams(loaded)).subscribeOn(Schedulers.io()).blockingGet();

        TimerEntity next = component.timerRepository.getTimer(manager.timers.get(1).id).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(TimerState.START, next.state);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(now + 7_000L, alarm.triggerAtTime);
        assertEquals(next.id, shadowOf(alarm.operation).getSavedIntent().getIntExtra("TIMER_ENTITY_ID", -1));
    }

    @Test
    public void timerServiceShowsForegroundNotificationWhileATimerRunsAndDropsItWhenNone() {
        TimerManagerEntity manager = saveManager(false, 60_000L);
        Pair<?, ?> started = toggle(manager, manager.timers.get(0));
        // Step 11 receives only the timer model, the first element of the started pair; the test
        // then expects a start request for TimerService.
        new TimerFragmentHandler(fragment, 11).accept(started.getFirst());
        // peek leaves the intent queued, and getNextStartedService on the next line takes it, so
        // the later wait sees only a newer request.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), show.getComponent().getClassName());
        // Robolectric records startService calls without running the service, so the test builds
        // the service from the captured intent and delivers it with start id 1.
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, show).create().startCommand(0, 1);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Timer Ticking...", shadowOf(running).getContentText().toString());

        // Step 19 with the started pair should lead to a second start request; that request is
        // delivered to the same service instance with start id 2.
        run(new TimerFragmentHandler(fragment, 19), started);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The "Timer Ticking..." notification must also be gone from the notification manager.
        assertFalse(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().contains(running));
    }

    /** A manager with one stopped timer per duration, saved through the app's repository. */
    private TimerManagerEntity saveManager(boolean playInSequence, long... durations) {
        // Id 0 lets the repository assign one; the returned Long id is written back so that the
        // timers refer to the stored manager.
        TimerManagerEntity manager = new TimerManagerEntity(0, 0, 0, 0L, 0L, 0L, "Tea", playInSequence,
                TimerState.STOP, Modifiability.MODIFIABLE, new ArrayList<>(), 0L, 0L);
        manager.id = component.timerRepository.createTimerManager(manager).subscribeOn(Schedulers.io()).blockingGet().intValue();
        for (int i = 0; i < durations.length; i++) {
            // Each timer's position is its index in durations, so the timers sort in the order the
            // caller gave, and the duration fills two constructor slots.
            TimerEntity timer = new TimerEntity(0, manager.id, 0, i, durations[i], 0L, 0L, durations[i], "Steep " + i,
                    Modifiability.MODIFIABLE, TimerState.STOP, HourReach.BELOW_24_HOURS, 0L, 0L);
            timer.id = component.timerRepository.saveTimer(timer).subscribeOn(Schedulers.io()).blockingGet().intValue();
            // The saved timers are kept in memory, so callers read their ids without reloading.
            manager.timers.add(timer);
        }
        return manager;
    }

    /** The play/pause button of a timer row: TimerFragment's toggle step on (timer, manager). */
    private Pair<?, ?> toggle(TimerManagerEntity manager, TimerEntity timer) {
        // Uses the view model's own mapper, so the handler receives the same model types that the
        // screen passes it.
        Pair<?, ?> pair = new Pair<>(fragment.getTimerViewModel().timerModelMapper.toTimerModel(timer),
                fragment.getTimerViewModel().timerModelMapper.toTimerManagerModel(manager));
        return run(new TimerFragmentHandler(fragment, 4), pair);
    }

    /**
     * Subscribes to the Observable the step returns and gives back the first emission once it
     * arrives; errors are only printed, so a failing step surfaces as waitFor's "condition not
     * reached".
     */
    private Pair<?, ?> run(TimerFragmentHandler step, Object input) {
        List<Object> results = new ArrayList<>();
        ((Observable<?>) step.apply(input)).subscribe(results::add, Throwable::printStackTrace);
        waitFor(() -> !results.isEmpty());
        return (Pair<?, ?>) results.get(0);
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms real sleep, about 5 s; each round idles the main looper so
        // results posted from io threads are delivered. The shadow clock is not moved, so the
        // times the tests expect stay exact.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier and the callers declare no checked exception, so an interrupt
                // becomes a test failure.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so running out of rounds fails the test instead of
        // passing silently.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

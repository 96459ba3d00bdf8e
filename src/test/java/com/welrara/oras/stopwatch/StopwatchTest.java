/*
 * Drives the stopwatch tab of MainActivity and moves Robolectric's clock to check what the screen
 * shows. The tests cover the running time and its formats, pause and resume, laps and their
 * differences, stop, the foreground notification service, restoring after leaving or rebuilding
 * the activity, and saving on a shutdown broadcast. Stored state is read through the app
 * component's use case and repository. open() must run first in each test, since the other helpers
 * read from the controller it sets. waitFor() polls the main looper while io-thread loads finish.
 */
package com.welrara.oras.stopwatch;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.stopwatch.core.service.StopWatchService;
import com.welrara.oras.stopwatch.view.StopwatchFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stopwatch.data.StopwatchEntity;
import stopwatch.data.StopwatchState;

/** The stopwatch jobs, run from MainActivity with the clock advanced by the test. */
@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {
    /**
     * Set by open(), and replaced when a test opens a fresh activity after destroying the old one.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void startShowsGrowingTime() {
        open();
        assertEquals("00:00:00", text(R.id.textViewTime));
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        // 3.5 s of running shows as "00:03" to the second.
        advance(3_500);
        assertEquals("00:03", seconds(R.id.textViewTime));
        advance(1_000);
        assertEquals("00:04", seconds(R.id.textViewTime));
    }

    @Test
    public void longRunsShowHoursThenDays() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        // 3 725 500 ms is 1 h 2 min 5.5 s, so the display switches to hours:minutes:seconds.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_725_500));
        ShadowLooper.idleMainLooper();
        assertEquals("01:02:05", text(R.id.textViewTime));
        // One more day adds a leading day field: 1 d 1 h 2 min 5 s.
        ShadowSystemClock.advanceBy(Duration.ofHours(24));
        ShadowLooper.idleMainLooper();
        assertEquals("01:01:02:05", text(R.id.textViewTime));
    }

    @Test
    public void pauseHoldsAndResumeGoesOn() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(2_500);
        click(R.id.controlButton);
        waitFor(() -> "Play".contentEquals(text(R.id.controlButton)));
        // The time stays at 2.5 s while paused.
        advance(5_000);
        assertEquals("00:02", seconds(R.id.textViewTime));
        click(R.id.controlButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(1_000);
        // 2.5 s plus 1 s after resuming shows "00:03".
        assertEquals("00:03", seconds(R.id.textViewTime));
    }

    @Test
    public void lapsListTimeAndDifference() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(2_500);
        click(R.id.lapButton);
        waitFor(() -> laps().getChildCount() == 1);
        advance(3_000);
        click(R.id.lapButton);
        waitFor(() -> laps().getChildCount() == 2);
        // The first lap at 2.5 s shows the same total and difference.
        assertEquals("lap 0 00:02 00:02", lapRow(0));
        // The second lap at 5.5 s is 3 s after the first.
        assertEquals("lap 1 00:05 00:03", lapRow(1));
    }

    @Test
    public void stopResetsToZeroAndClearsLaps() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(2_000);
        click(R.id.lapButton);
        waitFor(() -> laps().getChildCount() == 1);
        click(R.id.stopButton);
        waitFor(() -> laps().getChildCount() == 0 && "Play".contentEquals(text(R.id.controlButton)));
        advance(1_000);
        assertEquals("00:00:00", text(R.id.textViewTime));
        // Stop stores zero time and no laps, not just a cleared screen.
        assertEquals(0, component().getStopWatch.execute(null).blockingGet().totalTimeRan);
        assertTrue(component().stopWatchRepository.getLaps().blockingGet().isEmpty());
        // Starting again counts from zero
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(1_500);
        // The restart counts from zero, so 1.5 s shows "00:01".
        assertEquals("00:01", seconds(R.id.textViewTime));
    }

    @Test
    public void notificationShowsWhileRunning() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        // Robolectric only records the start request, so the service is built and started by hand
        // from it.
        Intent show = lastStartedService();
        assertEquals("SHOW_NOTIFICATION", show.getAction());
        ServiceController<StopWatchService> service = Robolectric.buildService(StopWatchService.class, show).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // The foreground notification carries this content text while the stopwatch runs.
        assertEquals("Stopwatch Ticking...", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());
        click(R.id.stopButton);
        waitFor(() -> "Play".contentEquals(text(R.id.controlButton)));
        Intent hide = lastStartedService();
        assertEquals("HIDE_NOTIFICATION", hide.getAction());
        // Delivering the hide request removes the notification and makes the service stop itself.
        service.withIntent(hide).startCommand(0, 2);
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void stateSurvivesLeavingTheScreenAndRestart() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(2_000);
        click(R.id.lapButton);
        waitFor(() -> laps().getChildCount() == 1);
        // The stopwatch keeps running while another tab is shown.
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.timerFragment);
        advance(1_000);
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.stopwatchFragment);
        // Each frame drawn while the time ticks moves Robolectric's clock on by a few ms, so the
        // checks fall on whole seconds and that drift stays inside the second shown
        ShadowLooper.idleMainLooper();
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        // 2 s before leaving plus 1 s away makes 3 s.
        assertEquals("00:03", seconds(R.id.textViewTime));
        // Destroys the activity; the clock still runs for 1 s before a new one is opened.
        controller.pause().stop().destroy();
        advance(1_000);
        open();
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(1_000);
        // 3 s plus 1 s while no activity existed plus 1 s after reopening makes 5 s.
        assertEquals("00:05", seconds(R.id.textViewTime));
        // The laps come back too, and the next lap's difference counts from the stored one
        waitFor(() -> laps().getChildCount() == 1);
        click(R.id.lapButton);
        waitFor(() -> laps().getChildCount() == 2);
        // The new lap at 5 s is 3 s after the stored lap at 2 s.
        assertEquals("lap 1 00:05 00:03", lapRow(1));
    }

    @Test
    public void shutdownWhileRunningSavesElapsedTime() {
        open();
        click(R.id.startButton);
        waitFor(() -> "Pause".contentEquals(text(R.id.controlButton)));
        advance(4_000);
        // A shutdown while running saves the elapsed time and stores the state as paused.
        app().sendBroadcast(new Intent("android.intent.action.ACTION_SHUTDOWN"));
        waitFor(() -> component().getStopWatch.execute(null).blockingGet().state == StopwatchState.PAUSE);
        StopwatchEntity saved = component().getStopWatch.execute(null).blockingGet();
        // The clock moves by a few milliseconds while the test waits for the io thread
        assertEquals(4_000, saved.totalTimeRan, 100);
        // A stopwatch that is not running keeps its time
        advance(2_000);
        app().sendBroadcast(new Intent("android.intent.action.ACTION_SHUTDOWN"));
        // A later updatedAt shows that the second broadcast was handled, even though the time did
        // not change.
        waitFor(() -> component().getStopWatch.execute(null).blockingGet().updatedAt > saved.updatedAt);
        assertEquals(saved.totalTimeRan, component().getStopWatch.execute(null).blockingGet().totalTimeRan);
    }

    private void open() {
        // Builds a new activity each time, so calling it after a destroy acts as a restart.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.stopwatchFragment);
        ShadowLooper.idleMainLooper();
        // The stored stopwatch and laps load on the io scheduler
        waitFor(() -> fragment() != null && fragment().getViewModel().stopWatchLiveData.getValue() != null
                && fragment().getViewModel().lapsLiveData.getValue() != null);
    }

    private StopwatchFragment fragment() {
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while another destination is shown, so waitFor conditions can be polled during the
        // switch.
        return shown instanceof StopwatchFragment ? (StopwatchFragment) shown : null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppComponent component() {
        return (AppComponent) ((OrasApplication) app()).generatedComponent();
    }

    private CharSequence text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText();
    }

    /** The shown time to the second: the screen refreshes it every 50 ms. */
    private String seconds(int id) {
        // Keeps the first five characters; for example, 3.5 s of running reads as "00:03".
        return text(id).subSequence(0, 5).toString();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        // Runs the work the click posted, but not work from the io threads, which tests wait for
        // with waitFor.
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView laps() {
        return controller.get().findViewById(R.id.recyclerViewLaps);
    }

    /**
     * Joins the lap name with the first five characters of the lap's time and of its difference,
     * for example "lap 1 00:05 00:03".
     */
    private String lapRow(int position) {
        View row = laps().getChildAt(position);
        return ((TextView) row.findViewById(R.id.textViewLapName)).getText() + " "
                + ((TextView) row.findViewById(R.id.textViewLap)).getText().subSequence(0, 5) + " "
                + ((TextView) row.findViewById(R.id.textViewLapDifference)).getText().subSequence(0, 5);
    }

    private static Intent lastStartedService() {
        Intent last = null;
        // Drains the queue of recorded service starts and keeps the last one, since earlier starts
        // may still be queued.
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) {
            last = next;
        }
        assertNotNull(last);
        return last;
    }

    /** Advances the app's clock, running what falls due on the main looper. */
    private static void advance(long millis) {
        // Moves the clock by millis in one step and runs every main-looper task that falls due,
        // unlike PomodoroTest's one-second steps.
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of about 10 ms; the final check fails the test with a message if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}

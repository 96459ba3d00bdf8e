/*
 * Drives MainActivity's Pomodoro tab through its views: adding, editing, reordering and deleting
 * managers and their items, then the expanded screen where a manager's cards count down, ring and
 * post a service notification. Results are checked both on screen and in the stored data, read
 * through a PomodoroRepository built from the app component's database. Before each test RxJava's
 * computation scheduler is swapped for a TestScheduler, and advance() moves it in step with
 * Robolectric's clock. idle() and waitFor() pump the main looper with short sleeps so that
 * io-thread results can post back. The helpers share one activity field, which addManager creates
 * on first use.
 */
package com.welrara.oras.pomodoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.OrasApplication;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.pomodoro.core.service.PomodoroService;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import model.PomodoroItemTouchCallback;

import pomodoro.PomodoroRepository;
import pomodoro.adapter.PomodoroAdapter;
import pomodoro.item.PomodoroItemAdapter;

import setting.SettingEntity;

import timer.model.TimerState;

/**
 * The pomodoro jobs, run from MainActivity's Pomodoro tab. The ticking cards run on the computation
 * scheduler, which the test drives together with the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {
    /**
     * driveTicks hands this out as the computation scheduler, so card ticks happen only when
     * advance() calls advanceTimeBy, one second per clock second.
     */
    private final TestScheduler ticks = new TestScheduler();
    /**
     * Set by addManager on first use, so tests that start with addManager or openExpanded share
     * it; itemWithoutNameIsRefused builds its own.
     */
    private MainActivity activity;

    @Before
    public void driveTicks() {
        // Installed before any activity is built, so the app's computation work is queued on ticks
        // from the start.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
    }

    @After
    public void reset() {
        // Both the RxJava handler and the media player create listener are static, so they are
        // cleared to keep them from reaching the next test.
        RxJavaPlugins.reset();
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void addManagerWithWorkAndBreakIsListed() {
        addManager("Morning");
        assertEquals("Morning", managerRowText(R.id.textViewTimerGroupName));
        // Total time of one 2 minute work item plus its 1 minute break.
        assertEquals("3m", managerRowText(R.id.textViewTotalTimeToTan));
        List<PomodoroUpdateRequest> saved = savedManagers();
        assertEquals(1, saved.size());
        assertEquals("Morning", saved.get(0).name);
        // The single editor item is stored as two rows, the work item and its break.
        assertEquals(2, repository().getPomodoroItems(saved.get(0).id).subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void itemWithoutNameIsRefused() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.mainPomodoroFragment);
        idle();
        activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
        idle();
        // A new manager's editor holds only the trailing add card, at position 0.
        View form = openItemSheet(0);
        form.findViewById(R.id.buttonSavePomodoro).performClick();
        idle();
        // Saving with an empty name puts this error on the field instead of adding a row.
        assertEquals(activity.getString(R.string.add_timer_error_no_name),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.textFieldPomodoroName)).getError()));
        // The editor list still holds just the add card, so no item was added.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount());
    }

    @Test
    public void editManagerRenamesIt() {
        addManager("Morning");
        managerRow().findViewById(R.id.buttonEdit).performClick();
        // The editor fills the name field asynchronously; setting the text earlier would be
        // overwritten.
        waitFor(() -> "Morning".equals(text(R.id.textInputEditTextName)));
        ((TextView) activity.findViewById(R.id.textInputEditTextName)).setText("Evening");
        activity.findViewById(R.id.buttonConfirm).performClick();
        waitFor(() -> managers() != null && managers().getChildCount() == 1
                && "Evening".equals(managerRowText(R.id.textViewTimerGroupName)));
        assertEquals("Evening", savedManagers().get(0).name);
    }

    @Test
    public void editingAnItemReplacesItUnsavedAndUpdatesItSaved() {
        // Adds an item named Study, then renames it to Read in the sheet before the manager is
        // first confirmed.
        addManager("Morning", "Read", "Study");
        int id = savedManagers().get(0).id;
        // Each work item is stored followed by a break row named "Relax...".
        assertEquals(java.util.Arrays.asList("Read", "Relax..."), itemNames(id));
        managerRow().findViewById(R.id.buttonEdit).performClick();
        // More than one row means the stored item is loaded, besides the add card.
        waitFor(() -> "Morning".equals(text(R.id.textInputEditTextName))
                && ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount() > 1);
        editFirstItem("Write");
        activity.findViewById(R.id.buttonConfirm).performClick();
        // The update lands on the io thread, so the test polls the store for it.
        waitFor(() -> itemNames(id).contains("Write"));
        assertEquals(java.util.Arrays.asList("Write", "Relax..."), itemNames(id));
    }

    @Test
    public void dragReordersManagersAndItemsAndTheOrderIsSaved() {
        // The editor shows one row per work item, so Morning's rows are Study, Read and the add
        // card; each is stored with its break.
        addManager("Morning", null, "Study", "Read");
        addManager("Evening");
        List<String> shown = managerNames();
        // Drags the first manager row onto the second; the 3 is passed to the callback as given.
        drag(managers(), new PomodoroItemTouchCallback((PomodoroAdapter) managers().getAdapter(), 3));
        // shown holds the stored order before the drag, and the drag must swap the two in storage.
        waitFor(() -> managerNames().equals(java.util.Arrays.asList(shown.get(1), shown.get(0))));
        // With two rows, a swap moves Morning from index i to 1 - i; for example, from 0 to 1.
        managers().getChildAt(1 - shown.indexOf("Morning")).findViewById(R.id.buttonEdit).performClick();
        waitFor(() -> "Morning".equals(text(R.id.textInputEditTextName))
                && ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount() > 2);
        RecyclerView rows = activity.findViewById(R.id.recyclerViewPomodoro);
        drag(rows, new PomodoroItemTouchCallback((PomodoroItemAdapter) rows.getAdapter(), 3));
        activity.findViewById(R.id.buttonConfirm).performClick();
        // The id is looked up by name, since the stored order has changed.
        int id = savedManagers().stream().filter(manager -> manager.name.equals("Morning")).findFirst().get().id;
        waitFor(() -> "Read".equals(itemNames(id).get(0)));
        // Dragging Study onto Read stores Read with its break first, then Study with its break.
        assertEquals(java.util.Arrays.asList("Read", "Relax...", "Study", "Relax..."), itemNames(id));
    }

    @Test
    public void deleteManagerEmptiesTheList() {
        addManager("Morning");
        managerRow().findViewById(R.id.buttonDelete).performClick();
        // The list is empty once the deletion has been read back.
        waitFor(() -> managers().getChildCount() == 0);
        assertTrue(savedManagers().isEmpty());
    }

    @Test
    public void expandedScreenShowsOneManagerWithoutBottomBar() {
        openExpanded();
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        assertEquals("Morning", text(R.id.textViewName));
        assertEquals("Stopped", text(R.id.textViewPomodoroStatus));
        // Times are minutes:seconds:hundredths, so the work card shows 2 minutes and the break
        // card 1 minute.
        assertEquals("02:00:00", itemTime(0));
        assertEquals("01:00:00", itemTime(1));
    }

    @Test
    public void startRunsTheWorkItemWithTheClock() {
        openExpanded();
        start();
        // One second in, the work card must have left its full 120 000 ms.
        advance(1_000);
        long shown = millis(itemTime(0));
        assertTrue(shown < 120_000);
        advance(30_000);
        // Only the work card runs; the break card keeps its full minute.
        assertRanFor(30_000, shown, millis(itemTime(0)));
        assertEquals("01:00:00", itemTime(1));
    }

    @Test
    public void pauseHoldsTheTime() {
        openExpanded();
        start();
        advance(30_000);
        // Tapping the running card's badge pauses it.
        item(0).findViewById(R.id.badge).performClick();
        waitFor(() -> "Paused".equals(text(R.id.textViewPomodoroStatus)));
        String paused = itemTime(0);
        advance(30_000);
        assertEquals(paused, itemTime(0));
        // About 30 s of the 120 s ran before the pause, so the held time is under 100 000 ms.
        assertTrue(millis(paused) < 100_000);
    }

    @Test
    public void stopResetsTheManager() {
        openExpanded();
        start();
        advance(30_000);
        activity.findViewById(R.id.floatingActionButtonClose).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> managers() != null);
        int id = savedManagers().get(0).id;
        waitFor(() -> {
            PomodoroRequest work = repository().getPomodoroItems(id).subscribeOn(Schedulers.io()).blockingGet().get(0);
            // The stored work item is stopped, with timeRan equal to 120 000 ms, the item's full
            // two minutes.
            return work.state == TimerState.STOP && work.timeRan == 120_000L;
        });
    }

    @Test
    public void breakStartsWhenTheWorkItemRunsOut() {
        openExpanded();
        start();
        // Runs past the 120 s work item.
        advance(125_000);
        waitFor(() -> "00:00:00".equals(itemTime(0)));
        // The break card may start one or more ticks after the work card reaches zero, so this
        // steps up to 10 more seconds until it moves.
        for (int i = 0; i < 10 && "01:00:00".equals(itemTime(1)); i++) {
            advance(1_000);
        }
        long shown = millis(itemTime(1));
        assertTrue(shown < 60_000 && shown > 0);
        advance(20_000);
        assertEquals("Playing", text(R.id.textViewPomodoroStatus));
        // Twenty seconds after the break has started, the manager still plays and the break card
        // has run down by that much.
        assertRanFor(20_000, shown, millis(itemTime(1)));
    }

    @Test
    public void itemRunningOutRingsAtSettingsVolumeAndVibratesWhenOn() {
        AppComponent component = (AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // Saved before the activity starts, so the ring reads a volume of 0.25 on the left and
        // 0.75 on the right.
        component.settingRepository.save(new SettingEntity(false, true, new kotlin.Pair<>(0.25f, 0.75f)));
        // Robolectric's media player needs info for each source it is given; this gives every
        // source 600 000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));
        openExpanded();
        start();
        // Steps up to 130 s, past the 120 s work item, until the ringing player is created.
        for (int i = 0; i < 130 && player.get() == null; i++) {
            advance(1_000);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        assertEquals(R.raw.cuckoo_sound_1, player.get().getSourceResId());
        assertEquals(0.25f, player.get().getLeftVolume(), 0.001f);
        assertEquals(0.75f, player.get().getRightVolume(), 0.001f);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A vibration of 1 000 ms is recorded along with the ring.
        assertEquals(1_000L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void serviceNotifiesWhileRunningAndOpensMainActivity() {
        openExpanded();
        start();
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent.
        Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PomodoroService.class.getName(), show.getComponent().getClassName());
        ServiceController<PomodoroService> service = Robolectric.buildService(PomodoroService.class, show).create().startCommand(0, 1);
        idle();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("welrara.oras.domain.pomodoro.interactor.PomodoroNotificationInteractor.ACTION", open.getAction());
        // The tap intent carries the id of the running manager, which here is the only one stored.
        assertEquals(savedManagers().get(0).id, open.getIntExtra("POMODORO_MANAGER_ID", -1));
    }

    /** Adds a manager with one work item of 2 minutes and its 1 minute break, as a user does. */
    private void addManager(String name) {
        addManager(name, null, "Study");
    }

    /**
     * Adds a manager with a work item (2 minutes, 1 minute break) per name; the first work item is
     * then renamed in the sheet when editedItemName is given. Reuses the running activity.
     */
    private void addManager(String name, String editedItemName, String... items) {
        // Only the first call builds the activity and moves to the Pomodoro tab; later calls add
        // to the same list.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.binding.bottomNavigation.setSelectedItemId(R.id.mainPomodoroFragment);
            idle();
        }
        // Counted before the editor opens, so the wait below can see one new row.
        int managerCount = managers().getChildCount();
        activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
        idle();
        for (String item : items) {
            addItem(item);
        }
        if (editedItemName != null) {
            editFirstItem(editedItemName);
        }
        ((TextView) activity.findViewById(R.id.textInputEditTextName)).setText(name);
        activity.findViewById(R.id.buttonConfirm).performClick();
        // managers() is null while the editor is shown, so the check also waits for the list to
        // return.
        waitFor(() -> managers() != null && managers().getChildCount() == managerCount + 1);
    }

    /** Adds a work item from the editor's trailing "add" card. */
    private void addItem(String name) {
        // Waits for the editor list to lay out; its last child is the add card.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount() > 0);
        int count = ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount();
        // The add card stays last, at count - 1.
        View form = openItemSheet(count - 1);
        ((TextInputLayout) form.findViewById(R.id.textFieldPomodoroName)).getEditText().setText(name);
        ((Slider) form.findViewById(R.id.sliderRegular)).setValue(2f);
        ((Slider) form.findViewById(R.id.sliderRest)).setValue(1f);
        // After saving, the new row appears before the add card, so the child count grows.
        form.findViewById(R.id.buttonSavePomodoro).performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildCount() > count);
    }

    /** Taps the editor's "add pomodoro item" card and returns the sheet's form. */
    private View openItemSheet(int addCard) {
        ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildAt(addCard).performClick();
        idle();
        // The sheet is looked up by the tag it is shown under.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("ModifyPomodoroItemFragment");
        return sheet.getView();
    }

    /** Taps the editor's first item row's edit button and saves the sheet with a new name. */
    private void editFirstItem(String name) {
        ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoro)).getChildAt(0).findViewById(R.id.buttonEdit).performClick();
        idle();
        // Editing opens the same tagged sheet as adding.
        View form = activity.getSupportFragmentManager().findFragmentByTag("ModifyPomodoroItemFragment").getView();
        ((TextInputLayout) form.findViewById(R.id.textFieldPomodoroName)).getEditText().setText(name);
        form.findViewById(R.id.buttonSavePomodoro).performClick();
        idle();
    }

    /** Drags the list's first row onto its second through the list's touch callback. */
    private static void drag(RecyclerView list, PomodoroItemTouchCallback callback) {
        // Calls onMove directly instead of a touch gesture; the rows at adapter positions 0 and 1
        // must be laid out.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        idle();
    }

    /** The saved managers' names in their saved order. */
    private List<String> managerNames() {
        // The names come from storage, not from the rows on screen.
        List<String> names = new java.util.ArrayList<>();
        for (PomodoroUpdateRequest manager : savedManagers()) {
            names.add(manager.name);
        }
        return names;
    }

    private List<String> itemNames(int managerId) {
        List<String> names = new java.util.ArrayList<>();
        // Reads on an io thread, as in savedManagers, and blocks until the rows arrive.
        for (PomodoroRequest item : repository().getPomodoroItems(managerId).subscribeOn(Schedulers.io()).blockingGet()) {
            names.add(item.name);
        }
        return names;
    }

    private void openExpanded() {
        addManager("Morning");
        managerRow().findViewById(R.id.buttonFullScreen).performClick();
        // Two cards means both the work item and its break are bound.
        waitFor(() -> activity.findViewById(R.id.recyclerViewPomodoroItem) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoroItem)).getChildCount() == 2);
    }

    private void start() {
        item(0).findViewById(R.id.badge).performClick();
        // The status text turns to Playing once the start reaches the screen.
        waitFor(() -> "Playing".equals(text(R.id.textViewPomodoroStatus)));
    }

    private RecyclerView managers() {
        // Null whenever the manager list is not on screen, for example while the editor is open.
        return activity.findViewById(R.id.recyclerViewPomodoroManager);
    }

    private View managerRow() {
        return managers().getChildAt(0);
    }

    private String managerRowText(int id) {
        return ((TextView) managerRow().findViewById(id)).getText().toString();
    }

    private View item(int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerViewPomodoroItem)).getChildAt(position);
    }

    private String itemTime(int position) {
        return ((TextView) item(position).findViewById(R.id.titleText)).getText().toString();
    }

    /**
     * The shown time went down by the clock's advance; Robolectric's animation frames may move the
     * clock on by some milliseconds more.
     */
    private static void assertRanFor(long advanced, long before, long after) {
        // Example: with before 118 000 and after 88 000, the run is 30 000, which passes for
        // advanced 30 000, since it is at least 30 000 and under 31 000.
        assertTrue("ran " + (before - after), before - after >= advanced && before - after < advanced + 1_000);
    }

    /** Reads a shown time, minutes:seconds:hundredths. */
    private static long millis(String shown) {
        String[] parts = shown.split(":");
        // Example: "01:30:50" gives 60 000 + 30 000 + 500 = 90 500 ms.
        return Long.parseLong(parts[0]) * 60_000 + Long.parseLong(parts[1]) * 1_000 + Long.parseLong(parts[2]) * 10;
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Null when the view is absent, so waitFor conditions can be polled before the screen
        // appears.
        return view == null ? null : view.getText().toString();
    }

    private PomodoroRepository repository() {
        AppComponent component = (AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // A new repository over the component's DAO on each call, so every read goes to the
        // database.
        return new PomodoroRepository(component.database.pomodoroDao());
    }

    /** The saved managers, read off the main thread as Room requires. */
    private List<PomodoroUpdateRequest> savedManagers() {
        // A failed read counts as no managers.
        return repository().getAllPomodoroManagers().onErrorReturnItem(Collections.emptyList())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Moves the app's clock and the card ticks on, one second at a time. */
    private void advance(long millis) {
        // Whole one-second steps, rounding up: advance(1_500) makes two steps. Each step moves the
        // clock first, so the tick that follows sees the new time.
        for (long done = 0; done < millis; done += 1_000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1_000));
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
        // Lets io-thread work set off by the last tick post back.
        idle();
    }

    private static void idle() {
        // Five rounds of about 10 ms each give background results time to be posted and handled.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds, roughly 3 s of sleeping; the last check fails the test with a message
        // if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Turns the checked interrupt into an unchecked failure.
            throw new IllegalStateException(e);
        }
    }
}

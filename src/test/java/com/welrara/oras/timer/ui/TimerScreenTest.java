/*
 * Robolectric UI tests that drive MainActivity's Timer tab the way a user would. They click the
 * FAB, the manager editor's add row, the item sheet's fields and buttons, the play/pause and reset
 * controls, the sequence switch, and the full-screen and delete buttons, and they call the drag
 * callbacks of the lists. settle waits for work on io threads by idling the main looper between
 * short real sleeps, while the time that timers see is moved with ShadowSystemClock.advanceBy.
 * Helpers build managers through the same screens, find the view the navigation host shows, and
 * read names, times and colours back from views, adapters and the repository.
 */
package com.welrara.oras.timer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.OrasApplication;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerFragment;
import com.welrara.oras.timer.view.timer.TimerFragment;

import app.decor.TimerAdapter;
import app.di.AppComponent;
import app.timer.ui.TimerViewHolder;
import setting.SettingEntity;
import timer.TimerManagerModel;
import timer.TimerModel;
import timer.TimerMoveCallback;
import timer.model.TimerEntity;
import ui.timer.TimerDragCallback;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The Timer tab driven from MainActivity: managers and their timer items. */
@RunWith(RobolectricTestRunner.class)
public class TimerScreenTest {

    @Before
    public void setUp() {
        // Every media source gets a 1000 ms duration and no preparation delay, so the alarm sound
        // can start under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // The create listener is static, so clearing it keeps one test's capture from seeing
        // players created in a later test.
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** Lets the Room work on the io threads finish and its results reach the main thread. */
    private static void settle() throws InterruptedException {
        // A fixed 40 idles with 10 ms sleeps, about 400 ms of real time; it checks no condition,
        // so a test that waits for a background step calls it in a loop.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Callers pass the TextInputLayout, not its EditText; the cast fails for any other view.
     */
    private static void type(View layout, String text) {
        ((TextInputLayout) layout).getEditText().setText(text);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the screen the navigation host shows now. */
    private static View screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    /** Clicks a recycler row that holds the given view (the row's own root takes the click). */
    private static void clickRow(View inside) {
        // Climbs one parent at a time until the parent is the RecyclerView, so the loop ends on
        // the row view itself.
        while (!(inside.getParent() instanceof RecyclerView)) {
            inside = (View) inside.getParent();
        }
        inside.performClick();
    }

    /** The open item sheet: a name, the third colour, 1 min 30 s, confirm. */
    private static void fillSheet(MainActivity activity, String name) throws InterruptedException {
        // The item sheet is a dialog fragment found by its tag in the activity's fragment manager,
        // not in the navigation host.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment");
        View form = sheet.getView();
        type(form.findViewById(R.id.textInputLayoutName), name);
        ((ViewGroup) form.findViewById(R.id.recyclerViewColor)).getChildAt(2).performClick();
        // 30 in seconds plus one minute step gives 1 min 30 s, shown later as "01:30:00" and
        // totalled as "1m30s".
        type(form.findViewById(R.id.textInputLayoutSeconds), "30");
        form.findViewById(R.id.imageViewMinuteInc).performClick();
        settle();
        form.findViewById(R.id.buttonConfirm).performClick();
        settle();
        // The sheet is gone only if the form was accepted.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment"));
    }

    /** FAB, the items added in the sheet one by one from the editor's add row, the manager's name, OK. */
    private static void addManager(MainActivity activity, String manager, String... items) throws InterruptedException {
        activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
        settle();
        // The FAB must lead to the manager editor before any item is added.
        assertEquals(R.id.addTimerManagerFragment, activity.navController.getCurrentDestination().getId());
        for (String item : items) {
            // Looked up again on each round, since the add row stays the last child after every
            // added item.
            RecyclerView rows = screen(activity).findViewById(R.id.recyclerViewTimerItem);
            clickRow(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.cardViewContainer));
            settle();
            fillSheet(activity, item);
        }
        ((TextView) activity.findViewById(R.id.textInputEditTextName)).setText(manager);
        activity.findViewById(R.id.buttonConfirm).performClick();
        settle();
    }

    /** MainActivity from its start with one manager "Kitchen" holding one item "Tea" (1 min 30 s). */
    private static MainActivity addManager() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // A fresh start shows the empty-list text before any manager exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoRecord).getVisibility());
        addManager(activity, "Kitchen", "Tea");
        return activity;
    }

    /** The manager names of the Timer tab, top to bottom, after it reloads. */
    private static String managerNames(MainActivity activity) throws InterruptedException {
        // Switching to the stopwatch tab and back makes the Timer tab load again, so the names
        // come from storage and not from the adapter's previous state.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.stopwatchFragment);
        settle();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.timerFragment);
        settle();
        RecyclerView list = screen(activity).findViewById(R.id.recyclerViewTimer);
        StringBuilder names = new StringBuilder();
        // FragmentManager.findFragment finds the fragment that owns the list view, and the names
        // are read from its adapter's model list.
        for (TimerManagerModel manager : ((TimerFragment) FragmentManager.findFragment(list)).timerManagerAdapter.timerManagers) {
            names.append(manager.name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void addedManagerIsListedWithItsItem() throws InterruptedException {
        MainActivity activity = addManager();
        assertEquals(R.id.timerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoRecord).getVisibility());
        assertEquals("Kitchen", text(activity, R.id.textViewTimerGroupName));
        assertEquals("Tea", text(activity, R.id.textViewTimerName));
        // 90 seconds shown as 1m30s after the label.
        assertEquals("Total Time :1m30s", text(activity, R.id.textViewTotalTimeToTan));
        RecyclerView items = screen(activity).findViewById(R.id.recyclerViewTimerItem);
        // The colour is read from the adapter's model, not from a view.
        assertEquals(3, ((TimerAdapter) items.getAdapter()).timers.get(0).color);
    }

    /** The first item of the screen's item list, stored and shown, ends when the time left at its pause has passed. */
    private static void assertResumedRunEndsAfterTheTimeLeft(View screen) {
        AppComponent component = (AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        RecyclerView items = screen.findViewById(R.id.recyclerViewTimerItem);
        // The id comes from the row adapter's first model, and the timer is read on an io thread
        // as Room requires.
        TimerEntity stored = component.timerRepository.getTimer(((TimerAdapter) items.getAdapter()).timers.get(0).id).subscribeOn(Schedulers.io()).blockingGet();
        // timeRan holds the time left, so after a pause it is less than the full time.
        assertTrue(stored.timeRan < stored.timeToRan);
        // On resume the end is the start plus the time left; for example, 80 000 ms left gives
        // timeToEnd = timeStarted + 80 000.
        assertEquals(stored.timeRan, stored.timeToEnd - stored.timeStarted);
        TimerModel shown = ((TimerViewHolder) items.findViewHolderForAdapterPosition(0)).timerModel;
        // The row's shown remaining time must be within a second of the stored end minus the
        // current shadow time.
        assertTrue(Math.abs(shown.timeRan - (stored.timeToEnd - component.timeRepository.now())) < 1000);
    }

    /** The colour at the middle of a timer row's play/pause toggle. */
    private static int toggleColour(MainActivity activity) {
        // The middle pixel of the toggle's bitmap is enough to tell the play and pause icons
        // apart; the cast requires the drawable to be a BitmapDrawable.
        Bitmap icon = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewTogglePlayAndPause)).getDrawable()).getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void itemStartsPausesResumesAndResets() throws InterruptedException {
        MainActivity activity = addManager();
        String full = text(activity, R.id.textViewTimerTimeRan);
        // The full 1 min 30 s, as the row shows it.
        assertEquals("01:30:00", full);
        int stopped = toggleColour(activity);
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        assertNotEquals(stopped, toggleColour(activity));
        // The shown time changes only after settle, when the row refreshes against the moved
        // shadow clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        String running = text(activity, R.id.textViewTimerTimeRan);
        assertNotEquals(full, running);
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        String paused = text(activity, R.id.textViewTimerTimeRan);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        // While paused the text must not move, even though 10 s passed.
        assertEquals(paused, text(activity, R.id.textViewTimerTimeRan));
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        // The clock runs for 5 s after the resume, so the end must follow from the time that was
        // left.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        settle();
        String resumed = text(activity, R.id.textViewTimerTimeRan);
        assertNotEquals(paused, resumed);
        assertResumedRunEndsAfterTheTimeLeft(screen(activity));
        AtomicBoolean rang = new AtomicBoolean();
        // Set before the reset so that any player created by it would be caught.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rang.set(true));
        activity.findViewById(R.id.imageViewReset).performClick();
        settle();
        // Reset puts the full time back and stops the clock, without ringing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        assertEquals(full, text(activity, R.id.textViewTimerTimeRan));
        assertFalse(rang.get());
    }

    @Test
    public void rowsBoundAgainAndEditorsOpenedAgainDoNotPileUpSubscriptions() throws InterruptedException {
        MainActivity activity = addManager();
        RecyclerView list = screen(activity).findViewById(R.id.recyclerViewTimer);
        TimerFragment timers = (TimerFragment) FragmentManager.findFragment(list);
        // Counted before rebinding; two rebinds of row 0 must leave the view model holding the
        // same number of subscriptions.
        int held = timers.getTimerViewModel().disposables.size();
        timers.timerManagerAdapter.notifyItemChanged(0);
        settle();
        timers.timerManagerAdapter.notifyItemChanged(0);
        settle();
        assertEquals(held, timers.getTimerViewModel().disposables.size());
        // The count is taken at each of two openings of the editor, each followed by Cancel; equal
        // counts show that the first editor's subscriptions did not remain.
        int[] editorHeld = new int[2];
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
            settle();
            editorHeld[i] = timers.getModifyTimerManagerViewModel().disposables.size();
            activity.findViewById(R.id.buttonCancel).performClick();
            settle();
        }
        assertEquals(editorHeld[0], editorHeld[1]);
    }

    @Test
    public void fullScreenButtonShowsTheManagerWithoutTheBottomBar() throws InterruptedException {
        MainActivity activity = addManager();
        // The manager row's full-screen button should navigate to the expanded timer view and hide
        // the bottom bar.
        activity.findViewById(R.id.buttonFullScreen).performClick();
        settle();
        assertEquals(R.id.expandedTimerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        View screen = screen(activity);
        assertEquals("Kitchen", ((TextView) screen.findViewById(R.id.textViewTimerName)).getText().toString());
        View firstItem = ((ViewGroup) screen.findViewById(R.id.recyclerViewTimerItem)).getChildAt(0);
        assertEquals("Tea", ((TextView) firstItem.findViewById(R.id.textViewTimerName)).getText().toString());
        // The page indicator is drawn in the band below the items.
        RecyclerView pages = screen.findViewById(R.id.recyclerViewTimerItem);
        List<Float> lineHeights = new ArrayList<>();
        // The Canvas subclass records the y of every drawLine call made while the list draws, and
        // each must lie below half of the list's height.
        pages.draw(new Canvas(Bitmap.createBitmap(pages.getWidth(), pages.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lineHeights.add(startY);
            }
        });
        // At least one line must be drawn, or the loop below would pass vacuously.
        assertFalse(lineHeights.isEmpty());
        for (float height : lineHeights) {
            assertTrue(height > pages.getHeight() / 2f);
        }
        // Start, pause after 10 s, resume: the run ends after the time that was left.
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) screen.findViewById(R.id.recyclerViewTimerItem)).getChildAt(0).findViewById(R.id.imageViewTogglePlayAndPause).performClick();
            settle();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            settle();
        }
        assertResumedRunEndsAfterTheTimeLeft(screen);
    }

    @Test
    public void managerAndItsItemAreEdited() throws InterruptedException {
        MainActivity activity = addManager();
        // The edit button on the manager row opens the same editor destination that the FAB opens,
        // filled with the manager's data.
        activity.findViewById(R.id.buttonEdit).performClick();
        settle();
        assertEquals(R.id.addTimerManagerFragment, activity.navController.getCurrentDestination().getId());
        View form = screen(activity);
        TextView name = form.findViewById(R.id.textInputEditTextName);
        assertEquals("Kitchen", name.getText().toString());
        // The first edit button inside the editor belongs to the item row, and it opens the sheet
        // filled with that item.
        form.findViewById(R.id.buttonEdit).performClick();
        settle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment")).getView();
        assertEquals("Tea", ((TextInputLayout) sheet.findViewById(R.id.textInputLayoutName)).getEditText().getText().toString());
        type(sheet.findViewById(R.id.textInputLayoutName), "Coffee");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        settle();
        // The name field found before the sheet opened is still the editor's field.
        name.setText("Pantry");
        form.findViewById(R.id.buttonConfirm).performClick();
        settle();
        // Confirming must go back to the Timer tab with both new names shown.
        assertEquals(R.id.timerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("Pantry", text(activity, R.id.textViewTimerGroupName));
        assertEquals("Coffee", text(activity, R.id.textViewTimerName));
    }

    @Test
    public void managersAreReorderedByDragAndDeleted() throws InterruptedException {
        // A 2000 dp tall screen lays out both manager rows, so findViewHolderForAdapterPosition
        // returns a holder for each.
        RuntimeEnvironment.setQualifiers("h2000dp");
        MainActivity activity = addManager();
        addManager(activity, "Garage", "Oil");
        assertEquals("Kitchen Garage", managerNames(activity));
        RecyclerView list = screen(activity).findViewById(R.id.recyclerViewTimer);
        TimerFragment fragment = (TimerFragment) FragmentManager.findFragment(list);
        // Calls onMove directly with the holders at positions 0 and 1, as a drag from the first
        // row to the second would.
        new TimerDragCallback(fragment, 3).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        settle();
        // The moved Kitchen row, now second, shows its sequence running once it is switched on.
        View kitchen = list.findViewHolderForAdapterPosition(1).itemView;
        kitchen.findViewById(R.id.switchPlayAutomaticallyInSequence).performClick();
        settle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        // The time moves off the full "01:30:00" only if the sequence started this row's item.
        assertNotEquals("01:30:00", ((TextView) kitchen.findViewById(R.id.textViewTimerTimeRan)).getText().toString());
        // The new order must survive the tab reload.
        assertEquals("Garage Kitchen", managerNames(activity));
        // The first delete button on the tab belongs to the top row, Garage, leaving Kitchen.
        screen(activity).findViewById(R.id.buttonDelete).performClick();
        settle();
        assertEquals("Kitchen", managerNames(activity));
        // Deleting the last manager brings back the empty-list text.
        screen(activity).findViewById(R.id.buttonDelete).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoRecord).getVisibility());
    }

    @Test
    public void itemsAreReorderedByDragAndDeletedInTheEditor() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        addManager(activity, "Kitchen", "Tea", "Milk");
        assertEquals("Tea Milk", itemNames(activity));
        activity.findViewById(R.id.buttonEdit).performClick();
        settle();
        RecyclerView items = screen(activity).findViewById(R.id.recyclerViewTimerItem);
        // The editor fragment is found from its item list, and the move callback is given that
        // editor's manager model.
        ModifyTimerManagerFragment editor = (ModifyTimerManagerFragment) FragmentManager.findFragment(items);
        TimerManagerModel manager = editor.timerManagerAdapter.timerManagers.get(0);
        // Moves the first item onto the second; Confirm below saves the new order.
        new TimerMoveCallback(manager, 3).onMove(items, items.findViewHolderForAdapterPosition(0), items.findViewHolderForAdapterPosition(1));
        settle();
        activity.findViewById(R.id.buttonConfirm).performClick();
        settle();
        // The order read after confirming must be the swapped one.
        assertEquals("Milk Tea", itemNames(activity));
        activity.findViewById(R.id.buttonEdit).performClick();
        settle();
        // The first delete button in the editor belongs to the first item, Milk, so Tea remains.
        screen(activity).findViewById(R.id.buttonDelete).performClick();
        settle();
        activity.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("Tea", itemNames(activity));
    }

    /** The item names of the first manager row of the Timer tab, in order. */
    private static String itemNames(MainActivity activity) {
        RecyclerView items = screen(activity).findViewById(R.id.recyclerViewTimerItem);
        StringBuilder names = new StringBuilder();
        for (TimerModel item : ((TimerAdapter) items.getAdapter()).timers) {
            // Adapter entries with viewHolderType 2 are left out of the names.
            if (item.viewHolderType != 2) {
                names.append(item.name).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void playInSequenceRunsTheItemsOneAfterAnother() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        addManager(activity, "Kitchen", "Tea", "Milk");
        // The row scrolls to the added item 500 ms after adding, on a real-time Rx timer; that
        // scroll lands first, as it would for a user, and starting the sequence scrolls back
        Thread.sleep(600);
        settle();
        // The switch on the only manager row starts its sequence with the first item, Tea.
        activity.findViewById(R.id.switchPlayAutomaticallyInSequence).performClick();
        settle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(35));
        settle();
        // Tea's 90 s minus 35 s leaves 55 s, shown as "00:55…", whose first four characters are
        // "00:5".
        assertEquals("Tea 00:5", itemInSight(activity));
        // Tea ends within this step; Milk starts when the end is seen, then runs for 15 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        settle();
        // Milk starts 90 s long, and after 15 s it shows 75 s as "01:15…", read as "01:1".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        settle();
        assertEquals("Milk 01:1", itemInSight(activity));
    }

    @Test
    public void timerRunningToItsEndStopsRingsAndVibrates() throws InterruptedException {
        AppComponent component = (AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // Saved before the activity starts, with vibration on and volumes 0.25 and 0.75, which the
        // ring should use.
        component.settingRepository.save(new SettingEntity(false, true, new kotlin.Pair<>(0.25f, 0.75f)));
        MainActivity activity = addManager();
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        // 95 s is 5 s past the item's 90 s end.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(95));
        // The end is seen by the row's real-time tick and rings from a background step: wait for it.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // At most 25 settles, about 10 s of real time, stopping once the sound has started and the
        // vibrator is on.
        for (int i = 0; i < 25 && (player.get() == null || player.get().getState() != ShadowMediaPlayer.State.STARTED
                || !shadowOf(vibrator).isVibrating()); i++) {
            settle();
        }
        assertEquals(R.raw.cuckoo_sound_1, player.get().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        // 10 s later the row must be back at its full time, so the ended timer has stopped and
        // reset.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        assertEquals("01:30:00", text(activity, R.id.textViewTimerTimeRan));
    }

    /** MainActivity from its start, the FAB, the editor's add row: the item sheet's view. */
    private static View openSheet(MainActivity activity) throws InterruptedException {
        // Lets the activity's first load finish before the FAB is clicked.
        settle();
        activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
        settle();
        // A new manager has no items, so the first card container in the editor list is its add
        // row.
        clickRow(screen(activity).findViewById(R.id.recyclerViewTimerItem).findViewById(R.id.cardViewContainer));
        settle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment")).getView();
    }

    @Test
    public void sheetRefusesAMissingOrTooLongName() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sheet = openSheet(activity);
        TextInputLayout name = sheet.findViewById(R.id.textInputLayoutName);
        // A valid time is entered, so only the name can be what is refused.
        type(sheet.findViewById(R.id.textInputLayoutSeconds), "30");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("Name is required", String.valueOf(name.getError()));
        // 36 characters; it must be refused as too long.
        type(name, "123456789012345678901234567890123456");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("Name is too long", String.valueOf(name.getError()));
        // A refused form keeps the sheet open.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment"));
    }

    @Test
    public void sheetDayAndHourButtonsStepTheirFields() throws InterruptedException {
        View sheet = openSheet(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Day: +1 +1 −1 gives 1; hours: +1 +1 +1 −1 gives 2.
        for (int id : new int[] {R.id.imageViewDayInc, R.id.imageViewDayInc, R.id.imageViewDayDec,
                R.id.imageViewHourInc, R.id.imageViewHourInc, R.id.imageViewHourInc, R.id.imageViewHourDec}) {
            sheet.findViewById(id).performClick();
            settle();
        }
        assertEquals("1", ((TextInputLayout) sheet.findViewById(R.id.textInputLayoutDay)).getEditText().getText().toString());
        assertEquals("2", ((TextInputLayout) sheet.findViewById(R.id.textInputLayoutHours)).getEditText().getText().toString());
    }

    /** The first manager's item row in sight (the row scrolls to the running one): name, mm:s of mm:ss. */
    private static String itemInSight(MainActivity activity) {
        // Child 0 is the first row on screen, which, after the list scrolls to the running item,
        // is that item; the first four characters of its time are kept.
        View item = ((ViewGroup) screen(activity).findViewById(R.id.recyclerViewTimerItem)).getChildAt(0);
        return ((TextView) item.findViewById(R.id.textViewTimerName)).getText() + " "
                + ((TextView) item.findViewById(R.id.textViewTimerTimeRan)).getText().subSequence(0, 4);
    }
}

package com.welrara.oras.timer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The Timer tab driven from MainActivity: managers and their timer items. */
@RunWith(RobolectricTestRunner.class)
public class TimerScreenTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** Lets the Room work on the io threads finish and its results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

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

    /** FAB, one item added in the sheet (name, colour, 1 min 30 s), the manager's name, OK. */
    private static MainActivity addManager() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoRecord).getVisibility());
        activity.findViewById(R.id.floatingActionButtonAddPomoManager).performClick();
        settle();
        assertEquals(R.id.addTimerManagerFragment, activity.navController.getCurrentDestination().getId());
        View addRow = activity.findViewById(R.id.recyclerViewTimer).findViewById(R.id.cardViewContainer);
        while (!(addRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            addRow = (View) addRow.getParent();
        }
        addRow.performClick();
        settle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment");
        View form = sheet.getView();
        type(form.findViewById(R.id.textInputLayoutName), "Tea");
        ((ViewGroup) form.findViewById(R.id.recyclerViewColor)).getChildAt(0).performClick();
        type(form.findViewById(R.id.textInputLayoutSeconds), "30");
        form.findViewById(R.id.imageViewMinuteInc).performClick();
        settle();
        form.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment"));
        ((TextView) activity.findViewById(R.id.textInputEditTextName)).setText("Kitchen");
        activity.findViewById(R.id.buttonConfirm).performClick();
        settle();
        return activity;
    }

    @Test
    public void addedManagerIsListedWithItsItem() throws InterruptedException {
        MainActivity activity = addManager();
        assertEquals(R.id.timerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoRecord).getVisibility());
        assertEquals("Kitchen", text(activity, R.id.textViewTimerGroupName));
        assertEquals("Tea", text(activity, R.id.textViewTimerName));
        assertEquals("Total Time :1m30s", text(activity, R.id.textViewTotalTimeToTan));
    }

    @Test
    public void itemStartsPausesResumesAndResets() throws InterruptedException {
        MainActivity activity = addManager();
        String full = text(activity, R.id.textViewTimerTimeRan);
        assertEquals("01:30:00", full);
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        String running = text(activity, R.id.textViewTimerTimeRan);
        assertNotEquals(full, running);
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        String paused = text(activity, R.id.textViewTimerTimeRan);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        settle();
        assertEquals(paused, text(activity, R.id.textViewTimerTimeRan));
        activity.findViewById(R.id.imageViewTogglePlayAndPause).performClick();
        settle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        settle();
        String resumed = text(activity, R.id.textViewTimerTimeRan);
        assertNotEquals(paused, resumed);
        AtomicBoolean rang = new AtomicBoolean();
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
    public void fullScreenButtonShowsTheManagerWithoutTheBottomBar() throws InterruptedException {
        MainActivity activity = addManager();
        activity.findViewById(R.id.buttonFullScreen).performClick();
        settle();
        assertEquals(R.id.expandedTimerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        View screen = screen(activity);
        assertEquals("Kitchen", ((TextView) screen.findViewById(R.id.textViewTimerName)).getText().toString());
        View firstItem = ((ViewGroup) screen.findViewById(R.id.recyclerViewTimerItem)).getChildAt(0);
        assertEquals("Tea", ((TextView) firstItem.findViewById(R.id.textViewTimerName)).getText().toString());
    }

    @Test
    public void managerAndItsItemAreEdited() throws InterruptedException {
        MainActivity activity = addManager();
        activity.findViewById(R.id.buttonEdit).performClick();
        settle();
        assertEquals(R.id.addTimerManagerFragment, activity.navController.getCurrentDestination().getId());
        View form = screen(activity);
        TextView name = form.findViewById(R.id.textInputEditTextName);
        assertEquals("Kitchen", name.getText().toString());
        form.findViewById(R.id.buttonEdit).performClick();
        settle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTimerFragment")).getView();
        assertEquals("Tea", ((TextInputLayout) sheet.findViewById(R.id.textInputLayoutName)).getEditText().getText().toString());
        type(sheet.findViewById(R.id.textInputLayoutName), "Coffee");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        settle();
        name.setText("Pantry");
        form.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals(R.id.timerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("Pantry", text(activity, R.id.textViewTimerGroupName));
        assertEquals("Coffee", text(activity, R.id.textViewTimerName));
    }
}

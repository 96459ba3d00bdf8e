/*
 * Boots MainActivity under Robolectric and checks the bottom bar against the NavController. The
 * app object must be OrasApplication, the first destination is the timer tab, and labels are shown
 * on every item. Selecting each tab must move navigation there, check its item and keep the bar
 * visible. Going to the expanded pomodoro screen hides the bar, and popping back shows it again.
 */
package com.welrara.oras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.navigation.NavigationBarView;
import com.welrara.oras.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void bottomBarSwitchesTabsAndHidesOnExpandedScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create, start and resume. Idling the main looper lets posted navigation
        // work finish before the destination is read.
        ShadowLooper.idleMainLooper();
        assertTrue(RuntimeEnvironment.getApplication() instanceof OrasApplication);
        assertEquals(R.id.timerFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, activity.binding.bottomNavigation.getLabelVisibilityMode());
        // The timer tab is not first here, so the first selection is a real change. The list ends
        // on the Pomodoro tab, which is the destination the expanded-screen action below is
        // navigated from.
        int[] tabs = {R.id.stopwatchFragment, R.id.settingFragment, R.id.timerFragment, R.id.mainPomodoroFragment};
        for (int tab : tabs) {
            activity.binding.bottomNavigation.setSelectedItemId(tab);
            ShadowLooper.idleMainLooper();
            assertEquals(tab, activity.navController.getCurrentDestination().getId());
            assertTrue(activity.binding.bottomNavigation.getMenu().findItem(tab).isChecked());
            assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        }
        activity.navController.navigate(R.id.action_mainPomodoroFragment_to_expandedPomodoroFragment);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        // Popping returns to the Pomodoro destination, where the bar must be visible again.
        activity.navController.popBackStack();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
    }
}

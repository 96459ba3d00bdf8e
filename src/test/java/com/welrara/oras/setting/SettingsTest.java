/*
 * Drives the Settings tab from MainActivity's bottom bar and checks its three controls. Each
 * change must be stored in the app component's SettingRepository right away. Night mode must also
 * apply to the activity at once, and every value must show again after leaving the tab and after
 * the activity is recreated. The setting screen is reached through its fragment's binding rather
 * than by view ids.
 */
package com.welrara.oras.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.welrara.oras.OrasApplication;
import com.welrara.oras.R;
import com.welrara.oras.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponent;
import setting.SettingRepository;
import timer.binding.SliderBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens Settings from the bottom bar and returns the screen's views. */
    private static SliderBinding openSettings(MainActivity activity) {
        activity.binding.bottomNavigation.setSelectedItemId(R.id.settingFragment);
        ShadowLooper.idleMainLooper();
        // The nav host's primary navigation fragment is the destination now shown, here the
        // setting screen.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Called again after each recreate, since the old activity's views are gone.
        return (SliderBinding) ((SettingFragment) shown).getBinding();
    }

    private static SettingRepository savedSettings() {
        return ((AppComponent) ((OrasApplication) RuntimeEnvironment.getApplication()).generatedComponent()).settingRepository;
    }

    @Test
    public void nightModeSwitchAppliesToTheActivityAtOnce() {
        // A change of night mode recreates the activity, as on a device: the new one is the controller's.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Turning the switch on sets the local night mode, which recreates the activity.
        openSettings(controller.get()).switchNightMode.setChecked(true);
        ShadowLooper.idleMainLooper();
        // controller.get() returns the recreated activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().getDelegate().getLocalNightMode());
        openSettings(controller.get()).switchNightMode.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, controller.get().getDelegate().getLocalNightMode());
        assertFalse(savedSettings().load().nightMode);
    }

    @Test
    public void vibrationSwitchIsSaved() {
        SliderBinding screen = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        screen.switchVibrate.setChecked(true);
        // Read with no looper idle in between, so the save has finished by the time setChecked
        // returns.
        assertTrue(savedSettings().load().vibrationEnabled);
        screen.switchVibrate.setChecked(false);
        assertFalse(savedSettings().load().vibrationEnabled);
    }

    @Test
    public void volumeBarSavesTheVolumeOfBothChannels() {
        SliderBinding screen = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        screen.seekBar.setProgress(4);
        // Progress 4 is stored as 0.4f on each of the pair's two channels.
        assertEquals(0.4f, savedSettings().load().volume.getFirst(), 0.001f);
        assertEquals(0.4f, savedSettings().load().volume.getSecond(), 0.001f);
    }

    @Test
    public void savedValuesShowAfterComingBackAndAfterRestart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SliderBinding screen = openSettings(controller.get());
        screen.switchVibrate.setChecked(true);
        screen.seekBar.setProgress(3);
        screen.switchNightMode.setChecked(true);
        ShadowLooper.idleMainLooper();
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.stopwatchFragment);
        ShadowLooper.idleMainLooper();
        // The first pass checks the values after returning from the stopwatch tab, the second
        // after one recreate; the second recreate is checked for night mode below.
        for (int pass = 0; pass < 2; pass++) {
            screen = openSettings(controller.get());
            assertTrue(screen.switchNightMode.isChecked());
            assertTrue(screen.switchVibrate.isChecked());
            assertEquals(3, screen.seekBar.getProgress());
            controller.recreate();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().getDelegate().getLocalNightMode());
    }
}

/*
 * Sets up the launcher screen: inflates the binding, ties the bottom bar and the navigation
 * controller together in both directions, applies stored settings through an observer, and routes
 * intents from notifications to the matching tab. Notification intents are handled both when the
 * activity is created and when it is already running and receives a new one.
 */
package com.welrara.oras.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welrara.oras.R;
import com.welrara.oras.setting.SettingViewModel;

import java.lang.ref.WeakReference;

import app.dispatch.PomodoroMapper;
import databinding.MainBinding;
import ui.main.InjectableActivity;
import ui.main.MainActivityNavListener;
import ui.navigation.NavControllerSelectionListener;
import ui.navigation.NavDestinationMenuSyncListener;

/** The launcher activity: the four screens behind a bottom bar. */
public final class MainActivity extends InjectableActivity {
    public MainBinding binding;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before openNotificationScreen runs, since that method selects
        // items on its bottom bar.
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        navController = navHostFragment.getNavController();
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new NavControllerSelectionListener(navController));
        // The bar is passed through a WeakReference, so this destination listener does not hold it
        // strongly.
        navController.addOnDestinationChangedListener(new NavDestinationMenuSyncListener(new WeakReference<>(binding.bottomNavigation), navController));
        navController.addOnDestinationChangedListener(new MainActivityNavListener(this));
        // The saved night mode applies at once and whenever the settings change.
        SettingViewModel settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        settingViewModel.loadSetting();
        settingViewModel.settingLiveData.observe(this, new PomodoroMapper(this, 1));
        openNotificationScreen(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An already running activity gets the notification intent here rather than in onCreate,
        // so it is routed the same way.
        openNotificationScreen(intent);
    }

    /** A tapped notification opens the screen of what it shows. */
    private void openNotificationScreen(Intent intent) {
        // A null intent gives a null action, which equals none of the constants because equals is
        // called on the literal.
        String action = intent == null ? null : intent.getAction();
        if ("samplecorp.oras.domain.stopwatch.interactor.StopWatchNotificationInteractor.ACTION".equals(action)) {
            binding.bottomNavigation.setSelectedItemId(R.id.stopwatchFragment);
        } else if ("welrara.oras.domain.pomodoro.interactor.PomodoroNotificationInteractor.ACTION".equals(action)) {
            binding.bottomNavigation.setSelectedItemId(R.id.mainPomodoroFragment);
            // The tab is selected first; with a manager id extra, the expanded screen is then
            // pushed on top of it, receiving all the intent's extras as its arguments.
            if (intent.hasExtra("POMODORO_MANAGER_ID")) {
                navController.navigate(R.id.action_mainPomodoroFragment_to_expandedPomodoroFragment, intent.getExtras());
            }
        } else if ("exampledev.oras.domain.timer.interactor.TimerNotificationInteractor.ACTION".equals(action)) {
            binding.bottomNavigation.setSelectedItemId(R.id.timerFragment);
        }
    }
}

/*
 * Handles the stop dialog's buttons on the expanded pomodoro screen. Only kind 3 does work: it
 * subscribes a stop for every item of the manager the view model holds, then navigates up. Any
 * other kind only closes the dialog.
 */
package pairing;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroFragment;

import model.PomodoroItem;
import model.PomodoroManager;

/**
 * Buttons of the stop dialog: 2 "no" closes it; 3 "yes" stops every item of the manager and
 * goes back.
 */
public final class PomodoroAlertClickListener implements DialogInterface.OnClickListener {
    public final ExpandedPomodoroFragment fragment;
    public final int kind;

    public PomodoroAlertClickListener(ExpandedPomodoroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            PomodoroManager manager = fragment.getViewModel().pomodoroItemsLiveData.getValue();
            // If no manager is loaded yet, nothing is stopped, but the screen still navigates up.
            if (manager != null) {
                for (PomodoroItem item : manager.pomodoros) {
                    // Each stop is subscribed at once and not awaited; its disposable is handed to
                    // the view model so the subscription is kept there.
                    fragment.getViewModel().addDisposable(fragment.buildStopPomodoro(item).subscribe());
                }
            }
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        dialog.dismiss();
    }
}

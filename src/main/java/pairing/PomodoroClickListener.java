package pairing;

import android.view.View;

import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroFragment;

/**
 * Clicks of the expanded screen: 0 the chip's close icon, 1 the close button; both ask whether
 * to stop the pomodoro.
 */
public final class PomodoroClickListener implements View.OnClickListener {
    public final ExpandedPomodoroFragment fragment;
    public final int kind;

    public PomodoroClickListener(ExpandedPomodoroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not read, so both clicks open the same dialog.
        fragment.showCancelDialog();
    }
}

/*
 * Injection contract that the fragment component is cast to when injecting TimerFragment.
 */
package ui.timer;

import com.welrara.oras.timer.view.timer.TimerFragment;

public interface TimerFragmentInjector {
    void inject(TimerFragment fragment);
}

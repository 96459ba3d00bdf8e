package stopwatch;

import com.welrara.oras.stopwatch.view.StopwatchFragment;

/** Implemented by the fragment component; it fills the stopwatch fragment's injected fields. */
public interface StopwatchFragment_GeneratedInjector {
    /**
     * Takes the concrete StopwatchFragment, so only that class is injected here.
     */
    void injectStopwatchFragment(StopwatchFragment stopwatchFragment);
}

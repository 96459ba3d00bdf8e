/*
 * Injection contract that the activity component is cast to when injecting MainActivity.
 */
package ui.main;

import com.welrara.oras.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}

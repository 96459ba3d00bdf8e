/*
 * Injects the activity the first time a context becomes available, setting the shared injected
 * flag first so later callbacks skip it; the casts to MainActivityInjector and MainActivity mean
 * it only works for that activity.
 */
package ui.main;

import android.content.Context;

import com.welrara.oras.main.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectionCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionCallback(final InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(final Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;

            MainActivityInjector injector = ((MainActivityInjector) this.activity.generatedComponent());
            injector.inject((MainActivity) this.activity);
        }
    }
}

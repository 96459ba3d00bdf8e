package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import reactive.Scheduler;
import reactive.util.Errors;

import java.util.Objects;

public final class AndroidSchedulers {

    public static final Scheduler mainScheduler;

    static {
        // Built once on class load. Any failure, including a null holder value, is rethrown
        // through Errors.propagate and fails class initialization.
        try {
            Scheduler scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainScheduler = scheduler;
        } catch (Throwable error) {
            throw Errors.propagate(error);
        }
    }

    public static Scheduler getMainScheduler() {
        Scheduler scheduler = mainScheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    public static final class MainSchedulerHolder {
        /**
         * Posts to the main looper's Handler, so scheduled work runs on the UI thread.
         */
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}

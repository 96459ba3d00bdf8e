/*
 * Provides a single process-wide RxJava Scheduler that runs work on the Android main thread,
 * through a HandlerScheduler on the main Looper.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class AndroidSchedulers {

    public static final Scheduler mainScheduler;

    static {
        // Built once on class load. Any failure, including a null holder value, is rethrown
        // through Exceptions.propagate and fails class initialization.
        try {
            Scheduler scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainScheduler = scheduler;
        } catch (Throwable error) {
            throw Exceptions.propagate(error);
        }
    }

    /**
     * Returns the instance built once in the static block, so every call gets the same scheduler.
     */
    public static Scheduler getMainScheduler() {
        Scheduler scheduler = mainScheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    public static final class MainSchedulerHolder {
        /**
         * Created when the static block first reads this field. async is false, so its messages
         * stay subject to synchronization barriers.
         */
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}

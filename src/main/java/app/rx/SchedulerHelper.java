/*
 * Holds two RxJava helpers. One resolves a scheduler from a Callable and turns any failure into an
 * unchecked throw. The other prints an error that cannot be delivered and passes it to the current
 * thread's uncaught-exception handler.
 */
package app.rx;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class SchedulerHelper {
    public static Scheduler callScheduler(Callable<Scheduler> schedulerCallable) {
        try {
            // A null result becomes a NullPointerException, which the catch below rethrows.
            Scheduler scheduler = Objects.requireNonNull(schedulerCallable.call(), "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable e) {
            // Errors and runtime exceptions are rethrown as they are; checked exceptions are
            // wrapped in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
    public static void reportError(Throwable error) {
        // A null error is replaced so the handler always receives a non-null throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // errors that are not likely bugs get wrapped as undeliverable
            if (!(error instanceof OnErrorNotImplementedException)
                    && !(error instanceof IllegalStateException)
                    && !(error instanceof NullPointerException)
                    && !(error instanceof IllegalArgumentException)
                    && !(error instanceof CompositeException)
            ) {
                error = new UndeliverableException(error);
            }
        }
        // The trace is printed before the handler runs, so it is written even if the handler ends
        // the thread or process.
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(currentThread, error);
    }
}

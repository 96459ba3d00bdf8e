/*
 * RxJava Scheduler that runs tasks on the thread that owns a given Android Handler. scheduleDirect
 * and each worker's schedule wrap the task in a ScheduledRunnable and make it the callback of a
 * Message. They optionally mark the message asynchronous, then post it after the delay converted
 * to milliseconds. A worker tags its messages with itself, so disposing the worker drops all of
 * its pending tasks, while disposing one ScheduledRunnable removes only that task. Exceptions
 * thrown by a task go to SchedulerHelper.reportError instead of escaping into the Handler's loop.
 */
package scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.rx.SchedulerHelper;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        Objects.requireNonNull(runnable, "run == null");
        Objects.requireNonNull(timeUnit, "unit == null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduledRunnable);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so 1500 microseconds becomes 1 ms; Handler treats a negative delay
        // as 0.
        handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }

    public static final class HandlerWorker extends Scheduler.Worker {

        public final Handler handler;
        public volatile boolean disposed;

        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            EmptyDisposable empty = EmptyDisposable.INSTANCE;
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A disposed worker accepts nothing and returns the shared empty disposable.
            if (disposed) {
                return empty;
            }
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduledRunnable);
            // Tag the message with this worker so dispose() can remove all of its messages at once.
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again after posting. If dispose ran between the first check and the send,
            // its removal may have missed this message, so the task is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduledRunnable);
                return empty;
            }
            return scheduledRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule call sees it at its second
            // check.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;

        public volatile boolean disposed;

        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes only messages still queued with this runnable as their callback; a run
            // already in progress is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable error) {
                SchedulerHelper.reportError(error);
            }
        }
    }
}

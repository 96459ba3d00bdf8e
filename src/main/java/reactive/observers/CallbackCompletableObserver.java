/*
 * Completable observer that runs an Action on completion and hands errors to a consumer, keeping
 * the upstream Disposable as its own AtomicReference value. The one-argument constructor makes the
 * observer its own error consumer, and its accept wraps the error in
 * OnErrorNotImplementedException for the global handler. Non-fatal exceptions thrown by either
 * callback go to RxJavaPlugins.onError. After either terminal event the reference is set to
 * DISPOSED, so isDisposed reports true.
 */
package reactive.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Action;
import app.function.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.Exceptions;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Consumer<Throwable> {

    public final Consumer<? super Throwable> errorConsumer;
    public final Action onCompleteAction;

    public CallbackCompletableObserver(Action action) {
        this.errorConsumer = this;
        this.onCompleteAction = action;
    }

    public CallbackCompletableObserver(Consumer<? super Throwable> throwableConsumer, Action action) {
        this.errorConsumer = throwableConsumer;
        this.onCompleteAction = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first Disposable is stored; setOnce refuses a later one.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        try {
            this.errorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        // Marked DISPOSED after the callback has run, without disposing the upstream, which has
        // already signalled its end.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            this.onCompleteAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void accept(Throwable throwable) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
    }
}

/*
 * SingleObserver that forwards a success value or an error to the two given consumers, keeping the
 * upstream Disposable as its own AtomicReference value. Either terminal event marks the reference
 * DISPOSED before invoking the consumer, so isDisposed is already true while the consumer runs.
 */
package reactive.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import app.function.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;

    public ConsumerObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the consumer's own failure are reported together in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onNextConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A failing success consumer is reported alone, since there is no earlier error to
            // combine it with.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}

package reactive.observers;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import exceptions.CompositeException;
import app.function.Consumer;
import internaldisposables.DisposableHelper;
import plugins.RxJavaPlugins;
import reactivex.SingleObserver;
import util.ErrorUtils;

/**
 * Single observer that calls one of two consumers and holds the upstream so it can be disposed.
 */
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
        // Marked disposed before the consumer runs, unlike the completable callback observer.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            ErrorUtils.throwIfFatal(ex);
            // The original error and the consumer's own failure are reported together.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onNextConsumer.accept(t);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}

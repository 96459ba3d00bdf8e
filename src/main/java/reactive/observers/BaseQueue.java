/*
 * Abstract fuseable queue disposable whose inherited AtomicInteger value holds subclass state;
 * both offer overloads are final and always throw UnsupportedOperationException.
 */
package reactive.observers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BaseQueue<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

/*
 * Abstract stateless QueueDisposable base whose single-item offer is final and always throws
 * UnsupportedOperationException.
 */
package reactive.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class NoOfferQueue<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

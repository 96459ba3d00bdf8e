/*
 * Sits between an upstream source and a downstream Observer, passing terminal events down and
 * serving as the downstream's fusion queue. onSubscribe keeps the upstream, and its queue when the
 * upstream is a QueueDisposable, before handing itself downstream. isEmpty, clear and
 * requestUpstreamFusion then all read that queue. onNext, poll, requestFusion and isDisposed are
 * left to subclasses.
 */
package reactive.observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    public final Observer<? super R> downstream;

    public Disposable upstream;
    public QueueDisposable<T> queue;

    /**
     * Set by the first terminal event; after that, a second onComplete is dropped and a second
     * onError goes to the global handler.
     */
    public boolean done;
    /**
     * Fusion mode granted by the upstream queue, written only when non-zero; it stays 0 if fusion
     * was refused or never requested.
     */
    public int sourceMode;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The upstream, and its queue when it has one, is only taken when validate accepts d.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof QueueDisposable) {
                queue = (QueueDisposable<T>) d;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }

        done = true;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;
        downstream.onComplete();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        // Only usable when the upstream was a QueueDisposable; otherwise queue is still null.
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    public final int requestUpstreamFusion(int mode) {
        QueueDisposable<T> upstreamQueue = queue;
        // requests carrying the boundary flag (4) are not passed upstream
        if (upstreamQueue != null && (mode & BOUNDARY) == 0) {
            // Example: asking for ASYNC (2) from a queue that grants it stores 2 in sourceMode and
            // returns 2; a refusal returns 0 and leaves sourceMode as it was.
            int grantedMode = upstreamQueue.requestFusion(mode);
            if (grantedMode != 0) {
                this.sourceMode = grantedMode;
            }

            return grantedMode;
        }

        return 0;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }
}

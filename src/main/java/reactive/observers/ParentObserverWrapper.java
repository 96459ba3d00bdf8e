/*
 * SingleObserver that forwards success and error unchanged to the downstream, but stores its
 * Disposable in a parent reference supplied by the caller.
 */
package reactive.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.SingleObserver;

public final class ParentObserverWrapper<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> parent;
    public final SingleObserver<? super T> downstream;

    public ParentObserverWrapper(AtomicReference<Disposable> parent, SingleObserver<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in d without disposing what the parent held before; downstream.onSubscribe
        // is never called here.
        DisposableHelper.replace(parent, d);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}

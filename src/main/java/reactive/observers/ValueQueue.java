/*
 * Single-value fusion queue for an Observer, with its state kept in the inherited AtomicInteger
 * using the codes noted on value. requestFusion moves it to the fused-empty state. poll hands the
 * value out once. clear and dispose drop the value.
 */
package reactive.observers;

import io.reactivex.Observer;

public class ValueQueue<T> extends BaseQueue<T> {

    public final Observer<? super T> downstream;

    // fusion states: 8 fused and empty, 16 holding a value, 32 value taken or cleared; 4 disposed
    public T value;

    public ValueQueue(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final int requestFusion(int mode) {
        // only asynchronous fusion (2) is supported
        if ((mode & ASYNC) != 0) {
            this.lazySet(8);
            return ASYNC;
        }

        return 0;
    }

    @Override
    public final T poll() {
        // Example: in state 16 poll returns the value, nulls it and moves to 32, so a second poll
        // returns null.
        if (get() == 16) {
            T v = value;

            this.value = null;
            lazySet(32);

            return v;
        }

        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Every state other than 16 counts as empty, including 4 after dispose.
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public void dispose() {
        set(4);
        value = null;
    }

    @Override
    public boolean isDisposed() {
        return get() == 4;
    }
}

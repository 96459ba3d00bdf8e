// Stand-in for androidx.room.RxRoom of room-rxjava2 2.3.0, which is not served: only createSingle,
// the one member the generated DAOs call. room-rxjava2's EmptyResultSetException is the project's
// app.dispatch.EmptyResultException, which the DAOs throw on an empty result.
package androidx.room;

import app.dispatch.EmptyResultException;
import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query on each subscription and emits its result; an empty result is an error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultException e) {
                emitter.tryOnError(e);
            }
        });
    }
}

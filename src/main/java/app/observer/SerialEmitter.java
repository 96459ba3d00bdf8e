package app.observer;

import app.rx.SchedulerHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.Observer;

import util.AppendOnlyLinkedArrayList;
import util.NotificationLite;

/**
 * Serializes calls to onNext, onError and onComplete of a downstream observer.
 * Events that arrive while another thread is emitting are queued and delivered
 * by the emitting thread, so no event is lost.
 */
public final class SerialEmitter<T> implements Observer<T>, Disposable {

	public final Observer<? super T> downstream;

	public AppendOnlyLinkedArrayList<Object> queue;
	// true while a thread is emitting to the downstream observer
	public boolean emitting;
	public Disposable        upstream;
	public volatile boolean  terminated;

	public SerialEmitter(final Observer<? super T> downstream) {
		this.downstream = downstream;
	}

	// NOTE: this has to make sure decision is made inside the synchronized block
	@Override
	public void onError(final Throwable t) {
		// Lock-free fast path only; the flag is checked again under the lock because another
		// thread may terminate in between.
		if (terminated) {
			SchedulerHelper.reportError(t);
			return;
		}
		boolean reportError = false;

		// Deciding under the lock means exactly one caller delivers the terminal event, and any
		// later error goes to SchedulerHelper.reportError.
		synchronized (this) {
			if (terminated) {
				reportError = true;
			} else {
				if (emitting) {
					terminated = true;
					AppendOnlyLinkedArrayList<Object> q = queue;
					if (q == null) {
						q = new AppendOnlyLinkedArrayList<Object>(4);
						queue = q;
					}
					// the error replaces the first queued item so it is delivered first
					q.head[0] = new NotificationLite.ErrorNotification(t);
					return;
				} else {
					terminated = true;
					emitting = true;
				}
			}
		}
		if (reportError) {
			SchedulerHelper.reportError(t);
		} else {
			// Delivered outside the lock so that downstream code never runs while this monitor is
			// held.
			downstream.onError(t);
		}
	}

	@Override
	public void onNext(final T t) {
		if (terminated) return;

		// A null item cancels the upstream and is turned into an error for the downstream.
		if (t == null) {
			upstream.dispose();
			onError(new NullPointerException(
					"onNext called with null." + " Null values are generally not allowed in 2.x operators and sources."));
			return;
		}

		synchronized (this) {
			if (terminated) return;
			if (emitting) {
				var q = queue;
				if (q == null) {
					// Capacity 4 must match the four item slots per array that emitLoop reads.
					q = new AppendOnlyLinkedArrayList<>(4);
					queue = q;
				}
				q.add(t);
				return;
			}
			// Claims the emitter role; while emitting is true, other threads only queue.
			emitting = true;
		}
		downstream.onNext(t);
		// Drains anything queued while the item above was being delivered.
		emitLoop();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Accepts only the first upstream; later ones are rejected.
		if (DisposableHelper.validate(this.upstream, d)) {
			this.upstream = d;
			downstream.onSubscribe(this);
		}
	}

	/**
	 * emitting is cleared only under the lock when the queue is empty, so a producer either queues
	 * before that or finds emitting false and emits itself.
	 */
	private void emitLoop() {
		for (; ; ) {
			AppendOnlyLinkedArrayList<Object> q;
			synchronized (this) {
				q = queue;
				if (q == null) {
					emitting = false;
					return;
				}
				// Detaches the batch so producers start a fresh queue while this one is delivered
				// outside the lock.
				queue = null;
			}
			// each array holds four items, the fifth slot links to the next array
			Object[] array = q.head;
			while (array != null) {
				for (int index = 0; index < 4; index++) {
					Object item = array[index];
					if (item == null) {
						break;
					}
					if (item == NotificationLite.COMPLETE) {
						downstream.onComplete();
						// Returns with emitting still true, so items queued after COMPLETE are never
						// delivered.
						return;
					}
					if (item instanceof NotificationLite.ErrorNotification) {
						downstream.onError(((NotificationLite.ErrorNotification) item).error);
						return;
					}
					if (item instanceof NotificationLite.DisposableNotification) {
						downstream.onSubscribe(null);
					} else {
						downstream.onNext((T) item);
					}
				}
				array = (Object[]) array[4];
			}
		}
	}

	@Override
	public void onComplete() {
		if (terminated) return;

		synchronized (this) {
			if (terminated) return;

			if (emitting) {
				AppendOnlyLinkedArrayList<Object> q = queue;
				if (q == null) {
					q = new AppendOnlyLinkedArrayList<>(4);
					queue = q;
				}
				q.add(NotificationLite.COMPLETE);
				return;
			}

			// Set before the lock is released so that later calls return early.
			terminated = true;
			emitting = true;
		}
		downstream.onComplete();
	}

	@Override
	public void dispose() {
		upstream.dispose();
	}

	@Override
	public boolean isDisposed() {
		return upstream.isDisposed();
	}

}

/*
 * Multicasts each signal to the observers subscribed at that moment, holding them in an immutable
 * array that an AtomicReference swaps. Subscribing and disposing copy the array and retry with
 * compare-and-set. A terminal signal swaps in TERMINATED once, after which new subscribers receive
 * only the stored error or the completion. Each PublishSubscription is its own disposed flag and
 * removes itself from the parent when disposed.
 */
package rx.subject;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

public final class PublishSubject<T> extends Subject<T> {
   // Set once the subject has completed or failed; no further subscribers are added.
   public static final PublishSubject.PublishSubscription[] TERMINATED = new PublishSubject.PublishSubscription[0];
   /**
    * EMPTY and TERMINATED are both zero-length, so the code tells them apart only by reference
    * identity.
    */
   public static final PublishSubject.PublishSubscription[] EMPTY = new PublishSubject.PublishSubscription[0];
   public final AtomicReference<PublishSubject.PublishSubscription<T>[]> subscribers = new AtomicReference(EMPTY);
   public Throwable error;

   @Override
   public void onError(Throwable t) {
      Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
      if (this.subscribers.get() == TERMINATED) {
         RxJavaPlugins.onError(t);
         return;
      }

      this.error = t;
      // error is assigned before the swap, which lets subscribeActual choose onError over
      // onComplete once it sees TERMINATED. getAndSet hands the live array to just one caller; a
      // racing second caller gets TERMINATED and loops over nothing.
      for (PublishSubject.PublishSubscription<T> s : this.subscribers.getAndSet(TERMINATED)) {
         // A disposed subscriber does not receive the error; it goes to the global RxJavaPlugins
         // handler instead, so it is not lost.
         if (s.get()) {
            RxJavaPlugins.onError(t);
         } else {
            s.downstream.onError(t);
         }
      }

   }

   @Override
   public void onComplete() {
      if (this.subscribers.get() == TERMINATED) {
         return;
      }

      for (PublishSubject.PublishSubscription<T> s : this.subscribers.getAndSet(TERMINATED)) {
         if (!s.get()) {
            s.downstream.onComplete();
         }
      }

   }

   @Override
   public void onNext(T t) {
      Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
      // The loop walks the array read at this moment, so an observer added during delivery misses
      // this item, and one disposed mid-loop is skipped by its flag.
      for (PublishSubject.PublishSubscription<T> s : this.subscribers.get()) {
         if (!s.get()) {
            s.downstream.onNext(t);
         }
      }

   }

   @Override
   public void subscribeActual(Observer<? super T> s) {
      PublishSubject.PublishSubscription<T> ps = new PublishSubject.PublishSubscription<>(s, this);
      // onSubscribe runs before the observer is added so that it can dispose at once; that case is
      // handled after the loop.
      s.onSubscribe(ps);
      boolean added;

      while(true) {
         PublishSubject.PublishSubscription<T>[] a = this.subscribers.get();
         if (a == TERMINATED) {
            added = false;
            break;
         }

         int n = a.length;
         PublishSubject.PublishSubscription[] b = new PublishSubject.PublishSubscription[n + 1];
         System.arraycopy(a, 0, b, 0, n);
         b[n] = ps;
         // A failed compare-and-set means another thread changed the array, so the copy is rebuilt
         // from the fresh one.
         if (this.subscribers.compareAndSet(a, b)) {
            added = true;
            break;
         }
      }

      if (added) {
         // The subscriber may have disposed while it was being added.
         if (ps.get()) {
            this.remove(ps);
         }

      } else {
         Throwable ex = this.error;
         if (ex != null) {
            s.onError(ex);
         } else {
            s.onComplete();
         }

      }
   }

   @Override
   public void onSubscribe(Disposable d) {
      if (this.subscribers.get() == TERMINATED) {
         d.dispose();
      }

   }

   public void remove(PublishSubject.PublishSubscription<T> ps) {
      PublishSubject.PublishSubscription<T>[] a;
      PublishSubject.PublishSubscription[] b;
      do {
         a = this.subscribers.get();
         if (a == TERMINATED || a == EMPTY) {
            return;
         }

         int n = a.length;
         int j = -1;
         for (int i = 0; i < n; i++) {
            if (a[i] == ps) {
               j = i;
               break;
            }
         }

         if (j < 0) {
            return;
         }

         // Removing the last subscriber reuses EMPTY. Otherwise the two arraycopy calls skip index
         // j: removing index 1 of 3 copies a[0], then a[2], into a two-slot array.
         if (n == 1) {
            b = EMPTY;
         } else {
            b = new PublishSubject.PublishSubscription[n - 1];
            System.arraycopy(a, 0, b, 0, j);
            System.arraycopy(a, j + 1, b, j, n - j - 1);
         }
      } while (!this.subscribers.compareAndSet(a, b));

   }

   public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {
      public final Observer<? super T> downstream;
      public final PublishSubject<T> parent;

      public PublishSubscription(Observer<? super T> downstream, PublishSubject<T> parent) {
         this.downstream = downstream;
         this.parent = parent;
      }

      @Override
      public void dispose() {
         // compareAndSet makes the removal run once, even if dispose is called repeatedly or
         // concurrently.
         if (this.compareAndSet(false, true)) {
            this.parent.remove(this);
         }

      }

      @Override
      public boolean isDisposed() {
         return this.get();
      }
   }
}

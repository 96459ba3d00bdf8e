/*
 * Broadcast receiver base that asks the Hilt-generated component to inject its fields on the first
 * broadcast. It casts itself to ShutdownReceiver, so only that type can extend it without a
 * ClassCastException.
 */
package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrara.oras.commons.core.ShutdownReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class InjectedReceiver extends BroadcastReceiver {
   /**
    * Volatile so that the first check, made outside the lock, sees a write that another thread
    * made under the lock.
    */
   public volatile boolean injected = false;
   public final Object lock = new Object();

   @Override
   public void onReceive(Context context, Intent intent) {
      // Inject only once, even when broadcasts arrive concurrently.
      if (!this.injected) {
         synchronized (this.lock) {
            if (!this.injected) {
               ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((ShutdownReceiver) this);
               this.injected = true;
            }
         }
      }

   }
}

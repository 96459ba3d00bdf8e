/*
 * Type the generated component is cast to, so InjectedReceiver can inject a ShutdownReceiver.
 */
package alarm;

import com.welrara.oras.commons.core.ShutdownReceiver;

public interface ReceiverInjector {
   void inject(ShutdownReceiver shutdownReceiver);
}

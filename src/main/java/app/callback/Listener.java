/*
 * Declares a no-argument, no-result callback nested inside an empty interface.
 */
package app.callback;

public interface Listener {
    interface Callback {
        void run();
    }
}

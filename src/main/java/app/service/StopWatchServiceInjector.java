/*
 * Lets a Hilt component fill a StopWatchService's injected fields after it is created.
 */
package app.service;

import com.welrara.oras.stopwatch.core.service.StopWatchService;

public interface StopWatchServiceInjector {
    void injectService(StopWatchService service);
}

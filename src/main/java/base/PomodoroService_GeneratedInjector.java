package base;

import com.welrara.oras.pomodoro.core.service.PomodoroService;

/**
 * Component contract that fills the injected fields (context, notificationManager) of the
 * pomodoro service.
 */
public interface PomodoroService_GeneratedInjector {
    /**
     * Called once, from InjectedService.onCreate, before that onCreate continues.
     */
    void injectPomodoroService(PomodoroService service);
}

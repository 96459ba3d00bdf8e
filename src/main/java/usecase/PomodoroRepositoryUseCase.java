package usecase;

import android.support.v4.media.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import pomodoro.PomodoroRepository;

/**
 * Holds the pomodoro repository; the constructor throws if it is null.
 */
public final class PomodoroRepositoryUseCase extends ViewModel {

    public PomodoroRepository pomodoroRepository;

    public PomodoroRepositoryUseCase(PomodoroRepository pomodoroRepository) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

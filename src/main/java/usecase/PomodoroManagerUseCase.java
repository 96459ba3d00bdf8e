/*
 * Use case that holds a required PomodoroRepository, checked non-null on construction, plus a
 * params type that wraps one PomodoroUpdateRequest.
 */
package usecase;

import entity.PomodoroUpdateRequest;
import kotlin.jvm.internal.Intrinsics;
import pomodoro.PomodoroRepository;

public final class PomodoroManagerUseCase extends UseCase {

    public PomodoroRepository pomodoroRepository;

    public static final class PomodoroManagerParams {
        /**
         * Stored as given; unlike the repository, the wrapped request is not null-checked.
         */
        public PomodoroUpdateRequest pomodoroManagerEntity;

        public PomodoroManagerParams(PomodoroUpdateRequest pomodoroManagerEntity) {
            this.pomodoroManagerEntity = pomodoroManagerEntity;
        }
    }

    public PomodoroManagerUseCase(PomodoroRepository pomodoroRepository) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

/*
 * Holds the repository that PomodoroStateFunction type 0 queries through getRunningPomodoroItems
 * for a manager id. The class has no logic of its own.
 */
package usecase;

import pomodoro.PomodoroRepository;

public final class GetTotalRunningPomoItem extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;

    public GetTotalRunningPomoItem(PomodoroRepository pomodoroRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }
}

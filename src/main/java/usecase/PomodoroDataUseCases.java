/*
 * Supplies the use cases that PomodoroItemFunction reaches for each type: getAllPomodoroItems
 * loads a manager's items, getTotalTimeToRan reads its total time, and resetPomodoroManager stops
 * it and saves each item. PomodoroItemFunction does not read the pomodoroRepository field; it goes
 * through each use case's own repository instead.
 */
package usecase;

import pomodoro.PomodoroRepository;

public final class PomodoroDataUseCases extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;
    public PomodoroItemsRepositoryUseCase getAllPomodoroItems;
    public GetTotalTimeToRan getTotalTimeToRan;
    public ResetPomodoroManager resetPomodoroManager;

    public PomodoroDataUseCases(PomodoroRepository pomodoroRepository, PomodoroItemsRepositoryUseCase getAllPomodoroItems, GetTotalTimeToRan getTotalTimeToRan, ResetPomodoroManager resetPomodoroManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAllPomodoroItems, "getAllPomodoroItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalTimeToRan, "getTotalTimeToRan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPomodoroManager, "resetPomodoroManager");
        this.pomodoroRepository = pomodoroRepository;
        this.getAllPomodoroItems = getAllPomodoroItems;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.resetPomodoroManager = resetPomodoroManager;
    }
}

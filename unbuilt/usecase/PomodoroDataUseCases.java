package usecase;

import pomodoro.PomodoroRepository;

/**
 * Bundles the repository with the three data use cases that PomodoroItemFunction dispatches to;
 * all four are required.
 */
public final class PomodoroDataUseCases extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;
    public GetAllPomodoroItems getAllPomodoroItems;
    public GetTotalTimeToRan getTotalTimeToRan;
    public ResetPomodoroManager resetPomodoroManager;

    public PomodoroDataUseCases(PomodoroRepository pomodoroRepository, GetAllPomodoroItems getAllPomodoroItems, GetTotalTimeToRan getTotalTimeToRan, ResetPomodoroManager resetPomodoroManager) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        l5.d.d(getAllPomodoroItems, "getAllPomodoroItems");
        l5.d.d(getTotalTimeToRan, "getTotalTimeToRan");
        l5.d.d(resetPomodoroManager, "resetPomodoroManager");
        this.pomodoroRepository = pomodoroRepository;
        this.getAllPomodoroItems = getAllPomodoroItems;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.resetPomodoroManager = resetPomodoroManager;
    }
}

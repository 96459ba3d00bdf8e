package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import entity.PomodoroUpdateRequest;
import pomodoro.PomodoroRepository;

public final class GetPomodoroManagerWithPomoItems extends android.support.v4.media.b_2 {
    public PomodoroRepository pomodoroRepository;
    public GetAllPomodoroItems getAllPomodoroItems;

    /**
     * Looks up the manager by pomodoroId and maps it with PomodoroMapper mode 12. The same chain
     * is built again by hand in several other classes, so a change here has to be made there too.
     */
    public i4.l_2<PomodoroUpdateRequest> getPomodoroManager(PomodoroIdRequest pomodoroIdEntity) {
        i4.l_2 pomodoroManager = this.pomodoroRepository.getPomodoroManagerById(pomodoroIdEntity.pomodoroId);
        PomodoroMapper mapper = new PomodoroMapper(this, 12);
        Objects.requireNonNull(pomodoroManager);
        return new v4.g_2<>(pomodoroManager, mapper);
    }

    public GetPomodoroManagerWithPomoItems(PomodoroRepository pomodoroRepository, GetAllPomodoroItems getAllPomodoroItems) {
        l5.d.d(pomodoroRepository, "pomodoroRepository");
        l5.d.d(getAllPomodoroItems, "getAllPomodoroItems");
        this.pomodoroRepository = pomodoroRepository;
        this.getAllPomodoroItems = getAllPomodoroItems;
    }

    /**
     * Carries only the manager id to look up.
     */
    public static final class PomodoroIdRequest {
        public int pomodoroId;

        public PomodoroIdRequest(int pomodoroId) {
            this.pomodoroId = pomodoroId;
        }
    }
}

package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import entity.PomodoroUpdateRequest;
import pomodoro.PomodoroRepository;

public final class GetPomodoroManagerWithPomoItems extends usecase.UseCase {
    public PomodoroRepository pomodoroRepository;
    public PomodoroItemsRepositoryUseCase getAllPomodoroItems;

    /**
     * Looks up the manager by managerId and maps it with PomodoroMapper mode 12. The same chain
     * is built again by hand in several other classes, so a change here has to be made there too.
     */
    public io.reactivex.Single<PomodoroUpdateRequest> getPomodoroManager(PomodoroIdRequest request) {
        io.reactivex.Single pomodoroManager = this.pomodoroRepository.getPomodoroManagerById(request.managerId);
        PomodoroMapper mapper = new PomodoroMapper(this, 12);
        Objects.requireNonNull(pomodoroManager);
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(pomodoroManager, mapper);
    }

    public GetPomodoroManagerWithPomoItems(PomodoroRepository pomodoroRepository, PomodoroItemsRepositoryUseCase getAllPomodoroItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAllPomodoroItems, "getAllPomodoroItems");
        this.pomodoroRepository = pomodoroRepository;
        this.getAllPomodoroItems = getAllPomodoroItems;
    }

    /**
     * Carries only the manager id to look up.
     */
    public static final class PomodoroIdRequest {
        public int managerId;

        public PomodoroIdRequest(int managerId) {
            this.managerId = managerId;
        }
    }
}

/*
 * Loads a pomodoro through the repository and maps the result. fetchPomodoro looks up the request
 * carried by GetPomodoroParams. It then wraps that lookup in a SingleMap with a PomodoroMapper
 * built from the same params.
 */
package usecase;

import app.dispatch.PomodoroMapper;
import entity.PomodoroRequest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import pomodoro.PomodoroRepository;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Objects;

public final class GetPomodoroUseCase extends UseCase {

    public PomodoroRepository pomodoroRepository;

    public GetPomodoroUseCase(PomodoroRepository pomodoroRepository) {
        super();
        Intrinsics.checkNotNullParameter(pomodoroRepository, "pomodoroRepository");
        this.pomodoroRepository = pomodoroRepository;
    }

    public static final class GetPomodoroParams {
        public PomodoroRequest pomodoroEntity;

        public GetPomodoroParams(PomodoroRequest pomodoroEntity) {
            this.pomodoroEntity = pomodoroEntity;
        }
    }

    public Single<PomodoroRequest> fetchPomodoro(GetPomodoroParams params) {
        Single lookup = pomodoroRepository.getPomodoro(params.pomodoroEntity);
        PomodoroMapper mapper = new PomodoroMapper(params, 10);
        // Fails fast on a null Single from the repository; the mapping itself runs only when the
        // returned Single is subscribed.
        Objects.requireNonNull(lookup);
        return new SingleMap<>(lookup, mapper);
    }
}

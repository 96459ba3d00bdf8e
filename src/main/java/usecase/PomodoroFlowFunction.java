package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import app.dispatch.TimerCallback;
import app.pomodoro.time.HourReach;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * Steps of the pomodoro flow: kind 0 loads a manager by id, 1 saves a manager, any other kind
 * inserts a new pomodoro.
 */
public final class PomodoroFlowFunction implements Function {

    public final PomodoroFlowUseCase owner;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroFlowFunction(PomodoroFlowUseCase pomodoroFlowUseCase, int n) {
        this.kind = n;
        this.owner = pomodoroFlowUseCase;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: {
                PomodoroFlowUseCase p = this.owner;
                Long pomodoroId = (Long) t;
                Intrinsics.checkNotNullParameter(p, "this$0");
                Intrinsics.checkNotNullParameter(pomodoroId, "it");
                GetPomodoroManagerWithPomoItems updateManager = p.getPomodoroManagerWithPomoItems;
                // The Long id is narrowed to int; values outside int range wrap, e.g. 4294967297
                // becomes 1.
                int j = (int) pomodoroId.longValue();
                Single stateSingle = updateManager.pomodoroRepository.getPomodoroManagerById(j);
                PomodoroMapper pomodoroManager = new PomodoroMapper(updateManager, 12);
                Objects.requireNonNull(stateSingle);
                return new SingleFlatMap<>(stateSingle, pomodoroManager);
            }

            case 1: {
                PomodoroFlowUseCase p = this.owner;
                PomodoroUpdateRequest cycle = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(p, "this$0");
                Intrinsics.checkNotNullParameter(cycle, "it");
                // Before the save, the manager's update time is refreshed.
                UpdatePomodoroManager updateManager = p.updatePomodoroManager;
                cycle.updatedAt = updateManager.timeRepository.getCurrentTime();
                Single stateSingle = updateManager.pomodoroRepository.update(cycle);
                // Variant 5 emits cycle once the update succeeds, dropping its Integer result.
                PomodoroStoreFunction pomodoroFuse = new PomodoroStoreFunction(cycle, 5);
                Objects.requireNonNull(stateSingle);
                return new SingleMap<>(stateSingle, pomodoroFuse);
            }

            default: {
                PomodoroFlowUseCase p = this.owner;
                PomodoroRequest cycle = (PomodoroRequest) t;
                Intrinsics.checkNotNullParameter(p, "this$0");
                Intrinsics.checkNotNullParameter(cycle, "it");
                SavePomodoroUseCase savePomodoro = p.savePomodoro;
                // The id becomes -1 and the timestamp the current time before insertion,
                // overwriting whatever the caller set.
                cycle.id = -1;
                cycle.updatedAt = savePomodoro.timeRepository.getCurrentTime();
                // The flag is only ever set here; a pomodoro under 24 hours keeps the hourReach it
                // already had.
                if (cycle.isOver24Hours()) {
                    cycle.hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                }

                Single stateSingle = savePomodoro.pomodoroRepository.insertPomodoro(cycle);
                TimerCallback callback = new TimerCallback(cycle, savePomodoro, 19);
                Objects.requireNonNull(stateSingle);
                // ignoreElement keeps only success or failure, so callers see completion, not the
                // inserted pomodoro.
                return new SingleFlatMap<>(stateSingle, callback).ignoreElement();
            }
        }
    }
}

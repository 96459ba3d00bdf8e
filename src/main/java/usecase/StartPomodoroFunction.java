/*
 * Mapping steps for StartPomodoroUseCase, chosen by kind. Kind 0 turns a pomodoro into a lookup of
 * its manager by pomodoroManagerId, followed by a flat map. Any other kind marks the manager
 * START, stamps it with the current time, saves it and emits the same manager once the update
 * finishes.
 */
package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

public final class StartPomodoroFunction implements Function {

    public final StartPomodoroUseCase owner;

    // selects which of the mapping bodies below runs
    public final int kind;

    public StartPomodoroFunction(StartPomodoroUseCase owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: {
                StartPomodoroUseCase owner = this.owner;
                PomodoroRequest pomodoro = (PomodoroRequest) t;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(pomodoro, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = owner.getPomodoroManagerWithPomoItems;
                // Unlike the flow variant, the id comes straight from the pomodoro as an int, so
                // no narrowing is needed.
                int managerId = pomodoro.pomodoroManagerId;
                Single pomodoroManager = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroManagerById(managerId);
                // The mapper gets the loader use case, the same pairing used by
                // PomodoroFlowFunction kind 0.
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems, 12);
                Objects.requireNonNull(pomodoroManager);
                return new SingleFlatMap<>(pomodoroManager, mapper);
            }

            default: {
                StartPomodoroUseCase owner = this.owner;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(manager, "it");
                ChangeStatePomodoroManager changeState = owner.changeStatePomodoroManager;
                TimerState state = TimerState.START;
                Objects.requireNonNull(manager);
                // The manager is changed in place before saving, so the state and time are set
                // even if the update later fails.
                manager.state = state;
                UpdatePomodoroManager updatePomodoroManager = changeState.updatePomodoroManager;
                manager.updatedAt = updatePomodoroManager.timeRepository.getCurrentTime();
                // The update goes through the ChangeStatePomodoroManager's UpdatePomodoroManager
                // and its repositories, not through the owner's own timeRepository.
                Single updatedRows = updatePomodoroManager.pomodoroRepository.update(manager);
                // Variant 5 takes the default case there: the Integer from the update is dropped
                // and manager is emitted.
                PomodoroStoreFunction returnManager = new PomodoroStoreFunction(manager, 5);
                Objects.requireNonNull(updatedRows);
                return new SingleMap<>(updatedRows, returnManager);
            }
        }
    }
}

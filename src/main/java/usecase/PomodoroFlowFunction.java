/*
 * Mapping steps for PomodoroFlowUseCase, chosen by kind. Each step reaches into one of the owner's
 * use cases and returns a new Single or Completable built from repository calls. Kind 0 turns a
 * manager id into a lookup of that manager followed by a flat map. Kind 1 stamps the manager with
 * the current time, saves it and emits it again. Any other kind prepares a pomodoro, inserts it
 * and completes once the follow-up step succeeds.
 */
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
                PomodoroFlowUseCase flowUseCase = this.owner;
                // Kind 0 expects a Long manager id; any other type fails the cast with
                // ClassCastException.
                Long managerId = (Long) t;
                Intrinsics.checkNotNullParameter(flowUseCase, "this$0");
                Intrinsics.checkNotNullParameter(managerId, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = flowUseCase.getPomodoroManagerWithPomoItems;
                // The Long is narrowed to int, so values outside the int range wrap, e.g.
                // 4294967297 becomes 1.
                int id = (int) managerId.longValue();
                Single pomodoroManager = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroManagerById(id);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems, 12);
                Objects.requireNonNull(pomodoroManager);
                return new SingleFlatMap<>(pomodoroManager, mapper);
            }

            case 1: {
                PomodoroFlowUseCase flowUseCase = this.owner;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(flowUseCase, "this$0");
                Intrinsics.checkNotNullParameter(manager, "it");
                // Before the save, the manager's update time is refreshed.
                UpdatePomodoroManager updatePomodoroManager = flowUseCase.updatePomodoroManager;
                manager.updatedAt = updatePomodoroManager.timeRepository.getCurrentTime();
                Single updatedRows = updatePomodoroManager.pomodoroRepository.update(manager);
                // Variant 5 emits manager once the update succeeds, dropping its Integer result.
                PomodoroStoreFunction returnManager = new PomodoroStoreFunction(manager, 5);
                Objects.requireNonNull(updatedRows);
                return new SingleMap<>(updatedRows, returnManager);
            }

            default: {
                PomodoroFlowUseCase flowUseCase = this.owner;
                PomodoroRequest pomodoro = (PomodoroRequest) t;
                Intrinsics.checkNotNullParameter(flowUseCase, "this$0");
                Intrinsics.checkNotNullParameter(pomodoro, "it");
                SavePomodoroUseCase savePomodoro = flowUseCase.savePomodoro;
                // The incoming object is changed in place: its id is set to -1 and updatedAt to
                // the current time before the insert.
                pomodoro.id = -1;
                pomodoro.updatedAt = savePomodoro.timeRepository.getCurrentTime();
                // The reach flag is only set when the check passes; under 24 hours, whatever
                // hourReach the object already had is kept.
                if (pomodoro.isOver24Hours()) {
                    pomodoro.hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                }

                Single insertedId = savePomodoro.pomodoroRepository.insertPomodoro(pomodoro);
                TimerCallback callback = new TimerCallback(pomodoro, savePomodoro, 19);
                Objects.requireNonNull(insertedId);
                // ignoreElement drops the flat-mapped value, so this branch returns a Completable
                // that only signals success or error.
                return new SingleFlatMap<>(insertedId, callback).ignoreElement();
            }
        }
    }
}

/*
 * Steps bound to PomodoroControls that act on one item. Type 0 builds the pause flow as a chain of
 * Singles: save the item as PAUSE, query the running items of its manager, handle that count
 * change, reload the manager, save the manager as PAUSE, and map the result with
 * PomodoroEntityHandler mode 3. Any other type only loads the item's manager with PomodoroMapper
 * mode 12. Each stage starts only after the previous one succeeds, so an error at any stage skips
 * all later saves.
 */
package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import timer.model.TimerState;
import entity.PomodoroRequest;

public final class PomodoroTimerFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PomodoroControls owner;

    public PomodoroTimerFunction(PomodoroControls pomodoroControls, int type) {
        this.actionType = type;
        this.owner = pomodoroControls;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.actionType) {
            case 0: {
                PomodoroControls pomodoroControls = this.owner;
                PomodoroRequest it = (PomodoroRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroControls, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PausePomodoro pausePomodoro = pomodoroControls.pausePomodoro;
                // the current time read here is not used
                pausePomodoro.timeRepository.getCurrentTime();
                // The item is changed in place while the chain is built, before any subscription,
                // so the caller's object shows PAUSE even if the save fails.
                it.state = TimerState.PAUSE;
                UpdatePomodoro updatePomodoro = pausePomodoro.updatePomodoro;
                it.updatedAt = updatePomodoro.timeRepository.getCurrentTime();
                io.reactivex.Single updatedRows = updatePomodoro.pomodoroRepository.update(it);
                PomodoroEntityHandler updatedEntity = new PomodoroEntityHandler(it, 7);
                Objects.requireNonNull(updatedRows);
                // Each SingleFlatMap below runs its function only after the previous stage emits,
                // so the running count is queried after the item's PAUSE save, not before.
                io.reactivex.internal.operators.single.SingleMap updated = new io.reactivex.internal.operators.single.SingleMap<>(updatedRows, updatedEntity);
                PomodoroStateFunction runningItemCount = new PomodoroStateFunction(pausePomodoro, 0);
                io.reactivex.internal.operators.single.SingleFlatMap countStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(updated, runningItemCount);
                PomodoroEntityFunction countChanges = new PomodoroEntityFunction(pausePomodoro, it, 0);
                // The count from the previous stage is paired with the captured item, not with the
                // value emitted by the save.
                io.reactivex.internal.operators.single.SingleFlatMap countChangesStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(countStep, countChanges);
                PomodoroEntityFunction managerLookup = new PomodoroEntityFunction(pausePomodoro, it, 1);
                // This step ignores the count-handling result and reloads the manager by id, so
                // the manager saved next is the one just read.
                io.reactivex.internal.operators.single.SingleFlatMap managerStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(countChangesStep, managerLookup);
                PomodoroStateFunction pauseManager = new PomodoroStateFunction(pausePomodoro, 1);
                // Pausing the manager comes last, so the manager is written only after the item
                // save and the count handling have both succeeded.
                io.reactivex.internal.operators.single.SingleFlatMap pauseStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(managerStep, pauseManager);
                // The chain ends by emitting the paused item through PomodoroEntityHandler
                // mode 3.
                PomodoroEntityHandler resultEntity = new PomodoroEntityHandler(it, 3);
                return new io.reactivex.internal.operators.single.SingleMap<>(pauseStep, resultEntity);
            }
            default: {
                PomodoroControls pomodoroControls = this.owner;
                PomodoroRequest it = (PomodoroRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroControls, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = pomodoroControls.getPomodoroManagerWithPomoItems;
                int managerId = it.pomodoroManagerId;
                io.reactivex.Single pomodoroManager = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroManagerById(managerId);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems, 12);
                Objects.requireNonNull(pomodoroManager);
                // Nothing is saved on this path; the Single only reads and maps the manager.
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(pomodoroManager, mapper);
            }
        }
    }
}

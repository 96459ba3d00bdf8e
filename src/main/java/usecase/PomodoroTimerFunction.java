package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import timer.model.TimerState;
import entity.PomodoroRequest;

/**
 * Mode 0 pauses an item and then its manager; any other mode reloads the item's manager along with
 * its items.
 */
public final class PomodoroTimerFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PomodoroControls owner;

    public PomodoroTimerFunction(PomodoroControls pomodoroControls, int type) {
        this.actionType = type;
        this.owner = pomodoroControls;
    }

    @Override
    public final Object apply(Object object0) {
        switch(this.actionType) {
            case 0: {
                PomodoroControls pomodoroControls0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroControls0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PausePomodoro pausePomodoro0 = pomodoroControls0.pausePomodoro;
                // the current time read here is not used
                pausePomodoro0.timeRepository.getCurrentTime();
                // The item is marked PAUSE and stamped before saving, so the count read after the
                // save treats it as no longer running.
                it.state = TimerState.PAUSE;
                UpdatePomodoro updatePomodoro0 = pausePomodoro0.updatePomodoro;
                it.updatedAt = updatePomodoro0.timeRepository.getCurrentTime();
                io.reactivex.Single single0 = updatePomodoro0.pomodoroRepository.update(it);
                PomodoroEntityHandler updatedEntity = new PomodoroEntityHandler(it, 7);
                Objects.requireNonNull(single0);
                io.reactivex.internal.operators.single.SingleMap updated = new io.reactivex.internal.operators.single.SingleMap<>(single0, updatedEntity);
                PomodoroStateFunction runningItemCount = new PomodoroStateFunction(pausePomodoro0, 0);
                // The steps run in order: save the item, count the running items, handle the count
                // change, reload the manager, pause the manager. Changing the order would pause
                // the manager on a stale count.
                io.reactivex.internal.operators.single.SingleFlatMap countStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(updated, runningItemCount);
                PomodoroEntityFunction countChanges = new PomodoroEntityFunction(pausePomodoro0, it, 0);
                io.reactivex.internal.operators.single.SingleFlatMap countChangesStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(countStep, countChanges);
                PomodoroEntityFunction managerLookup = new PomodoroEntityFunction(pausePomodoro0, it, 1);
                io.reactivex.internal.operators.single.SingleFlatMap managerStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(countChangesStep, managerLookup);
                PomodoroStateFunction pauseManager = new PomodoroStateFunction(pausePomodoro0, 1);
                io.reactivex.internal.operators.single.SingleFlatMap pauseStep = new io.reactivex.internal.operators.single.SingleFlatMap<>(managerStep, pauseManager);
                // The chain ends by emitting the paused item through PomodoroEntityHandler
                // mode 3.
                PomodoroEntityHandler resultEntity = new PomodoroEntityHandler(it, 3);
                return new io.reactivex.internal.operators.single.SingleMap<>(pauseStep, resultEntity);
            }
            default: {
                PomodoroControls pomodoroControls0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroControls0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems0 = pomodoroControls0.getPomodoroManagerWithPomoItems;
                int managerId = it.pomodoroManagerId;
                io.reactivex.Single single1 = getPomodoroManagerWithPomoItems0.pomodoroRepository.getPomodoroManagerById(managerId);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems0, 12);
                Objects.requireNonNull(single1);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(single1, mapper);
            }
        }
    }
}

/*
 * A flatMap step of the pause chain built in PomodoroTimerFunction, bound to the PausePomodoro and
 * to the item being paused. Type 0 turns the running item count into a Single that handles the
 * count change. Any other type ignores its input and loads the item's manager, mapped with
 * PomodoroMapper mode 12.
 */
package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import entity.PomodoroRequest;

public final class PomodoroEntityFunction implements io.reactivex.functions.Function {
    /**
     * 0 selects the count-change step; every other value selects the manager reload.
     */
    public final int actionType;
    public final PausePomodoro owner;
    public final PomodoroRequest pomodoroEntity;

    public PomodoroEntityFunction(PausePomodoro pausePomodoro, PomodoroRequest pomodoroRequest, int type) {
        this.actionType = type;
        this.owner = pausePomodoro;
        this.pomodoroEntity = pomodoroRequest;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.actionType) {
            case 0: {
                PausePomodoro pausePomodoro = this.owner;
                PomodoroRequest pomodoroRequest = this.pomodoroEntity;
                // The cast requires the previous step to emit an Integer. Any other type throws
                // ClassCastException, which the enclosing flatMap reports as an error of the
                // chain.
                Integer count = (Integer)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRequest, "$pomodoroEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(count, "it");
                // The count is unboxed into the int itemCount; the check above has already
                // rejected a null Integer.
                return pausePomodoro.handleRunningPomodoroItemCountChanges.handleItemCountChanges(new HandleRunningPomodoroItemCountChanges.ItemCountChange(pomodoroRequest, count));
            }
            default: {
                PausePomodoro pausePomodoro = this.owner;
                PomodoroRequest pomodoroRequest = this.pomodoroEntity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRequest, "$pomodoroEntity");
                // The incoming value is checked for null but otherwise unused. The manager id
                // comes from the captured item, so every count-handling result leads to the same
                // lookup.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = pausePomodoro.getPomodoroManagerWithPomoItems;
                int managerId = pomodoroRequest.pomodoroManagerId;
                io.reactivex.Single pomodoroManager = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroManagerById(managerId);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems, 12);
                Objects.requireNonNull(pomodoroManager);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(pomodoroManager, mapper);
            }
        }
    }
}

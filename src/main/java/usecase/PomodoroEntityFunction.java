package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import entity.PomodoroRequest;

/**
 * Steps tied to one item during a pause: 0 reports the running count, any other value reloads that
 * item's manager.
 */
public final class PomodoroEntityFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PausePomodoro owner;
    public final PomodoroRequest pomodoroEntity;

    public PomodoroEntityFunction(PausePomodoro pausePomodoro, PomodoroRequest pomodoroRequest, int type) {
        this.actionType = type;
        this.owner = pausePomodoro;
        this.pomodoroEntity = pomodoroRequest;
    }

    @Override
    public final Object apply(Object object0) {
        switch(this.actionType) {
            case 0: {
                PausePomodoro pausePomodoro2 = this.owner;
                PomodoroRequest pomodoroRequest2 = this.pomodoroEntity;
                Integer it0 = (Integer)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRequest2, "$pomodoroEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it0, "it");
                // The count from the previous step is paired with the captured item, not with
                // whatever the stream emits.
                return pausePomodoro2.handleRunningPomodoroItemCountChanges.handleItemCountChanges(new HandleRunningPomodoroItemCountChanges.ItemCountChange(pomodoroRequest2, it0));
            }
            default: {
                PausePomodoro pausePomodoro0 = this.owner;
                PomodoroRequest pomodoroRequest0 = this.pomodoroEntity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroRequest0, "$pomodoroEntity");
                // The incoming value is only checked for null; the manager is looked up through
                // the captured item's pomodoroManagerId.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object0, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems0 = pausePomodoro0.getPomodoroManagerWithPomoItems;
                int managerId = pomodoroRequest0.pomodoroManagerId;
                io.reactivex.Single single0 = getPomodoroManagerWithPomoItems0.pomodoroRepository.getPomodoroManagerById(managerId);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems0, 12);
                Objects.requireNonNull(single0);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(single0, mapper);
            }
        }
    }
}

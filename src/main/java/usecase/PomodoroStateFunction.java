package usecase;

import java.util.Objects;

import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

/**
 * Pause steps: 0 counts the running items for a request's manager; any other value marks the
 * manager paused and saves it.
 */
public final class PomodoroStateFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PausePomodoro owner;

    public PomodoroStateFunction(PausePomodoro pausePomodoro, int type) {
        this.actionType = type;
        this.owner = pausePomodoro;
    }

    @Override
    public final Object apply(Object object0) {
        switch(this.actionType) {
            case 0: {
                PausePomodoro pausePomodoro0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetTotalRunningPomoItem getTotalRunningPomoItem0 = pausePomodoro0.getTotalRunningPomoItem;
                Objects.requireNonNull(getTotalRunningPomoItem0);
                // The count is scoped by the item's pomodoroManagerId, not by the item's own id.
                return getTotalRunningPomoItem0.pomodoroRepository.getRunningPomodoroItems(it.pomodoroManagerId);
            }
            default: {
                PausePomodoro pausePomodoro0 = this.owner;
                PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ChangeStatePomodoroManager changeStatePomodoroManager0 = pausePomodoro0.changeStatePomodoroManager;
                TimerState pauseColor = TimerState.PAUSE;
                Objects.requireNonNull(it);
                // The colour and timestamp are set on the passed object before the save, so the
                // caller's instance is changed even if the save fails.
                it.state = pauseColor;
                UpdatePomodoroManager updatePomodoroManager0 = changeStatePomodoroManager0.updatePomodoroManager;
                it.updatedAt = updatePomodoroManager0.timeRepository.getCurrentTime();
                io.reactivex.Single single3 = updatePomodoroManager0.pomodoroRepository.update(it);
                PomodoroStoreFunction pomodoroStoreFunction0 = new PomodoroStoreFunction(it, 5);
                Objects.requireNonNull(single3);
                return new io.reactivex.internal.operators.single.SingleMap<>(single3, pomodoroStoreFunction0);
            }
        }
    }
}

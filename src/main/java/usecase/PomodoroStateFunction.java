/*
 * Two flatMap steps of the pause chain, both bound to PausePomodoro. Type 0 calls
 * getRunningPomodoroItems with the given item's manager id. Any other type sets the given manager
 * to PAUSE, stamps it with the current time, saves it, and maps the save result with
 * PomodoroStoreFunction mode 5.
 */
package usecase;

import java.util.Objects;

import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

public final class PomodoroStateFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PausePomodoro owner;

    public PomodoroStateFunction(PausePomodoro pausePomodoro, int type) {
        this.actionType = type;
        this.owner = pausePomodoro;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.actionType) {
            case 0: {
                PausePomodoro pausePomodoro = this.owner;
                PomodoroRequest it = (PomodoroRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetTotalRunningPomoItem getTotalRunningPomoItem = pausePomodoro.getTotalRunningPomoItem;
                Objects.requireNonNull(getTotalRunningPomoItem);
                // PomodoroEntityFunction type 0 casts whatever this Single emits to Integer, so
                // the repository must emit a count.
                return getTotalRunningPomoItem.pomodoroRepository.getRunningPomodoroItems(it.pomodoroManagerId);
            }
            default: {
                PausePomodoro pausePomodoro = this.owner;
                PomodoroUpdateRequest it = (PomodoroUpdateRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pausePomodoro, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ChangeStatePomodoroManager changeStatePomodoroManager = pausePomodoro.changeStatePomodoroManager;
                TimerState pauseState = TimerState.PAUSE;
                Objects.requireNonNull(it);
                // The state and timestamp are set on the passed object before the save, so the
                // caller's instance is changed even if the save fails.
                it.state = pauseState;
                UpdatePomodoroManager updatePomodoroManager = changeStatePomodoroManager.updatePomodoroManager;
                // The timestamp comes from the manager updater's time source, not from
                // PausePomodoro's own timeRepository.
                it.updatedAt = updatePomodoroManager.timeRepository.getCurrentTime();
                io.reactivex.Single updatedRows = updatePomodoroManager.pomodoroRepository.update(it);
                PomodoroStoreFunction returnManager = new PomodoroStoreFunction(it, 5);
                Objects.requireNonNull(updatedRows);
                // The update result goes through PomodoroStoreFunction mode 5, built with the
                // manager. PomodoroTimerFunction then maps that value with PomodoroEntityHandler
                // mode 3.
                return new io.reactivex.internal.operators.single.SingleMap<>(updatedRows, returnManager);
            }
        }
    }
}

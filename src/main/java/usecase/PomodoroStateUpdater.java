/*
 * The two save steps of the reset built in PomodoroItemFunction's default branch, bound to
 * ResetPomodoroManager. Type 0 stamps one item with the current time, saves it through
 * UpdatePomodoro, and returns an Observable, as concatMap requires. Any other type stamps and
 * saves the manager through UpdatePomodoroManager and returns a Single, as SingleFlatMap requires.
 */
package usecase;

import java.util.Objects;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

public final class PomodoroStateUpdater implements io.reactivex.functions.Function {
    /**
     * 0 is the per-item save used with concatMap; any other value is the manager save used with
     * SingleFlatMap.
     */
    public final int actionType;
    public final ResetPomodoroManager owner;

    public PomodoroStateUpdater(ResetPomodoroManager resetPomodoroManager, int type) {
        this.actionType = type;
        this.owner = resetPomodoroManager;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.actionType) {
            case 0: {
                ResetPomodoroManager resetPomodoroManager = this.owner;
                PomodoroRequest it = (PomodoroRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPomodoroManager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                UpdatePomodoro updatePomodoro = resetPomodoroManager.updatePomodoro;
                // Each item's time is read when concatMap reaches that item, not once for the
                // whole reset.
                it.updatedAt = updatePomodoro.timeRepository.getCurrentTime();
                io.reactivex.Single updatedRows = updatePomodoro.pomodoroRepository.update(it);
                // Maps the update result with PomodoroEntityHandler mode 7 built with the item,
                // the same step PomodoroTimerFunction uses after saving a paused item.
                PomodoroEntityHandler updatedEntity = new PomodoroEntityHandler(it, 7);
                Objects.requireNonNull(updatedRows);
                return new io.reactivex.internal.operators.single.SingleMap<>(updatedRows, updatedEntity).toObservable();
            }
            default: {
                ResetPomodoroManager resetPomodoroManager = this.owner;
                PomodoroUpdateRequest it = (PomodoroUpdateRequest)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPomodoroManager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                UpdatePomodoroManager updatePomodoroManager = resetPomodoroManager.updatePomodoroManager;
                // The manager keeps the STOP state and zero count set earlier; only its timestamp
                // is refreshed here.
                it.updatedAt = updatePomodoroManager.timeRepository.getCurrentTime();
                io.reactivex.Single updatedRows = updatePomodoroManager.pomodoroRepository.update(it);
                PomodoroStoreFunction returnManager = new PomodoroStoreFunction(it, 5);
                Objects.requireNonNull(updatedRows);
                return new io.reactivex.internal.operators.single.SingleMap<>(updatedRows, returnManager);
            }
        }
    }
}

package usecase;

import java.util.Objects;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

/**
 * Reset steps: 0 restamps and saves one item; any other value restamps and saves the manager.
 */
public final class PomodoroStateUpdater implements io.reactivex.functions.Function {
    public final int actionType;
    public final ResetPomodoroManager owner;

    public PomodoroStateUpdater(ResetPomodoroManager resetPomodoroManager, int type) {
        this.actionType = type;
        this.owner = resetPomodoroManager;
    }

    @Override
    public final Object apply(Object object0) {
        switch(this.actionType) {
            case 0: {
                ResetPomodoroManager resetPomodoroManager0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPomodoroManager0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                UpdatePomodoro updatePomodoro0 = resetPomodoroManager0.updatePomodoro;
                // The timestamp is taken when the step runs, so every item reset in the same pass
                // gets its own time.
                it.updatedAt = updatePomodoro0.timeRepository.getCurrentTime();
                io.reactivex.Single single0 = updatePomodoro0.pomodoroRepository.update(it);
                PomodoroEntityHandler updatedEntity = new PomodoroEntityHandler(it, 7);
                Objects.requireNonNull(single0);
                return new io.reactivex.internal.operators.single.SingleMap<>(single0, updatedEntity).toObservable();
            }
            default: {
                ResetPomodoroManager resetPomodoroManager0 = this.owner;
                PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPomodoroManager0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                UpdatePomodoroManager updatePomodoroManager0 = resetPomodoroManager0.updatePomodoroManager;
                // The manager keeps the STOP colour and zero count set earlier; only its timestamp
                // is refreshed here.
                it.updatedAt = updatePomodoroManager0.timeRepository.getCurrentTime();
                io.reactivex.Single single1 = updatePomodoroManager0.pomodoroRepository.update(it);
                PomodoroStoreFunction pomodoroStoreFunction0 = new PomodoroStoreFunction(it, 5);
                Objects.requireNonNull(single1);
                return new io.reactivex.internal.operators.single.SingleMap<>(single1, pomodoroStoreFunction0);
            }
        }
    }
}

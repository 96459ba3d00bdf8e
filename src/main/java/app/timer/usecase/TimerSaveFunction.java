/*
 * Runs the two follow-up steps after a timer is saved, chosen by caseIndex, with SaveTimer
 * supplying the collaborators. Case 0 turns the saved row id into a reload of that timer. The
 * default case gives a position to a timer that has none and writes it back. TimerUpdateFunction
 * chains them in that order, 0 then 1, after saveTimer.
 */
package app.timer.usecase;

import timer.model.TimerEntity;
import repository.TimerRepository;

import java.util.Objects;

public final class TimerSaveFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final SaveTimer owner;

    public TimerSaveFunction(SaveTimer saveTimer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = saveTimer;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        SaveTimer saveTimer = this.owner;
        switch (caseIndex) {
            case 0:
                Long savedId = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveTimer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedId, "it");
                GetTimer getTimer = saveTimer.getTimer;
                // The Long id is narrowed to int, so ids beyond the int range wrap. Example:
                // 2147483648 becomes -2147483648.
                int timerId = (int) savedId.longValue();
                TimerRepository timerRepository = getTimer.timerRepository;
                return timerRepository.getTimer(timerId);
            default:
                TimerEntity timerEntity = (TimerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveTimer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity, "it");
                // A position counts as set only when it is above zero, so 0 or a negative value is
                // replaced by the timer's id. Example: id 42 with position 0 gives position 42.
                if (timerEntity.position > 0) {
                    return io.reactivex.Single.just(timerEntity);
                }
                timerEntity.position = timerEntity.id;
                UpdateTimer updateTimer = saveTimer.updateTimer;
                timerEntity.updatedAt = updateTimer.timeRepository.currentTime();
                TimerRepository timerRepository2 = updateTimer.timerRepository;
                io.reactivex.Single updateSingle = timerRepository2.updateTimer(timerEntity);
                TimerEntityMapper mapper = new TimerEntityMapper(timerEntity, 7);
                Objects.requireNonNull(updateSingle);
                return new io.reactivex.internal.operators.single.SingleMap<>(updateSingle, mapper);
        }
    }
}

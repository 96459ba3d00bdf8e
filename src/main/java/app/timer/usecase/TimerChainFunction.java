/*
 * Supplies the RxJava steps that link a timer to its manager's state, with one class covering four
 * behaviours chosen by caseIndex, all using collaborators of the owning TimerManagerStateUseCase.
 * Case 0 and case 1 take a TimerEntity, while case 2 and the default take a TimerManagerEntity. A
 * caller must therefore pick an index whose input type matches the upstream value, or the cast
 * throws ClassCastException. Case 2 and the default mutate the entity they receive before writing
 * it, so the caller's object carries the change even if the write later fails.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

import java.util.Objects;

public final class TimerChainFunction implements io.reactivex.functions.Function {
    /**
     * Selects the branch in apply; any value other than 0, 1 or 2 runs the default branch.
     */
    public final int caseIndex;
    public final TimerManagerStateUseCase owner;

    public TimerChainFunction(TimerManagerStateUseCase timerManagerStateUseCase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = timerManagerStateUseCase;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        TimerManagerStateUseCase timerManagerStateUseCase = this.owner;
        switch (caseIndex) {
            // The timer is wrapped in Single.just so that the mapper built from the owner's
            // scheduleAlarmForTimer runs on subscribe. As a result, apply returns a Single here
            // rather than a plain value.
            case 0:
                TimerEntity timerEntity = (TimerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity, "it");
                return new io.reactivex.internal.operators.single.SingleMap<>(io.reactivex.Single.just(timerEntity), new PomodoroMapper(timerManagerStateUseCase.scheduleAlarmForTimer, 26));
            case 1:
                TimerEntity timerEntity2 = (TimerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity2, "it");
                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = timerManagerStateUseCase.getTimerManagerWithTimerItems;
                int timerManagerId = timerEntity2.timerManagerId;
                // This repeats GetTimerManagerWithTimerItems.execute inline, using the timer's
                // timerManagerId as the lookup key; keep the two in step.
                io.reactivex.Single timerManagerSingle = getTimerManagerWithTimerItems.timerRepository.getTimerManagerById(timerManagerId);
                PomodoroMapper mapper = new PomodoroMapper(getTimerManagerWithTimerItems, 23);
                Objects.requireNonNull(timerManagerSingle);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(timerManagerSingle, mapper);
            case 2:
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "it");
                ChangeStateTimerManager changeStateTimerManager = timerManagerStateUseCase.changeStateTimerManager;
                Objects.requireNonNull(timerManagerEntity);
                // The code reaches through ChangeStateTimerManager to its UpdateTimerManager's
                // repositories rather than calling those use cases. The state change, the
                // updatedAt stamp and the write therefore all happen in this case.
                timerManagerEntity.state = TimerState.START;
                UpdateTimerManager updateTimerManager = changeStateTimerManager.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.currentTime();
                io.reactivex.Single updateSingle = updateTimerManager.timerRepository.updateTimerManager(timerManagerEntity);
                // TimerManagerUpdater index 3 falls to its default, which ignores the Integer from
                // the update and emits this same entity, so downstream gets the manager with state
                // START.
                TimerManagerUpdater updater = new TimerManagerUpdater(timerManagerEntity, 3);
                Objects.requireNonNull(updateSingle);
                return new io.reactivex.internal.operators.single.SingleMap<>(updateSingle, updater);
            default:
                TimerManagerEntity timerManagerEntity2 = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerStateUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity2, "it");
                // A manager that is not playing in sequence passes through untouched and is not
                // written.
                if (!timerManagerEntity2.playInSequence) {
                    return io.reactivex.Single.just(timerManagerEntity2);
                }
                TimerWithTimeUseCase changeTimeStartedTimerManager = timerManagerStateUseCase.changeTimeStartedTimerManager;
                Objects.requireNonNull(changeTimeStartedTimerManager);
                // The end is the stored start plus totalTimeToRan. Example: start 1000,
                // totalTimeToRan 600 gives an end of 1600.
                timerManagerEntity2.playInSequenceTimeStarted = changeTimeStartedTimerManager.timeRepository.currentTime();
                timerManagerEntity2.playInSequenceTimeToEnd = timerManagerEntity2.playInSequenceTimeStarted + timerManagerEntity2.totalTimeToRan;
                UpdateTimerManager updateTimerManager2 = changeTimeStartedTimerManager.updateTimerManager;
                // updatedAt is read from the time repository a second time, so it can be slightly
                // later than playInSequenceTimeStarted.
                timerManagerEntity2.updatedAt = updateTimerManager2.timeRepository.currentTime();
                io.reactivex.Single updateSingle2 = updateTimerManager2.timerRepository.updateTimerManager(timerManagerEntity2);
                // Same index 3 as in case 2: the Integer from the update is discarded and the
                // mutated manager is emitted.
                TimerManagerUpdater updater2 = new TimerManagerUpdater(timerManagerEntity2, 3);
                Objects.requireNonNull(updateSingle2);
                return new io.reactivex.internal.operators.single.SingleMap<>(updateSingle2, updater2);
        }
    }
}

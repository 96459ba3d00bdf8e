/*
 * An RxJava function used in StartTimerUseCase chains, with behaviour chosen by kind. Kinds 0 and
 * 1 set a TimerEntity to MODIFIABLE or UNMODIFIABLE respectively, stamp updatedAt, persist it
 * through UpdateTimer's repository and map the result back to the entity. Kind 1 also converts the
 * result to an Observable. Any other kind toggles play-in-sequence on a TimerManagerEntity,
 * persists it, and flatMaps the result into TimerStopFunction kind 0, which decides whether the
 * timers are released.
 */
package app.timer.usecase;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

public final class TimerActionMapper implements Function {
    public final int kind;
    public final StartTimerUseCase owner;

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                StartTimerUseCase modifiableOwner = this.owner;
                TimerEntity timerEntity = (TimerEntity) object;
                ToggleUsabilityTimer toggleUsabilityTimer = modifiableOwner.toggleUsabilityTimer;
                // Modifiability is set before the timestamp and the write, so the saved entity
                // carries it.
                timerEntity.setTimerModifiability(Modifiability.MODIFIABLE);
                UpdateTimer updateTimer = toggleUsabilityTimer.updateTimer;
                timerEntity.updatedAt = updateTimer.timeRepository.now();
                Single single = updateTimer.timerRepository.updateTimer(timerEntity);
                // TimerEntityMapper kind 7 reaches its default branch, which casts the update
                // result to Integer and emits this same timerEntity, so downstream gets the
                // modified entity instead of the repository's value.
                return new SingleMap<>(single, new TimerEntityMapper(timerEntity, 7));
            case 1:
                StartTimerUseCase startTimerUseCase = this.owner;
                TimerEntity timerEntity2 = (TimerEntity) object;
                ToggleUsabilityTimer toggleUsabilityTimer2 = startTimerUseCase.toggleUsabilityTimer;
                timerEntity2.setTimerModifiability(Modifiability.UNMODIFIABLE);
                UpdateTimer updateTimer2 = toggleUsabilityTimer2.updateTimer;
                timerEntity2.updatedAt = updateTimer2.timeRepository.now();
                Single single2 = updateTimer2.timerRepository.updateTimer(timerEntity2);
                // The Observable form lets this kind be used in flatMap on Observable streams; it
                // still emits exactly one entity.
                return new SingleMap<>(single2, new TimerEntityMapper(timerEntity2, 7)).toObservable();
            default:
                StartTimerUseCase startTimerUseCase2 = this.owner;
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) object;
                TogglePlayInSequence togglePlayInSequence = startTimerUseCase2.togglePlayInSequence;
                // The toggle time comes from TogglePlayInSequence's clock, while updatedAt below
                // reads UpdateTimerManager's clock, so the two values can differ slightly.
                timerManagerEntity.togglePlayInSequence(togglePlayInSequence.timeRepository.now());
                UpdateTimerManager updateTimerManager = togglePlayInSequence.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.now();
                Single single3 = updateTimerManager.timerRepository.updateTimerManager(timerManagerEntity);
                SingleMap updated = new SingleMap<>(single3, new TimerManagerUpdater(timerManagerEntity, 3));
                // TimerStopFunction casts what it receives to TimerManagerEntity, so
                // TimerManagerUpdater kind 3 must emit the manager.
                return new SingleFlatMap<>(updated, new TimerStopFunction(togglePlayInSequence, 0));
        }
    }

    public TimerActionMapper(StartTimerUseCase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Runs two flows, selected by kind, with the owner cast to the type each flow needs. Kind 0
 * receives a TimerManagerEntity after play-in-sequence was toggled: it either passes the manager
 * on or makes all its timers MODIFIABLE again. Other kinds reset a TimerEntity and persist it, run
 * two TimerMapFunction steps, fetch the running manager count, and start or stop the timer
 * service. They then emit the entity as an Observable.
 */
package app.timer.usecase;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

public final class TimerStopFunction implements Function {

    public final int kind;

    public final Object owner;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                // The constructor accepts any UseCase, so a wrong owner fails here with
                // ClassCastException.
                TogglePlayInSequence togglePlayInSequence = (TogglePlayInSequence) owner;
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) object;
                // Both conditions are needed: playInSequence true with no next timer releases the
                // timers, and so does playInSequence false even if timers remain.
                if (timerManagerEntity.playInSequence && timerManagerEntity.hasNextTimer()) {
                    return Single.just(timerManagerEntity);
                } else {
                    Observable observable = togglePlayInSequence.toggleAllUsabilityTimer.toggleAllUsabilityTimers(new ToggleAllUsabilityTimer.Params(timerManagerEntity.timers, Modifiability.MODIFIABLE));
                    ObservableMap observableMap = new ObservableMap<>(observable, new TimerManagerUpdater(timerManagerEntity, 2));
                    // Index 0 with a null default takes the first emitted list as a Single and
                    // signals NoSuchElementException if the Observable completes empty.
                    return new ObservableElementAtSingle<>(observableMap, 0L, null);
                }
            default:
                ResetTimer resetOwner = (ResetTimer) owner;
                TimerEntity timerEntity = (TimerEntity) object;
                TimerManagerStateHolder resetTimer = resetOwner.resetTimer;
                // Reset the timer to its full time and stop it
                timerEntity.timeRan = timerEntity.timeToRan;
                // With timeToRan 60000, the timer ends with timeRan 60000 and both timestamps at
                // 0L.
                timerEntity.timeStarted = 0L;
                timerEntity.timeToEnd = 0L;
                timerEntity.state = TimerState.STOP;
                UpdateTimer updateTimer = resetTimer.updateTimer;
                timerEntity.updatedAt = updateTimer.timeRepository.now();
                Single single = updateTimer.timerRepository.updateTimer(timerEntity);
                SingleMap updated = new SingleMap<>(single, new TimerEntityMapper(timerEntity, 7));
                // The two TimerMapFunction steps run in order 0 then 1, each built with the same
                // entity.
                SingleFlatMap first = new SingleFlatMap<>(updated, new TimerMapFunction(resetTimer, timerEntity, 0));
                SingleFlatMap second = new SingleFlatMap<>(first, new TimerMapFunction(resetTimer, timerEntity, 1));
                // Kind 0 fetches the running manager count; kind 1 then starts the service for a
                // count of 1, stops it for 0, and makes neither call for other counts.
                SingleFlatMap counted = new SingleFlatMap<>(second, new TimerCommandFunction(resetTimer, 0));
                SingleMap commanded = new SingleMap<>(counted, new TimerCommandFunction(resetTimer, 1));
                // Kind 3 discards the command result and emits the reset entity; toObservable lets
                // the caller flatMap it on an Observable stream.
                return new SingleMap<>(commanded, new TimerEntityMapper(timerEntity, 3)).toObservable();
        }
    }

    public TimerStopFunction(usecase.UseCase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

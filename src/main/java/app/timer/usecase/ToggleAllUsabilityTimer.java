package app.timer.usecase;

import app.dispatch.TimerCallback;
import app.dispatch.Functions;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.Observable;
import io.reactivex.Single;
import timer.model.Modifiability;
import timer.model.TimerEntity;

import java.util.List;

/**
 * This class serves as a use case for toggling the usability of multiple timers.
 */
public final class ToggleAllUsabilityTimer extends usecase.UseCase {

    /**
     * ToggleUsabilityTimer for handling the toggling of usability for a single timer.
     */
    public ToggleUsabilityTimer toggleUsabilityTimer;

    /**
     * Constructor for ToggleAllUsabilityTimer.
     *
     * @param toggleUsabilityTimer ToggleUsabilityTimer for handling the toggling of usability for a single timer.
     *
     * The constructor initializes a new instance of ToggleAllUsabilityTimer with the given ToggleUsabilityTimer.
     */
    public ToggleAllUsabilityTimer(ToggleUsabilityTimer toggleUsabilityTimer) {
        this.toggleUsabilityTimer = toggleUsabilityTimer;
    }

    /**
     * Emits every timer entity of the params one by one, runs each through a single-producing
     * function and emits the collected results as one list.
     *
     * @param  params  the parameters for toggling usability
     * @return         an Observable that emits a list of TimerEntity objects
     */
    public Observable<List<TimerEntity>> toggleAllUsabilityTimers(Params params) {
        // The whole list is wrapped as one value and then flattened, so an empty list yields an
        // empty result list rather than no emission.
        Single single = Single.just(params.timerEntities);
        // Each entity is passed through the callback with the same params, and toList waits for
        // every inner single, so one failure fails the whole list.
        return new SingleFlatMapObservable<>(single, Functions.OP_8)
            .flatMapSingle(new TimerCallback(this, params, 28))
            .toList()
            .toObservable();
    }

    /**
     * This class represents the parameters for toggling the usability of timers.
     */
    public static final class Params {
        /**
         * The list itself is the source of the flattening above; changing it before subscription
         * changes which timers are processed.
         */
        public List<TimerEntity> timerEntities;
        /**
         * The modifiability is carried alongside the list so that every timer in one call gets the
         * same value.
         */
        public Modifiability modifiability;

        /**
         * Constructor for Params.
         *
         * @param timerEntities List of timer entities.
         * @param modifiability The modifiability of the timers.
         *
         * The constructor initializes a new instance of Params with the given timer entities and modifiability.
         */
        public Params(List<TimerEntity> timerEntities, Modifiability modifiability) {
            this.timerEntities = timerEntities;
            this.modifiability = modifiability;
        }
    }
}

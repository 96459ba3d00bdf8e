package app.timer.usecase;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

// Use case class
public final class ChangeStateTimerManager extends usecase.UseCase {

    // UpdateTimerManager instance
    public UpdateTimerManager updateTimerManager;

    // Constructor
    // Initializes UpdateTimerManager
    public ChangeStateTimerManager(UpdateTimerManager updateTimerManager) {
        // Assign the passed in UpdateTimerManager instance to the class field
        this.updateTimerManager = updateTimerManager;
    }

    // Method to change the state of a TimerManagerEntity
    public Single<TimerManagerEntity> changeState(Params params) {
        // Set the requested state on the TimerManagerEntity from the parameters
        TimerManagerEntity timerManagerEntity = params.timerManagerEntity;
        // The state is written into the caller's entity before persisting, so it is visible even
        // when the update later fails.
        TimerState timerState = params.timerState;
        timerManagerEntity.state = timerState;
        // Stamp the update time and persist the TimerManagerEntity
        UpdateTimerManager updateTimerManager = this.updateTimerManager;
        // The time is stamped before the repository call so that the stored copy carries it.
        timerManagerEntity.updatedAt = updateTimerManager.timeRepository.now();
        Single single = updateTimerManager.timerRepository.updateTimerManager(timerManagerEntity);
        // After the update, the result is mapped back to this same manager object.
        return new SingleMap<>(single, new TimerManagerUpdater(timerManagerEntity, 3));
    }

    // Static class to hold the parameters for the changeState method
    public static final class Params {
        // TimerManagerEntity to be updated
        public TimerManagerEntity timerManagerEntity;
        // New state for the TimerManagerEntity
        public TimerState timerState;

        // Constructor
        // Initialize the TimerManagerEntity and TimerState fields
        public Params(TimerManagerEntity timerManagerEntity, TimerState timerState) {
            // No check is made on either field; a null state is written to the entity as it is.
            this.timerManagerEntity = timerManagerEntity;
            this.timerState = timerState;
        }
    }
}

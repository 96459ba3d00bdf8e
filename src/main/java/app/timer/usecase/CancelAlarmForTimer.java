package app.timer.usecase;

import interactor.TimerAlarmInteractor;
import timer.model.TimerEntity;

// Use case class
// This class handles canceling an alarm for a given timer
public final class CancelAlarmForTimer extends usecase.UseCase {

    // The TimerAlarmInteractor used to cancel the timer alarm
    public TimerAlarmInteractor timerAlarmInteractor;

    // Constructor
    // Initializes the TimerAlarmInteractor used to cancel the timer alarm
    public CancelAlarmForTimer(TimerAlarmInteractor timerAlarmInteractor) {
        // The interactor is kept as given; the cancel work runs through the callback built with
        // these params elsewhere.
        this.timerAlarmInteractor = timerAlarmInteractor;
    }

    // Container class for the parameters for canceling the timer alarm
    public static final class Params {
        // The TimerEntity to cancel its alarm
        public TimerEntity timerEntity;

        // Constructor
        // Initializes the TimerEntity to cancel its alarm
        public Params(TimerEntity timerEntity) {
            // The entity is held by reference, so later changes to it are seen by whoever reads
            // these params.
            this.timerEntity = timerEntity;
        }
    }
}

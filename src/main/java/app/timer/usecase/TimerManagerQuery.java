package app.timer.usecase;

import repository.TimerRepository;
import timer.model.TimerManagerEntity;

// Use case for querying a timer manager.
public final class TimerManagerQuery extends usecase.UseCase {

    // Field that stores the TimerRepository
    public TimerRepository timerRepository;

    // Constructor for the TimerManagerQuery class.
    public TimerManagerQuery(TimerRepository timerRepository) {
        // The repository is stored without a check; the query params only wrap the manager to look
        // up.
        this.timerRepository = timerRepository;
    }

    // Static inner class representing the parameters for the query.
    public static final class Params {
        // Field that stores the TimerManagerEntity for which data is being queried.
        public TimerManagerEntity timerManagerEntity;

        // Constructor for the Params class.
        public Params(TimerManagerEntity timerManagerEntity) {
            // The manager is kept by reference, not copied.
            this.timerManagerEntity = timerManagerEntity;
        }
    }
}

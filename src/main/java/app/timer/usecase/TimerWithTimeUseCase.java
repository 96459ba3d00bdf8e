package app.timer.usecase;

import time.TimeRepository;

// This class represents a timer use case that combines the time repository
// with the timer manager update.
public final class TimerWithTimeUseCase extends usecase.UseCase {

    // TimeRepository is used to interact with the time repository
    public TimeRepository timeRepository;
    // UpdateTimerManager is used to interact with the timer manager update
    public UpdateTimerManager updateTimerManager;

    // Constructor for the TimerWithTimeUseCase class.
    // It takes in an TimeRepository object and an UpdateTimerManager object as parameters.
    public TimerWithTimeUseCase(TimeRepository timeRepository, UpdateTimerManager updateTimerManager) {
        // Both fields are stored as passed and stay public, so either can be replaced after
        // construction.
        this.timeRepository = timeRepository;
        this.updateTimerManager = updateTimerManager;
    }
}

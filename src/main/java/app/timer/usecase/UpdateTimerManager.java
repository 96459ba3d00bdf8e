package app.timer.usecase;

import repository.TimerRepository;
import time.TimeRepository;

// UpdateTimerManager is a class that handles updating a TimerManager
public final class UpdateTimerManager extends usecase.UseCase {

    // The TimerRepository used to update the TimerManager
    public TimerRepository timerRepository;

    // The TimeRepository used to get the current time
    public TimeRepository timeRepository;

    // Constructor
    public UpdateTimerManager(TimerRepository timerRepository, TimeRepository timeRepository) {
        // Both fields are stored as passed and are public, so callers reach them directly to stamp
        // and save.
        this.timerRepository = timerRepository;
        this.timeRepository = timeRepository;
    }
}

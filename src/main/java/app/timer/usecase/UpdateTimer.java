package app.timer.usecase;

import repository.TimerRepository;
import time.TimeRepository;

// UpdateTimer is a class that handles updating a timer.
// It takes a TimerRepository and a TimeRepository as arguments.
public final class UpdateTimer extends usecase.UseCase {

    // TimerRepository is used to save the timer entity.
    public TimerRepository timerRepository;

    // TimeRepository provides the current time for the timer entity.
    public TimeRepository timeRepository;

    // Constructor
    public UpdateTimer(TimerRepository timerRepository, TimeRepository timeRepository) {
        // Both repositories are stored as given; callers stamp updatedAt from the clock and then
        // save through the timer repository.
        this.timerRepository = timerRepository;
        this.timeRepository = timeRepository;
    }
}

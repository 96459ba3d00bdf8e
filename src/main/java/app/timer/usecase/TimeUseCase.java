package app.timer.usecase;

import time.TimeRepository;

// This class represents a use case that holds the time repository.
public final class TimeUseCase extends usecase.UseCase {

    // A reference to the time repository.
    public TimeRepository timeRepository;

    // Constructor to initialize the class with the time repository.
    public TimeUseCase(TimeRepository timeRepository) {
        // Initial field assignment with the timeRepository.
        this.timeRepository = timeRepository;
    }
}

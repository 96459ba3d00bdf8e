package app.timer.usecase;

import time.TimeRepository;

/**
 * This class serves as a use case for toggling the playing of the sequence of timers.
 */
public final class TogglePlayInSequence extends usecase.UseCase {

    /**
     * UpdateTimerManager for updating the timer manager.
     */
    public UpdateTimerManager updateTimerManager;

    /**
     * ToggleAllUsabilityTimer for toggling the usability of all timers.
     */
    public ToggleAllUsabilityTimer toggleAllUsabilityTimer;

    /**
     * timeRepository to ascertain the current moment.
     */
    public TimeRepository timeRepository;

    /**
     * Constructor for TogglePlayInSequence.
     *
     * @param updateTimerManager UpdateTimerManager for updating the timer manager.
     * @param toggleAllUsabilityTimer ToggleAllUsabilityTimer for toggling the usability of all timers.
     * @param timeRepository TimeRepository to get the current time.
     *
     * The constructor initializes a new instance of TogglePlayInSequence with the given UpdateTimerManager,
     * ToggleAllUsabilityTimer and TimeRepository.
     */
    public TogglePlayInSequence(UpdateTimerManager updateTimerManager, ToggleAllUsabilityTimer toggleAllUsabilityTimer, TimeRepository timeRepository) {
        // All three collaborators are kept as given; the time repository gives the moment passed
        // when play-in-sequence is toggled.
        this.updateTimerManager = updateTimerManager;
        // This is used to make every timer modifiable again once a sequence has no next timer.
        this.toggleAllUsabilityTimer = toggleAllUsabilityTimer;
        this.timeRepository = timeRepository;
    }
}

package app.timer.usecase;

/**
 * This class serves as a use case for toggling the usability of a timer.
 */
public final class ToggleUsabilityTimer extends usecase.UseCase {

    /**
     * UpdateTimer for handling the update of a single timer.
     */
    public UpdateTimer updateTimer;

    /**
     * Constructor for ToggleUsabilityTimer.
     *
     * @param updateTimer UpdateTimer for handling the update of a single timer.
     *
     * The constructor initializes a new instance of ToggleUsabilityTimer with the given UpdateTimer.
     */
    public ToggleUsabilityTimer(UpdateTimer updateTimer) {
        // The update use case gives both the clock used for the stamp and the repository that
        // persists the change.
        this.updateTimer = updateTimer;
    }
}

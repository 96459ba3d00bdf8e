package usecase;

/**
 * Use case slot of the timer manager editor for swapping two timer items; the editor reorders
 * its own list, so nothing is called on it.
 */
public final class SwapTimerItemPosition {

    /**
     * Holds no state; building it only fills the editor's slot.
     */
    public SwapTimerItemPosition() {
    }
}

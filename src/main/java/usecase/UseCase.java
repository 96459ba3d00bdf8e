package usecase;

/**
 * The base of the app's use cases; it has no members.
 */
public abstract class UseCase {
    /**
     * No state, so subclasses need nothing from this constructor.
     */
    public UseCase() {
    }
}

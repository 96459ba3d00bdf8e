package app.timer.usecase;

/**
 * Has no members of its own; everything comes from the base type.
 */
public final class TimerUseCaseBase extends android.support.v4.media.ViewModel {
}

/*
 * Declares an empty final UseCase subclass with no members of its own.
 */
package app.timer.usecase;

public final class TimerUseCaseBase extends usecase.UseCase {
}

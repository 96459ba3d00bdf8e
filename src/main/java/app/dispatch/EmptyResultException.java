/*
 * Unchecked exception that holds only a message, so callers need not declare it.
 */
package app.dispatch;

public class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {super(message);}
}

/*
 * Declares three plain enum constants, with no fields or behaviour of their own.
 */
package timer;

public enum ModifyState {
    TO_BE_MODIFIED,
    MODIFIED,
    DEFAULT
}

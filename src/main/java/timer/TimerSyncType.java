/*
 * Lists four sync kinds: new and update, each with a standalone variant.
 */
package timer;

public enum TimerSyncType {
    NEW,
    STANDALONE_NEW,
    UPDATE,
    STANDALONE_UPDATE
}

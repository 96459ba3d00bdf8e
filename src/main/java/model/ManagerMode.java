package model;

/** Whether the manager editor creates a new manager or updates one. */
public enum ManagerMode {
    NEW,
    /**
     * The editor saves over an existing manager instead of adding one.
     */
    UPDATE
}

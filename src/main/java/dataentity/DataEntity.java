package dataentity;

/** A row that a repository reads as a list and maps for its callers (app.dispatch.PomodoroMapper kind 7). */
public interface DataEntity {
}

package repository;

import mapping.DataEntityMapper;

/** A repository whose lists are mapped row by row through its mapper (app.dispatch.PomodoroMapper kind 7). */
public abstract class EntityListRepository {
    /**
     * Nothing here assigns it; it stays null until set.
     */
    public DataEntityMapper mapper;
}

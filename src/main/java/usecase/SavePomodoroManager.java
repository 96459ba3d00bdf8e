/*
 * Holds the repository and clock that PomodoroStoreLoader's steps read through their owner field.
 * Params wraps the manager to insert.
 */
package usecase;

import entity.PomodoroUpdateRequest;

import pomodoro.PomodoroRepository;

import time.TimeRepository;

/**
 * Inserts a new pomodoro manager; callers stamp createdAt from clock first.
 */
public final class SavePomodoroManager extends UseCase {
    public PomodoroRepository repository;
    /**
     * PomodoroStoreLoader stamps new items' createdAt and updatedAt from now().
     */
    public TimeRepository clock;

    public SavePomodoroManager(PomodoroRepository repository, TimeRepository clock) {
        this.repository = repository;
        this.clock = clock;
    }

    public static final class Params {
        public PomodoroUpdateRequest entity;

        public Params(PomodoroUpdateRequest entity) {
            this.entity = entity;
        }
    }
}

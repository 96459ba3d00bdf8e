/*
 * Carries one pomodoro manager with its items, state, colour, position and timestamps, keeping its
 * own list of items.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

import timer.model.TimerState;

/**
 * Domain entity of a pomodoro manager with its items.
 */
public final class PomodoroUpdateRequest {
    public int id;
    public int position;
    public String name;
    public int currentIndexOfRunningPomodoro;
    public int color;
    public TimerState state;
    public ArrayList<PomodoroRequest> pomodoros;
    public long totalTimeToRan;
    public long createdAt;
    public long updatedAt;

    public PomodoroUpdateRequest(int id, int position, String name, int currentIndexOfRunningPomodoro,
                                 int color, TimerState state, List<PomodoroRequest> pomodoros,
                                 long totalTimeToRan, long createdAt, long updatedAt) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.currentIndexOfRunningPomodoro = currentIndexOfRunningPomodoro;
        this.color = color;
        this.state = state;
        // The given list is copied, so later changes to the caller's list do not reach this one;
        // the items themselves are shared.
        this.pomodoros = new ArrayList<>(pomodoros);
        this.totalTimeToRan = totalTimeToRan;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public void setPomodoroItems(List<PomodoroRequest> pomodoros) {
        // Replaces the items with a copy in the same way as the constructor.
        this.pomodoros = new ArrayList<>(pomodoros);
    }
}

package model;

import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;

import timer.model.TimerState;

/**
 * UI model of one pomodoro item (a regular or rest period) in a list.
 */
public final class PomodoroItem extends BaseModel {
    public int id;
    public int pomodoroManagerId;
    public int position;
    public int color;
    public int viewHolderPosition;
    public String name;
    public TimerState state;
    // REGULAR=1, REST=2 (unboxed enum)
    public int type;
    public HourReach hourReach;
    // 1 = shown, 2 = trailing "add" row, 3 = normal row
    public int viewHolderType;
    public long timeToRan;
    public long timeRan;
    public long timeStarted;
    public long timeToEnd;
    public long createdAt;
    public long updatedAt;
    // Editor pair link: a regular item and its rest item follow each other; itemId starts as the
    // position, linkedItemId/nextLinkedItemId hold the partner's id, enabled marks a saved row.
    // Unsaved items (id -1) get distinct negative ids, so the editor can tell a new pair's two
    // items apart by id; the repository saves any negative id as a new row.
    private static int lastUnsavedId = -1;
    public int itemId;
    public int linkedItemId;
    public int nextLinkedItemId;
    public boolean enabled = true;

    public PomodoroItem(int id, int pomodoroManagerId, int position, int color, int viewHolderPosition,
                        String name, TimerState state, int type, HourReach hourReach, int viewHolderType,
                        long timeToRan, long timeRan, long timeStarted, long timeToEnd, long createdAt,
                        long updatedAt) {
        // Each -1 id takes the next negative id: the first unsaved item gets -2, the next -3. The
        // counter is static and never resets, so ids stay distinct only for the life of the
        // process.
        this.id = id == -1 ? --lastUnsavedId : id;
        this.pomodoroManagerId = pomodoroManagerId;
        this.position = position;
        this.color = color;
        this.viewHolderPosition = viewHolderPosition;
        this.name = name;
        this.state = state;
        this.type = type;
        this.hourReach = hourReach;
        this.viewHolderType = viewHolderType;
        this.timeToRan = timeToRan;
        this.timeRan = timeRan;
        this.timeStarted = timeStarted;
        this.timeToEnd = timeToEnd;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // itemId starts equal to position, so the item at position 4 has itemId 4. findItem
        // matches on this value.
        this.itemId = position;
    }

    @Override
    public long getTimeRan() {
        return timeRan;
    }

    public void setTimeRan(long timeRan) {
        this.timeRan = timeRan;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    public boolean isRunning() {
        // Only START counts as running; a paused item does not.
        return state == TimerState.START;
    }

    /**
     * Like the timer's "initialized": false only for a pair added in the
     * editor and not saved yet (enabled = false), which the editor replaces in pomodorosToInsert.
     */
    public boolean isSaved() {
        return enabled;
    }

    /** Length in minutes, for the sheet's sliders. */
    public float getDurationMinutes() {
        // For example, 1,500,000 ms gives 25.0 minutes.
        return timeToRan / 60000f;
    }

    /** Back to the stopped state with the full time left. */
    public void reset() {
        this.state = TimerState.STOP;
        // timeRan holds the time left, so a reset sets it back to the whole length.
        this.timeRan = timeToRan;
        this.timeStarted = 0L;
        this.timeToEnd = 0L;
    }

    /**
     * Builder arguments; each bit set in mask (bit i = argument i) takes the default instead.
     */
    public static final class Params {
        public Integer id;
        public Integer pomodoroManagerId;
        public Integer position;
        public Integer repetitions;
        public Integer pairId;
        public String name;
        public TimerState color;
        public int type;
        public HourReach hourReach;
        public int viewHolderType;
        public Long duration;
        public Long remainingDuration;
        public Long startTime;
        public Long endTime;
        public Long createdAt;
        public Long updatedAt;

        public Params(Integer id, Integer pomodoroManagerId, Integer position, Integer repetitions,
                      Integer pairId, String name, TimerState color, int type, HourReach hourReach,
                      int viewHolderType, Long duration, Long remainingDuration, Long startTime,
                      Long endTime, Long createdAt, Long updatedAt, int mask) {
            // For example, mask 0x21 gives id -1 and name "", and every other field comes from its
            // argument.
            this.id = (mask & 0x1) != 0 ? -1 : id;
            this.pomodoroManagerId = (mask & 0x2) != 0 ? -1 : pomodoroManagerId;
            this.position = (mask & 0x4) != 0 ? 0 : position;
            this.repetitions = (mask & 0x8) != 0 ? 0 : repetitions;
            this.pairId = (mask & 0x10) != 0 ? -1 : pairId;
            this.name = (mask & 0x20) != 0 ? "" : name;
            this.color = (mask & 0x40) != 0 ? TimerState.STOP : color;
            // type defaults to 1, a regular item, and viewHolderType to 3, a normal row.
            this.type = (mask & 0x80) != 0 ? 1 : type;
            this.hourReach = (mask & 0x100) != 0 ? HourReach.BELOW_24_HOURS : hourReach;
            this.viewHolderType = (mask & 0x200) != 0 ? 3 : viewHolderType;
            this.duration = (mask & 0x400) != 0 ? 0L : duration;
            this.remainingDuration = (mask & 0x800) != 0 ? 0L : remainingDuration;
            this.startTime = (mask & 0x1000) != 0 ? 0L : startTime;
            this.endTime = (mask & 0x2000) != 0 ? 0L : endTime;
            this.createdAt = (mask & 0x4000) != 0 ? 0L : createdAt;
            this.updatedAt = (mask & 0x8000) != 0 ? 0L : updatedAt;
        }
    }
}

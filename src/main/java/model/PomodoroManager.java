package model;

import app.pomodoro.time.TimeSpan;

import java.util.ArrayList;
import java.util.List;

import timer.model.TimerState;

/**
 * UI model of a pomodoro manager: a named, coloured list of regular and rest items.
 */
public final class PomodoroManager extends TimeSpan {
    public int id;
    public int position;
    public String name;
    public int currentIndexOfRunningPomodoro;
    public int color;
    public int viewHolderPosition;
    public TimerState state;
    public int viewHolderType;
    public ArrayList<PomodoroItem> pomodoros;
    public long totalTimeToRan;
    public long createdAt;
    public long updatedAt;

    // Editor bookkeeping, under the view model's names: pomodorosToInsert holds the pairs added in
    // the editor (inserted on save), pomodorosToUpdate the saved items edited or moved (written back),
    // pomodorosToDelete the removed ones.
    public final ArrayList<PomodoroItem> pomodorosToUpdate = new ArrayList<>();
    public final ArrayList<PomodoroItem> pomodorosToDelete = new ArrayList<>();
    public final ArrayList<PomodoroItem> pomodorosToInsert = new ArrayList<>();
    // The item shown as the current one.
    public List<PomodoroItem> selection = new ArrayList<>();

    public PomodoroManager(int id, int position, String name, int currentIndexOfRunningPomodoro, int color,
                           int viewHolderPosition, TimerState state, int viewHolderType,
                           ArrayList<PomodoroItem> pomodoros, long totalTimeToRan, long createdAt,
                           long updatedAt) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.currentIndexOfRunningPomodoro = currentIndexOfRunningPomodoro;
        this.color = color;
        this.viewHolderPosition = viewHolderPosition;
        this.state = state;
        this.viewHolderType = viewHolderType;
        this.pomodoros = pomodoros;
        this.totalTimeToRan = totalTimeToRan;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int indexOf(List<PomodoroItem> list, PomodoroItem item) {
        return list.indexOf(item);
    }

    /** The rest item paired with the item of that itemId: the one after it, or null. */
    public PomodoroItem findItem(int itemId) {
        // The loop stops at size - 1 so i + 1 is always in range. A match on the last item returns
        // null.
        for (int i = 0; i < pomodoros.size() - 1; i++) {
            if (pomodoros.get(i).itemId == itemId) {
                // This relies on each regular item being directly followed by its rest item.
                return pomodoros.get(i + 1);
            }
        }
        return null;
    }

    /** Puts the item back in place of the item with the same id, or at the end. */
    public void addItem(PomodoroItem item) {
        // Items match by id, so an unsaved item with its own negative id is appended, not
        // replaced.
        for (int i = 0; i < pomodoros.size(); i++) {
            if (pomodoros.get(i).id == item.id) {
                pomodoros.set(i, item);
                return;
            }
        }
        pomodoros.add(item);
    }

    public void addItem(PomodoroItem item, int index) {
        // index must be in 0..size, or List.add throws IndexOutOfBoundsException.
        pomodoros.add(index, item);
    }

    /**
     * Draft of a manager from the editor form; each bit set in mask (bit i = argument i) takes the
     * default instead.
     */
    public static final class PomodoroManagerDraft {
        public Integer id;
        public String name;
        public Integer sessionCount;
        public Integer color;
        public Integer longBreakInterval;
        public TimerState style;
        public int alertType;
        public ArrayList<PomodoroItem> items;

        public PomodoroManagerDraft(Integer id, String name, Integer sessionCount, Integer color,
                                    Integer longBreakInterval, TimerState style, int alertType,
                                    ArrayList<PomodoroItem> items, int mask) {
            // For example, mask 0x3 gives id -1 and name "". A defaulted items is a fresh empty
            // list, not a shared one.
            this.id = (mask & 0x1) != 0 ? -1 : id;
            this.name = (mask & 0x2) != 0 ? "" : name;
            this.sessionCount = (mask & 0x4) != 0 ? 0 : sessionCount;
            this.color = (mask & 0x8) != 0 ? 0 : color;
            this.longBreakInterval = (mask & 0x10) != 0 ? -1 : longBreakInterval;
            this.style = (mask & 0x20) != 0 ? TimerState.STOP : style;
            this.alertType = (mask & 0x40) != 0 ? 1 : alertType;
            this.items = (mask & 0x80) != 0 ? new ArrayList<>() : items;
        }
    }
}

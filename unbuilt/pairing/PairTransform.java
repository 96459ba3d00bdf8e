package pairing;

import java.util.ArrayList;

import collections.CollectionsExtensions;
import core.Pair;
import core.Unit;
import functions.Mapper;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import pomodoro.PomodoroItem;
import pomodoro.PomodoroManager;
import timer.TimerManagerModel;
import timer.TimerModel;

/**
 * A [Mapper] that merges the mapped item with the [pair] it was created with.
 * [type] selects which merge is done.
 */
public final class PairTransform implements Mapper {
    public final int type;
    public final Pair pair;

    public PairTransform(Pair pair, int type) {
        this.type = type;
        this.pair = pair;
    }

    @Override
    public final Object apply(Object o) {
        // Every case casts its input and the pair halves blindly, so a type paired with the wrong
        // kind of input or pair fails with ClassCastException.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
                {
                    // Position and run time come from the item in pair.first, then the item is
                    // added to the manager in pair.second before its pending index becomes the
                    // selected one.
                    PomodoroItem item = (PomodoroItem) o;
                    item.setTimeRan(((PomodoroItem) pair.first).timeRan);
                    item.position = ((PomodoroItem) pair.first).position;
                    ((PomodoroManager) pair.second).addItem(item);
                    PomodoroManager manager = (PomodoroManager) pair.second;
                    manager.selectedIndex = manager.pendingIndex;
                    return new Pair<>(item, pair.second);
                }
            case 3:
                {
                    // The selection always holds exactly one item, the one at manager.index; get
                    // throws when that index is out of range.
                    PomodoroManager manager = (PomodoroManager) o;
                    manager.selectedIndex = ((PomodoroManager) pair.second).selectedIndex;
                    ArrayList list = new ArrayList<>();
                    list.add(manager.items.get(manager.index));
                    manager.selection = list;
                    return manager;
                }
            case 5:
            case 8:
            case 14:
            case 17:
                {
                    // The view fields are copied before updateTimer so the copy handed to the
                    // manager carries them too.
                    TimerModel timer = (TimerModel) o;
                    timer.setViewHolderType(((TimerModel) pair.first).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.first).viewHolderPosition;
                    // All 16 mask bits set: a copy with every property unchanged
                    ((TimerManagerModel) pair.second)
                            .updateTimer(TimerModel.copyWithDefaults(timer, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, null, null, null, null, 0, 0L, 0L, 65535));
                    TimerManagerModel manager = (TimerManagerModel) pair.second;
                    // This self-assignment leaves runningIndex as it was.
                    manager.runningIndex = manager.runningIndex;
                    return new Pair<>(timer, pair.second);
                }
            case 6:
                {
                    TimerManagerModel manager = (TimerManagerModel) o;
                    Iterable timers = manager.timers;
                    // The unit list only sizes and collects one entry per timer; the loop's effect
                    // is marking every timer with view holder type 4.
                    ArrayList list = new ArrayList<>(CollectionsExtensions.collectionSizeOrDefault(timers, 10));
                    for (TimerModel timer : (Iterable<TimerModel>) timers) {
                        timer.setViewHolderType(4);
                        list.add(Unit.INSTANCE);
                    }
                    manager.runningIndex = ((TimerManagerModel) pair.second).runningIndex;
                    // The add button goes at the end and takes the old list size as id, so with 3
                    // timers it gets id 3 and index 3.
                    TimerModel addButton = TimerModel.CREATOR.create();
                    addButton.setViewHolderType(5);
                    int size = manager.timers.size();
                    ArrayList<TimerModel> timerList = manager.timers;
                    addButton.id = timerList.size();
                    timerList.add(size, addButton);
                    return manager;
                }
            case 7:
            case 9:
            case 12:
            case 16:
                {
                    // Same merge as the branch above, but the manager is read before the update;
                    // the order has no effect since runningIndex is reassigned to itself.
                    TimerModel timer = (TimerModel) o;
                    timer.setViewHolderType(((TimerModel) pair.first).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.first).viewHolderPosition;
                    TimerManagerModel manager = (TimerManagerModel) pair.second;
                    manager.runningIndex = manager.runningIndex;
                    // All 16 mask bits set: a copy with every property unchanged
                    manager.updateTimer(TimerModel.copyWithDefaults(timer, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, null, null, null, null, 0, 0L, 0L, 65535));
                    return new Pair<>(timer, pair.second);
                }
            case 10:
            case 15:
                {
                    // Unlike the branches above, the timer itself goes to updateTimer rather than
                    // a copy.
                    TimerModel timer = (TimerModel) o;
                    timer.setViewHolderType(((TimerModel) pair.first).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.first).viewHolderPosition;
                    ((TimerManagerModel) pair.second).updateTimer(timer);
                    TimerManagerModel manager = (TimerManagerModel) pair.second;
                    manager.runningIndex = manager.runningIndex;
                    return new Pair<>(timer, pair.second);
                }
            case 11:
                {
                    // Positions are written onto the paired timers in place, and that same pair is
                    // returned.
                    Pair entities = (Pair) o;
                    ((TimerModel) pair.first).position = ((TimerEntity) entities.first).position;
                    ((TimerModel) pair.second).position = ((TimerEntity) entities.second).position;
                    return pair;
                }
            case 13:
                {
                    TimerManagerModel manager = (TimerManagerModel) o;
                    manager.runningIndex = ((TimerManagerModel) pair.second).runningIndex;
                    // A new timer is appended with the old size as id, so ids track list position
                    // only while nothing is removed.
                    TimerModel timer = TimerModel.CREATOR.create();
                    int size = manager.timers.size();
                    ArrayList<TimerModel> timers = manager.timers;
                    timer.id = timers.size();
                    timers.add(size, timer);
                    return new Pair<>(manager, Modifiability.MODIFIABLE);
                }
            default:
                {
                    return pair;
                }
        }
    }
}

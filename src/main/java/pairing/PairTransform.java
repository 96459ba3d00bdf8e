/*
 * Maps values emitted in an RxJava chain by merging each with the captured pair, whose first
 * element is a reference item or timer and whose second is usually a pomodoro or timer manager.
 * type, fixed at construction, picks the branch, and grouped case labels share one body. Merge
 * branches copy progress or view fields from the reference onto the emitted item, hand it to the
 * captured manager and return the item with that manager. Manager branches copy the running index
 * onto an emitted manager and then append to it or select from it.
 */
package pairing;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import model.PomodoroItem;
import model.PomodoroManager;
import timer.TimerManagerModel;
import timer.TimerModel;

/**
 * A [Function] that merges the mapped item with the [pair] it was created with.
 * [type] selects which merge is done.
 */
public final class PairTransform implements Function {
    /**
     * Picks the branch in apply; a value not listed in any case returns pair unchanged.
     */
    public final int type;
    /**
     * Shared across every apply call; several branches mutate the objects inside it rather than
     * copies, so repeated emissions accumulate in the captured manager.
     */
    public final Pair pair;

    public PairTransform(Pair pair, int type) {
        this.type = type;
        this.pair = pair;
    }

    @Override
    public final Object apply(Object input) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
                {
                    // The input must be a PomodoroItem and pair must hold a PomodoroItem then a
                    // PomodoroManager, or the casts throw ClassCastException.
                    PomodoroItem item = (PomodoroItem) input;
                    // Progress and position come from the reference item, so whatever the emitted
                    // item carried for them is overwritten before it is added.
                    item.setTimeRan(((PomodoroItem) pair.getFirst()).timeRan);
                    item.position = ((PomodoroItem) pair.getFirst()).position;
                    ((PomodoroManager) pair.getSecond()).addItem(item);
                    PomodoroManager manager = (PomodoroManager) pair.getSecond();
                    manager.currentIndexOfRunningPomodoro = manager.currentIndexOfRunningPomodoro;
                    // A fresh Pair is returned, but its second element is the same manager object
                    // held in pair.
                    return new Pair<>(item, pair.getSecond());
                }
            case 3:
                {
                    PomodoroManager manager = (PomodoroManager) input;
                    // Only the running index is taken from the captured manager; the emitted
                    // manager's pomodoros list is kept.
                    manager.currentIndexOfRunningPomodoro = ((PomodoroManager) pair.getSecond()).currentIndexOfRunningPomodoro;
                    ArrayList list = new ArrayList<>();
                    // The copied index must be a valid position in the emitted manager's
                    // pomodoros, or get throws IndexOutOfBoundsException; the selection becomes a
                    // one-element list holding the running pomodoro, replacing any earlier
                    // selection.
                    list.add(manager.pomodoros.get(manager.currentIndexOfRunningPomodoro));
                    manager.selection = list;
                    return manager;
                }
            case 5:
            case 8:
            case 14:
            case 17:
                {
                    // The view fields are copied before replaceTimer so the copy handed to the
                    // manager carries them too.
                    TimerModel timer = (TimerModel) input;
                    timer.setViewHolderType(((TimerModel) pair.getFirst()).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.getFirst()).viewHolderPosition;
                    // All 16 mask bits set: a copy with every property unchanged
                    ((TimerManagerModel) pair.getSecond())
                            .replaceTimer(TimerModel.copy(timer, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, null, null, null, null, 0, 0L, 0L, 65535));
                    TimerManagerModel manager = (TimerManagerModel) pair.getSecond();
                    // This self-assignment leaves currentIndexOfRunningTimer as it was.
                    manager.currentIndexOfRunningTimer = manager.currentIndexOfRunningTimer;
                    return new Pair<>(timer, pair.getSecond());
                }
            case 6:
                {
                    TimerManagerModel manager = (TimerManagerModel) input;
                    Iterable timers = manager.timers;
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timers, 10));
                    for (TimerModel timer : (Iterable<TimerModel>) timers) {
                        // Every existing timer gets view type 4 first, so after the append only
                        // the added default timer has view type 5.
                        timer.setViewHolderType(4);
                        list.add(Unit.INSTANCE);
                    }
                    manager.currentIndexOfRunningTimer = ((TimerManagerModel) pair.getSecond()).currentIndexOfRunningTimer;
                    TimerModel addButton = TimerModel.CREATOR.createDefault();
                    addButton.setViewHolderType(5);
                    int size = manager.timers.size();
                    ArrayList<TimerModel> timerList = manager.timers;
                    // The id is the size before the add, so with three timers the new one gets id
                    // 3 and lands at index 3, the end of the list.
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
                    // the order has no effect since currentIndexOfRunningTimer is reassigned to itself.
                    TimerModel timer = (TimerModel) input;
                    timer.setViewHolderType(((TimerModel) pair.getFirst()).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.getFirst()).viewHolderPosition;
                    TimerManagerModel manager = (TimerManagerModel) pair.getSecond();
                    manager.currentIndexOfRunningTimer = manager.currentIndexOfRunningTimer;
                    // All 16 mask bits set: a copy with every property unchanged
                    manager.replaceTimer(TimerModel.copy(timer, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, null, null, null, null, 0, 0L, 0L, 65535));
                    return new Pair<>(timer, pair.getSecond());
                }
            case 10:
            case 15:
                {
                    // Unlike the branches above, the timer itself goes to replaceTimer rather than
                    // a copy.
                    TimerModel timer = (TimerModel) input;
                    timer.setViewHolderType(((TimerModel) pair.getFirst()).viewHolderType);
                    timer.viewHolderPosition = ((TimerModel) pair.getFirst()).viewHolderPosition;
                    ((TimerManagerModel) pair.getSecond()).replaceTimer(timer);
                    TimerManagerModel manager = (TimerManagerModel) pair.getSecond();
                    manager.currentIndexOfRunningTimer = manager.currentIndexOfRunningTimer;
                    return new Pair<>(timer, pair.getSecond());
                }
            case 11:
                {
                    // Here input is a pair of TimerEntity values whose positions are written onto
                    // the two timers of pair, first to first and second to second.
                    Pair entities = (Pair) input;
                    ((TimerModel) pair.getFirst()).position = ((TimerEntity) entities.getFirst()).position;
                    ((TimerModel) pair.getSecond()).position = ((TimerEntity) entities.getSecond()).position;
                    // The stored pair, now updated, is returned and the input pair is dropped.
                    return pair;
                }
            case 13:
                {
                    TimerManagerModel manager = (TimerManagerModel) input;
                    manager.currentIndexOfRunningTimer = ((TimerManagerModel) pair.getSecond()).currentIndexOfRunningTimer;
                    TimerModel timer = TimerModel.CREATOR.createDefault();
                    int size = manager.timers.size();
                    ArrayList<TimerModel> timers = manager.timers;
                    // As in the view-type branch, the default timer takes the old size as id and
                    // is appended at the end, but no view type is set.
                    timer.id = timers.size();
                    timers.add(size, timer);
                    // The emitted manager, not the captured one, is returned together with
                    // MODIFIABLE.
                    return new Pair<>(manager, Modifiability.MODIFIABLE);
                }
            default:
                {
                    return pair;
                }
        }
    }
}

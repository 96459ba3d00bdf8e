/*
 * Bundles many small RxJava callbacks into one class. Every interface method switches on opCode,
 * so a shared OP_n constant acts as a different mapper, consumer, combiner or filter depending on
 * n and on which method the stream calls. Most apply cases either turn a list, manager or pair
 * into an Observable or Single, or change a Pomodoro or timer object in place and return it. test
 * and the two-argument apply behave the same for every code, while accept logs errors or appends a
 * placeholder item. Inputs are cast without checks, so a wrong type fails with ClassCastException
 * when the call runs.
 */
package app.dispatch;

import app.pomodoro.time.HourReach;
import model.PomodoroItem;
import model.PomodoroManager;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;
import timer.TimerModel;

import java.util.ArrayList;
import java.util.List;

public final class Functions implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate {
    public static final Functions OP_0 = new Functions(0);
    public static final Functions OP_1 = new Functions(1);
    public static final Functions OP_10 = new Functions(10);
    public static final Functions OP_11 = new Functions(11);
    public static final Functions OP_12 = new Functions(12);
    public static final Functions OP_13 = new Functions(13);
    public static final Functions OP_14 = new Functions(14);
    public static final Functions OP_15 = new Functions(15);
    public static final Functions OP_16 = new Functions(16);
    public static final Functions OP_17 = new Functions(17);
    public static final Functions OP_18 = new Functions(18);
    public static final Functions OP_19 = new Functions(19);
    public static final Functions OP_2 = new Functions(2);
    public static final Functions OP_20 = new Functions(20);
    public static final Functions OP_21 = new Functions(21);
    public static final Functions OP_22 = new Functions(22);
    public static final Functions OP_23 = new Functions(23);
    public static final Functions OP_24 = new Functions(24);
    public static final Functions OP_25 = new Functions(25);
    public static final Functions OP_26 = new Functions(26);
    public static final Functions OP_27 = new Functions(27);
    public static final Functions OP_28 = new Functions(28);
    public static final Functions OP_29 = new Functions(29);
    public static final Functions OP_3 = new Functions(3);
    public static final Functions OP_4 = new Functions(4);
    public static final Functions OP_5 = new Functions(5);
    public static final Functions OP_6 = new Functions(6);
    public static final Functions OP_7 = new Functions(7);
    public static final Functions OP_8 = new Functions(8);
    public static final Functions OP_9 = new Functions(9);
    // Named uses: the alarm chain's last flatMap (Single to itself), its error logger, and a
    // manager's timers one by one.
    public static final Functions FINAL_ALARM_STEP = OP_26;
    public static final Functions ALARM_ERROR_HANDLER = OP_24;
    public static final Functions TIMER_ITEMS_OF_MANAGER = OP_28;
    /**
     * Set once in the constructor, and OP_n holds n. The named constants point to those same
     * instances, so OP_26 and FINAL_ALARM_STEP are one object.
     */
    public final int opCode;

    public Functions(int op) {
        this.opCode = op;
    }

    @Override
    public Object apply(Object input) {
        // Codes with no case here, namely 0 to 6, 9, 10, 14, 21, 24, 25, 27 and 29, fall to
        // default, which expects a TimerModel.
        switch (this.opCode) {
            case 7:
                // Shallow copy: adding to or removing from either list leaves the other unchanged,
                // but both lists hold the same element objects.
                return new ArrayList((ArrayList) input);
            case 8:
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>((List) input);
            case 11:
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>((ArrayList) input);
            case 12: {
                final kotlin.Pair pair = (kotlin.Pair) input;
                // Keeps the first value and sets the second to false whatever it was, so (x, true)
                // becomes (x, false); the input pair itself is not changed.
                return new kotlin.Pair<>(pair.getFirst(), Boolean.FALSE);
            }
            case 13:
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>((ArrayList) input);
            case 15: {
                final kotlin.Pair pair = (kotlin.Pair) input;
                // Only the first value goes on; the Single succeeds with it when subscribed, and
                // the second value is dropped.
                return io.reactivex.Single.just(pair.getFirst());
            }
            case 16:
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>((ArrayList) input);
            case 17: {
                final kotlin.Pair pair = (kotlin.Pair) input;
                return new kotlin.Pair<>(pair.getFirst(), Boolean.FALSE);
            }
            case 18: {
                PomodoroManager manager = (PomodoroManager) input;
                // Emits the manager's items one by one; if the list is null, fromIterable throws
                // NullPointerException.
                return io.reactivex.Observable.fromIterable(manager.pomodoros);
            }
            case 19: {
                PomodoroManager manager = (PomodoroManager) input;
                // A placeholder item built from fixed -1, empty-string, stopped and zero values,
                // not from the manager's data.
                PomodoroItem item = new PomodoroItem(-1, -1, -1, -1, -1, "", TimerState.STOP, 1, HourReach.BELOW_24_HOURS, 2, 0L, 0L, 0L, 0L, 0L, 0L);
                // The view holder type is set to 2 after construction, before the item is added.
                item.setViewHolderType(2);
                // Inserted at index size(), after the last item, so a manager with 3 items gets it
                // at index 3. The same manager, now changed, is returned.
                manager.addItem(item, manager.pomodoros.size());
                return manager;
            }
            case 20:
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>((ArrayList) input);
            case 22: {
                final kotlin.Pair pair = (kotlin.Pair) input;
                return io.reactivex.Single.just(pair.getFirst());
            }
            case 23: {
                PomodoroItem item = (PomodoroItem) input;
                // reset changes the item in place, and that same instance is passed on.
                item.reset();
                return item;
            }
            case 26:
                return (io.reactivex.Single) input;
            case 28: {
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) input;
                return io.reactivex.Observable.fromIterable(timerManagerEntity.timers);
            }
            default: {
                final TimerModel timerModel = (TimerModel) input;
                // Changes the model in place and returns it, so the caller's own reference also
                // sees the new view holder type.
                timerModel.setViewHolderType(4);
                return timerModel;
            }
        }
    }

    @Override
    public boolean test(Object input) {
        switch (this.opCode) {
            case 14:
                // Both branches behave the same: they return the Boolean held in the pair's second. A
                // value that is not a Boolean throws ClassCastException.
                return ((Boolean) ((kotlin.Pair) input).getSecond()).booleanValue();
            default:
                return ((Boolean) ((kotlin.Pair) input).getSecond()).booleanValue();
        }
    }

    @Override
    public Object apply(Object t, Object u) {
        // opCode is not read here: every instance nests t and u in a new pair, so t = (a, b) with
        // u = 5 gives ((a, b), 5). t must be a Pair and u an Integer or null.
        kotlin.Pair timeToRan = (kotlin.Pair) t;
        Integer selectedColor = (Integer) u;
        return new kotlin.Pair<>(timeToRan, selectedColor);
    }

    @Override
    public void accept(Object value) {
        switch (this.opCode) {
            case 9: {
                PomodoroManager manager = (PomodoroManager) value;
                // A null manager or a null item list makes this a no-op. Unlike case 19, the item
                // goes straight into the list, with no addItem or setViewHolderType.
                if (manager != null) {
                    ArrayList<PomodoroItem> items = manager.pomodoros;
                    if (items != null) {
                        items.add(new PomodoroItem(-1, -1, -1, -1, -1, "", TimerState.STOP, 1, HourReach.BELOW_24_HOURS, 2, 0L, 0L,
                                0L, 0L, 0L, 0L));
                    }
                }
                return;
            }
            case 24: {
                Throwable e = (Throwable) value;
                // Logged at debug level through Timber; if the message is null, it is concatenated
                // as the text null.
                timber.log.Timber.d("timerDisposable : " + e.getMessage());
                return;
            }
            default: {
                // Codes other than 9 and 24 print the error's stack trace; value must be a
                // Throwable.
                Throwable e = (Throwable) value;
                e.printStackTrace();
                return;
            }
        }
    }
}

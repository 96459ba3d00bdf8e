/*
 * Groups small Rx callbacks in one class, where kind picks the branch of each single-argument
 * apply and of accept, while the two-argument apply only checks for kind 1. The static fields are
 * shared prebuilt instances for the kinds used elsewhere. The branches fall into groups: error
 * fallbacks that return empty or zero values, branches that turn a list, model or request into an
 * Observable of its items, in-place edits of a timer, manager or request, and Pair helpers. test
 * reads the Boolean half of a Pair for every kind.
 */
package app.timer.rx;

import kotlin.Pair;

import io.reactivex.Observable;

import com.elvishew.xlog.XLog;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import timer.TimerManagerModel;
import timer.TimerModel;
import timer.model.TimerManagerEntity;
import timer.model.Modifiability;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class TimerRxFunctions implements Function, BiFunction, Predicate, Consumer {

    public final int kind;

    /**
     * Kind 21 returns a new empty ArrayList for each error, so callers never share one list.
     */
    public static final TimerRxFunctions NO_ITEMS_ON_ERROR = new TimerRxFunctions(21);

    public static final TimerRxFunctions BLANK_POMODORO_MANAGER_ON_ERROR = new TimerRxFunctions(24);

    public static final TimerRxFunctions NO_MANAGERS_ON_ERROR = new TimerRxFunctions(22);

    /**
     * Kind 23 streams a List of timer models item by item.
     */
    public static final TimerRxFunctions FINISHED_TIMERS = new TimerRxFunctions(23);

    public static final TimerRxFunctions CURRENT_TIMERS = new TimerRxFunctions(19);

    public static final TimerRxFunctions PENDING_TIMERS = new TimerRxFunctions(20);

    /**
     * Kind 25 returns a boxed Integer 0, while ZERO_TIME_ON_ERROR below returns a Long 0L; the two
     * are not interchangeable where the stream type is fixed.
     */
    public static final TimerRxFunctions ZERO_ON_ERROR = new TimerRxFunctions(25);

    public static final TimerRxFunctions ZERO_TIME_ON_ERROR = new TimerRxFunctions(26);

    /**
     * Kind 27 marks a pomodoro request as completed in place.
     */
    public static final TimerRxFunctions FINISH_POMODORO_ITEM = new TimerRxFunctions(27);

    public static final TimerRxFunctions EACH_POMODORO_ITEM = new TimerRxFunctions(28);

    public static final TimerRxFunctions EMPTY_TIMERS = new TimerRxFunctions(29);

    public static final TimerRxFunctions TIME_COLOR_PAIR = new TimerRxFunctions(1);

    /**
     * Kind 3 rebuilds a Pair with false as its second value, which test then rejects.
     */
    public static final TimerRxFunctions CLEAR_PAIR_FLAG = new TimerRxFunctions(3);

    public static final TimerRxFunctions IS_SELECTED = new TimerRxFunctions(6);

    public static final TimerRxFunctions FORMAT_ROW_TIME_RAN = new TimerRxFunctions(10);

    public static final TimerRxFunctions SAVE_TIMER_LIST = new TimerRxFunctions(14);

    public static final TimerRxFunctions EACH_MANAGER = new TimerRxFunctions(15);

    public static final TimerRxFunctions REFRESH_TIMER_STATE = new TimerRxFunctions(16);

    /**
     * Kind 17 runs only as a Consumer; it retags the last timer of a manager.
     */
    public static final TimerRxFunctions BUILD_TIMER_STATE = new TimerRxFunctions(17);

    public static final TimerRxFunctions TIMERS_OF_MODEL = new TimerRxFunctions(0);

    public static final TimerRxFunctions TIMER_LIST_BY_ID = new TimerRxFunctions(18);

    public static final TimerRxFunctions SYNC_DEFAULT = new TimerRxFunctions(8);

    public static final TimerRxFunctions ALARM_DEFAULT = new TimerRxFunctions(9);

    public static final TimerRxFunctions FIRST_OF_PAIR = new TimerRxFunctions(7);

    public static final TimerRxFunctions ITEMS_OF_LIST = new TimerRxFunctions(5);

    public static final TimerRxFunctions LOG_ERROR = new TimerRxFunctions(4);

    public static final TimerRxFunctions LOG_ROW_TICK_ERROR = new TimerRxFunctions(11);

    public static final TimerRxFunctions LOG_CARD_TICK_ERROR = new TimerRxFunctions(13);

    public static final TimerRxFunctions FORMAT_CARD_TIME_RAN = new TimerRxFunctions(12);

    public static final TimerRxFunctions WRAP_LIST = new TimerRxFunctions(2);

    /**
     * These aliases hold the same instances as the constants above, so each behaves exactly like
     * the kind it points to; for example FLATTEN is TIMERS_OF_MODEL, kind 0.
     */
    public static final TimerRxFunctions LATEST_TIMER_MAPPER = ALARM_DEFAULT;

    public static final TimerRxFunctions ENTITY_MAPPER = SAVE_TIMER_LIST;

    public static final TimerRxFunctions ENTITY_TRANSFORM = REFRESH_TIMER_STATE;

    public static final TimerRxFunctions MODEL_TRANSFORM = FINISHED_TIMERS;

    public static final TimerRxFunctions MODEL_CONSUMER = BUILD_TIMER_STATE;

    public static final TimerRxFunctions FLATTEN = TIMERS_OF_MODEL;

    /** Falls back to a blank stopped manager (id -1) when no latest manager is stored. */
    public static final TimerRxFunctions LATEST_TIMER = new TimerRxFunctions(30);

    public TimerRxFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        switch(kind) {
            case 30:
                return new TimerManagerEntity(-1, 0, 0, 0L, 0L, 0L, "", false, TimerState.STOP, Modifiability.MODIFIABLE, new ArrayList<>(), 0L, 0L);
            // Kinds that have no case here, such as 4, 6, 8, 17, 20 and 29, reach this branch and
            // expect a PomodoroUpdateRequest.
            default: {
                PomodoroUpdateRequest request = (PomodoroUpdateRequest)it;
                return Observable.fromIterable((Iterable)request.pomodoros);
            }
            case 5: {
                List<TimerModel> items = (ArrayList)it;
                return Observable.fromIterable(items);
            }
            case 9: {
                TimerManagerModel timerManager = (TimerManagerModel)it;
                // Forces view holder type 3 on the given manager and returns that same object.
                timerManager.timerViewHolderType = 3;
                return timerManager;
            }
            case 10:
            case 12: {
                TimerModel timer = (TimerModel)it;
                // Updates the timer's formatted time in place and returns the same object, so
                // kinds 10 and 12 behave identically.
                timer.setTimeRanFormatted();
                return timer;
            }
            case 14: {
                List<TimerModel> items = (List<TimerModel>)it;
                // A shallow copy: a new list over the same timer objects, so later adds or removes
                // on the result leave the input list untouched.
                List<TimerModel> timers = new ArrayList<>();
                timers.addAll(items);
                return timers;
            }
            case 18: {
                TimerManagerModel timerManager = (TimerManagerModel)it;
                // Kinds 18 and 0 both stream a manager model's timers.
                return Observable.fromIterable((Iterable)timerManager.timers);
            }
            case 0: {
                TimerManagerModel timerManager = (TimerManagerModel)it;
                return Observable.fromIterable((Iterable)timerManager.timers);
            }
            case 28:
            case 15:
            case 16:
            case 23: {
                List<TimerModel> items = (List<TimerModel>)it;
                return Observable.fromIterable(items);
            }
            case 2: {
                ArrayList<PomodoroRequest> arrayList = (ArrayList<PomodoroRequest>)it;
                return Observable.fromIterable(arrayList);
            }
            case 25: {
                Throwable error = (Throwable)it;
                return (0);
            }
            case 24: {
                Throwable error = (Throwable)it;
                // The fallback request carries id -1, an empty name, STOP state, no pomodoros and
                // zero times.
                return (new PomodoroUpdateRequest(-1, 0, "", 0, 0, TimerState.STOP, new ArrayList<>(), 0L, 0L, 0L));
            }
            case 26: {
                Throwable error = (Throwable)it;
                return (0L);
            }
            case 21:
            case 22: {
                Throwable error = (Throwable)it;
                return new ArrayList<>();
            }
            case 19: {
                // Passes the Long through unchanged; a non-Long input throws ClassCastException.
                return (Long)it;
            }
            case 27: {
                PomodoroRequest pomodoroRequest = (PomodoroRequest) it;
                // Sets time ran to the full time to run and clears the end and start times, so a
                // request with timeToRan 1500 leaves with timeRan 1500, timeToEnd 0, timeStarted 0
                // and state STOP.
                pomodoroRequest.timeRan = pomodoroRequest.timeToRan;
                pomodoroRequest.timeToEnd = 0L;
                pomodoroRequest.timeStarted = 0L;
                pomodoroRequest.state = TimerState.STOP;
                return pomodoroRequest;
            }
            case 7: {
                Pair<?, ?> pair = (Pair<?, ?>)it;
                // Wraps the first half of the pair in a Single that emits it once.
                return Single.just(pair.getFirst());
            }
            case 3: {
                Pair<?, ?> pair = (Pair<?, ?>)it;
                return new Pair<>(pair.getFirst(), false);
            }
        }
    }

    @Override
    public void accept(Object it) {
        switch(kind) {
            case 4: {
                ((Throwable)it).printStackTrace();
                break;
            }
            case 13:
            case 11: {
                // Kinds 11 and 13 log only the message with a fixed prefix, not the stack trace; a
                // null message shows as "null".
                StringBuilder stringBuilder = new StringBuilder("timerDisposable : ")
                        .append(((Throwable)it).getMessage());
                XLog.d(stringBuilder.toString());
                break;
            }
            case 17: {
                TimerManagerModel timerManager = (TimerManagerModel)it;
                // An empty timer list makes size() - 1 equal -1, and get then throws
                // IndexOutOfBoundsException.
                timerManager.timers.get(timerManager.timers.size() - 1).setViewHolderType(2);
                break;
            }
            default: {
                ((Throwable)it).printStackTrace();
                break;
            }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Only kind 1 has its own branch; every other kind pairs a TimerModel with a
        // TimerManagerEntity below.
        switch(kind) {
            case 1: {
                Long timeToRan = (Long)first;
                Integer selectedColor = (Integer)second;
                // The long value comes first and the color second in the result.
                return new Pair<>(timeToRan, selectedColor);
            }
        }
        TimerModel timerModel = (TimerModel)first;
        TimerManagerEntity timerManagerEntity = (TimerManagerEntity)second;
        return new Pair<>(timerModel, timerManagerEntity);
    }

    @Override
    public boolean test(Object it) {
        Pair<?, ?> pair = (Pair<?, ?>)it;
        // A second value that is null or not a Boolean throws here instead of returning false.
        return ((Boolean)pair.getSecond()).booleanValue();
    }
}

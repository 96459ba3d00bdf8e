/*
 * Holds one timer group: its identity, name, sequence-play timings, state and list of TimerModel
 * entries. It also carries three change lists and an ItemTouchHelper whose callback reorders rows
 * through this model's adapter. equals, hashCode and toString cover the fifteen constructor fields
 * and leave out the change lists, helper and adapter. The parcel keeps only the ints, longs, name
 * and play flag. On reading, state resets to STOP, modifiability to MODIFIABLE, timers to an empty
 * list and the view-holder type to 1. The adapter must be assigned before getTimerItemAdapter is
 * called.
 */
package timer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.decor.TimerAdapter;
import app.pomodoro.time.TimeSpan;

import collections.ListExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import timer.model.Modifiability;
import timer.model.TimerState;

public final class TimerManagerModel extends TimeSpan implements Parcelable
{
    /**
     * Parcelable creator; its marker argument is ignored.
     */
    public static final TimerManagerModel.TimerManagerModelCreator CREATOR = new TimerManagerModelCreator(null);
    /**
     * Starts empty both on construction and after unparceling, and is never compared, hashed or
     * parcelled.
     */
    public final ArrayList<TimerModel> newTimers;
    public final ArrayList<TimerModel> updatedTimers;
    public final ArrayList<TimerModel> deletedTimers;

    /**
     * Dragging is limited to up and down, with no swipe directions, and each model builds its own
     * helper around itself.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TimerMoveCallback(this, ItemTouchHelper.UP | ItemTouchHelper.DOWN));
    public int id;
    public int currentIndexOfRunningTimer;
    public int viewHolderPosition;
    public int position;
    public long playInSequenceTimeStarted;
    public long playInSequenceTimeToEnd;
    public long totalTimeToRan;

    public String name;
    public boolean playInSequence;

    public TimerState state;

    public Modifiability timerModifiability;

    /**
     * Not final: setTimers swaps in a whole new list.
     */
    public ArrayList<TimerModel> timers;
    /**
     * Must be non-zero: the constructor throws NullPointerException on 0, and unparceled models
     * get 1.
     */
    public int timerViewHolderType;
    public long createAt;
    public long updatedAt;
    /**
     * Left null until assigned from outside; getTimerItemAdapter throws while it is unset.
     */
    public TimerAdapter timerItemAdapter;

    /**
     * Puts refTimer in the slot of the first timer with the same id, so refTimer may be a
     * different object with changed fields. With no match, null is what gets looked up in the
     * list.
     */
    public final void replaceTimer(TimerModel refTimer) {
        ArrayList<TimerModel> timers = this.timers;
        Iterator<TimerModel> it = timers.iterator();
        Object match = null;
        while (true) {
            if (it.hasNext()) {
                Object nextElement = it.next();
                if (((TimerModel) nextElement).id == refTimer.id) {
                    match = nextElement;
                    break;
                }
            } else {
                break;
            }
        }
        timers.set(ListExtensions.indexOfElement(timers, match), refTimer);
    }

    /**
     * Does the same id search as replaceTimer, but over any list passed in, and uses no state of
     * this model.
     */
    public final int indexOfTimer(List<TimerModel> timers, TimerModel refTimer) {
        Iterator<TimerModel> it = timers.iterator();
        Object match = null;
        while (true) {
            if (it.hasNext()) {
                Object nextElement = it.next();
                if (((TimerModel) nextElement).id == refTimer.id) {
                    match = nextElement;
                    break;
                }
            } else {
                break;
            }
        }
        return ListExtensions.indexOfElement(timers, match);
    }

    public TimerManagerModel(int id,
        int currentIndexOfRunningTimer,
        int viewHolderPosition,
        int position,
        long playInSequenceTimeStarted,
        long playInSequenceTimeToEnd,
        long totalTimeToRan,
        String name,
        boolean playInSequence,
        TimerState state,
        Modifiability timerModifiability,
        ArrayList<TimerModel> timers,
        int timerViewHolderType,
        long createAt,
        long updatedAt) {
        // A null name, state, modifiability or timers list fails here before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(timerModifiability, "timerModifiability");
        Intrinsics.checkNotNullParameter(timers, "timers");
        if (timerViewHolderType == 0) throw new NullPointerException("timerViewHolderType");

        this.id = id;
        this.currentIndexOfRunningTimer = currentIndexOfRunningTimer;
        this.viewHolderPosition = viewHolderPosition;
        this.position = position;
        this.playInSequenceTimeStarted = playInSequenceTimeStarted;
        this.playInSequenceTimeToEnd = playInSequenceTimeToEnd;
        this.totalTimeToRan = totalTimeToRan;
        this.name = name;
        this.playInSequence = playInSequence;
        this.state = state;
        this.timerModifiability = timerModifiability;
        this.timers = timers;
        this.timerViewHolderType = timerViewHolderType;
        this.createAt = createAt;
        this.updatedAt = updatedAt;
        // The change lists are not constructor arguments and always begin empty.
        newTimers = new ArrayList<>();
        updatedTimers = new ArrayList<>();
        deletedTimers = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // After the identity check, fields are compared one at a time, stopping at the first
        // difference. timers is compared as a list, so both order and element equality matter.
        if (this == other) {
            return true;
        } else if (!(other instanceof TimerManagerModel)) {
            return false;
        } else {
            TimerManagerModel that = (TimerManagerModel) other;
            if (id != that.id) {
                return false;
            } else if (currentIndexOfRunningTimer != that.currentIndexOfRunningTimer) {
                return false;
            } else if (viewHolderPosition != that.viewHolderPosition) {
                return false;
            } else if (position != that.position) {
                return false;
            } else if (playInSequenceTimeStarted != that.playInSequenceTimeStarted) {
                return false;
            } else if (playInSequenceTimeToEnd != that.playInSequenceTimeToEnd) {
                return false;
            } else if (totalTimeToRan != that.totalTimeToRan) {
                return false;
            } else if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            } else if (playInSequence != that.playInSequence) {
                return false;
            } else if (state != that.state) {
                return false;
            } else if (timerModifiability != that.timerModifiability) {
                return false;
            } else if (!Intrinsics.areEqual(timers, that.timers)) {
                return false;
            } else if (timerViewHolderType != that.timerViewHolderType) {
                return false;
            } else if (createAt != that.createAt) {
                return false;
            } else {
                return updatedAt == that.updatedAt;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same fields as equals, with each long folding its
        // high half into its low half: (1L << 32) | 5 contributes 1 ^ 5 = 4.
        int result = id;
        result = 31 * result + currentIndexOfRunningTimer;
        result = 31 * result + viewHolderPosition;
        result = 31 * result + position;
        result = 31 * result + (int) (playInSequenceTimeStarted ^ (playInSequenceTimeStarted >>> 32));
        result = 31 * result + (int) (playInSequenceTimeToEnd ^ (playInSequenceTimeToEnd >>> 32));
        result = 31 * result + (int) (totalTimeToRan ^ (totalTimeToRan >>> 32));
        result = 31 * result + name.hashCode();
        result = 31 * result + (playInSequence ? 1 : 0);
        result = 31 * result + state.hashCode();
        result = 31 * result + timerModifiability.hashCode();
        result = 31 * result + timers.hashCode();
        result = 31 * result + Integer.hashCode(timerViewHolderType);
        result = 31 * result + (int) (createAt ^ (createAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public final void setTimers(ArrayList<TimerModel> tempTimers) {
        Intrinsics.checkNotNullParameter(tempTimers, "tempTimers");
        timers = tempTimers;
    }

    @Override
    public String toString() {
        return "TimerManagerModel(id=" + id + ", currentIndexOfRunningTimer=" + currentIndexOfRunningTimer
            + ", viewHolderPosition=" + viewHolderPosition
            + ", position=" + position
            + ", playInSequenceTimeStarted=" + playInSequenceTimeStarted
            + ", playInSequenceTimeToEnd=" + playInSequenceTimeToEnd
            + ", totalTimeToRan=" + totalTimeToRan
            + ", name=" + name
            + ", playInSequence=" + playInSequence
            + ", state=" + state
            + ", timerModifiability=" + timerModifiability
            + ", timers=" + timers
            + ", timerViewHolderType=" + String.valueOf(timerViewHolderType)
            + ", createAt=" + createAt
            + ", updatedAt=" + updatedAt
            + ')';
    }

    /**
     * While the adapter is null the Kotlin helper throws UninitializedPropertyAccessException, so
     * the throw after it is never reached.
     */
    public final TimerAdapter getTimerItemAdapter() {
        TimerAdapter timerItemAdapter = this.timerItemAdapter;
        if (timerItemAdapter != null) {
            return timerItemAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
            throw null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in createFromParcel: four ints, three longs, the
        // name, the play flag as a byte, then createAt and updatedAt.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(id);
        parcel.writeInt(currentIndexOfRunningTimer);
        parcel.writeInt(viewHolderPosition);
        parcel.writeInt(position);
        parcel.writeLong(playInSequenceTimeStarted);
        parcel.writeLong(playInSequenceTimeToEnd);
        parcel.writeLong(totalTimeToRan);
        parcel.writeString(name);
        // The boolean is written as one byte, 1 or 0, and reading treats any non-zero byte as
        // true.
        parcel.writeByte((byte) (playInSequence ? 1 : 0));
        parcel.writeLong(createAt);
        parcel.writeLong(updatedAt);
    }

    public static final class TimerManagerModelCreator implements Parcelable.Creator {
        public TimerManagerModelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int currentIndexOfRunningTimer = parcel.readInt();
            int viewHolderPosition = parcel.readInt();

            int position = parcel.readInt();
            long playInSequenceTimeStarted = parcel.readLong();
            long playInSequenceTimeToEnd = parcel.readLong();
            long totalTimeToRan = parcel.readLong();
            String name = parcel.readString();
            // A null name fails here, in keeping with the constructor's non-null rule.
            Intrinsics.checkNotNull(name);

            boolean playInSequence = parcel.readByte() != (byte)0;
            // Fields missing from the parcel get fixed values, so state, modifiability and timers
            // do not survive a round trip.
            TimerState state = TimerState.STOP;
            Modifiability timerModifiability = Modifiability.MODIFIABLE;
            ArrayList<TimerModel> timers = new ArrayList<>();
            // A type of 1 passes the constructor's non-zero check.
            int timerViewHolderType = 1;
            long createAt = parcel.readLong();
            long updatedAt = parcel.readLong();

            return new TimerManagerModel(
                id, currentIndexOfRunningTimer,
                viewHolderPosition, position,
                playInSequenceTimeStarted,
                playInSequenceTimeToEnd,
                totalTimeToRan, name,
                playInSequence, state,
                timerModifiability,
                timers, timerViewHolderType, createAt, updatedAt
            );
        }

        @Override
        public Object[] newArray(int length) {
            // Returns an array of nulls of the requested length for the parcel framework to fill.
            return new TimerManagerModel[length];
        }
    }
}

/*
 * Holds one timer's settings and progress as mutable public fields, and derives UI values from
 * them: the play or pause icon, the visibility of modifiable controls and the remaining
 * percentage. Models come from the constructor, from copy (which merges a source model with new
 * values under a bit mask), from the nested creator's createDefault, or from a parcel;
 * TimerModelBuilder separately gathers a subset of fields with masked defaults. Parceling writes
 * only ids, positions, times, name and timestamps, so reading a parcel rebuilds modifiability,
 * state, hour reach and view holder type with fixed values. The creator's blink animator pairs
 * with updateBlinkAnimation, and its listener restores full opacity whenever the animation stops.
 */
package timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.welrara.oras.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.animation.AnimatorHolder;
import app.animation.TimerScaleAnimator;
import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;
import timer.model.Modifiability;
import timer.model.TimerState;

public final class TimerModel extends BaseModel implements Parcelable {

    /**
     * Android finds a Parcelable's creator through a public static field with exactly this name;
     * the null argument only fills the marker parameter, which is ignored.
     */
    public static final TimerModelCreator CREATOR = new TimerModelCreator(null);

    public int id;

    public int timerManagerId;

    public int color;

    public int position;

    public int viewHolderPosition;

    /**
     * Serves as the total that getRemainingPercent divides timeRan by, so both must use the same
     * unit.
     */
    public long timeToRan;

    public long timeToEnd;

    public long timeStarted;

    public long timeRan;

    public String name;

    public Modifiability timerModifiability;

    /**
     * Read through its label string by isPaused, isStarted, isStopped, equals and hashCode, so it
     * must be non-null before any of them is called.
     */
    public TimerState state;

    public HourReach hourReach;

    public int viewHolderType;

    /**
     * The constructor never assigns this, so it must be set before getScaleAnimator is called.
     */
    public TimerScaleAnimator scaleAnimator;

    public long createdAt;

    public long updatedAt;

    /**
     * The constructor sets this to true, so every constructed model, including parcelled and
     * copied ones, reports true.
     */
    public boolean initialized;

    public TimerModel(int id, int timerManagerId, int color, int position, int viewHolderPosition,
                      long timeToRan, long timeToEnd, long timeStarted, long timeRan, String name,
                      Modifiability timerModifiability, TimerState state, HourReach hourReach,
                      int viewHolderType, long createdAt, long updatedAt) {
        this.id = id;
        this.timerManagerId = timerManagerId;
        this.color = color;
        this.position = position;
        this.viewHolderPosition = viewHolderPosition;
        this.timeToRan = timeToRan;
        this.timeToEnd = timeToEnd;
        this.timeStarted = timeStarted;
        this.timeRan = timeRan;
        this.name = name;
        this.timerModifiability = timerModifiability;
        this.state = state;
        this.hourReach = hourReach;
        this.viewHolderType = viewHolderType;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.initialized = true;
    }


    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public long getTimeRan() {
        return timeRan;
    }

    public void setViewHolderType(int viewHolderType) {
        // Zero is treated as an absent value and rejected with a NullPointerException, the same
        // check copy applies; every other value, including negatives, is accepted.
        if (viewHolderType == 0) throw new NullPointerException("viewHolderType");
        this.viewHolderType = viewHolderType;
    }

    public final TimerScaleAnimator getScaleAnimator() {
        TimerScaleAnimator timerScaleAnimator = this.scaleAnimator;
        if (timerScaleAnimator != null) {
            return timerScaleAnimator;
        }
        // The Kotlin intrinsic always throws UninitializedPropertyAccessException, so the
        // following line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("scaleViewObjectAnimatorTimerText");
        throw null;
    }

    public final boolean isModifiable() {
        return this.timerModifiability == Modifiability.MODIFIABLE;
    }

    public final int getPlayPauseIcon() {
        // Only the started state shows the pause icon; paused, stopped and any other state show
        // play, and the final branch cannot be taken because a boolean is either true or false.
        boolean started = this.isStarted();
        if (started) {
            return R.drawable.ic_action_pause_black;
        } else if (!started) {
            return R.drawable.ic_action_play_black;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final int getModifiableVisibility() {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        return this.isModifiable() ? View.VISIBLE : View.GONE;
    }

    public final boolean isPaused() {
        // Compares label strings, not state instances, so two distinct state objects with the same
        // label count as the same state; updateBlinkAnimation depends on this check.
        return Intrinsics.areEqual(this.state.label, "TimerState.PAUSE");
    }

    public final boolean isStarted() {
        return Intrinsics.areEqual(this.state.label, "TimerState.START");
    }

    public final boolean isStopped() {
        return Intrinsics.areEqual(this.state.label, "TimerState.STOP");
    }

    public final int getRemainingPercent() {
        // Example: timeRan 15000 and timeToRan 60000 give 0.25 × 100 = 25, so 75 is returned; the
        // cast truncates toward zero, so 33.9 becomes 33. With both values 0 the quotient is NaN,
        // which casts to 0 and yields 100.
        return 100 - (int) ((float) this.timeRan / (float) this.timeToRan * (float) 100);
    }

    // Restarts the blink animation while the timer is paused, otherwise stops it.
    public final void updateBlinkAnimation(AnimatorHolder holder) {
        // A null holder leaves everything unchanged.
        if (holder != null) {
            if (holder.animator.isRunning()) {
                holder.animator.cancel();
            }
            // Cancel is called whatever isRunning reported, so an animator that was started but is
            // still in its start delay, where isRunning is false, is also stopped before a
            // restart.
            holder.animator.cancel();
            // Starting after a cancel restarts the fade from the beginning; AlphaResetListener has
            // already set alpha back to 1, so the blink starts from fully opaque.
            if (isPaused()) {
                holder.animator.start();
            } else {
                holder.animator.cancel();
            }
        }
    }

    // Each bit set in mask takes the matching value from timerModel instead of the argument.
    public static TimerModel copy(final TimerModel timerModel, final int id, final int timerManagerId, final int color, final int position,
                                  final int viewHolderPosition, final long timeToRan, final long timeToEnd, final long timeStarted, final long timeRan, final String name,
                                  final Modifiability timerModifiability, final TimerState state, final HourReach hourReach, final int viewHolderType, final long createdAt, final long updatedAt, final int mask) {
        // Bits follow the parameter order, from 0x1 for id up to 0x8000 for updatedAt. Example:
        // mask 0x900 (0x800 | 0x100) keeps state and timeRan from timerModel and takes every other
        // field from the arguments.
        int id2 = id;
        if ((mask & 0x1) != 0x0) {
            id2 = timerModel.id;
        }
        int timerManagerId2;
        if ((mask & 0x2) != 0x0) {
            timerManagerId2 = timerModel.timerManagerId;
        }
        else {
            timerManagerId2 = timerManagerId;
        }
        int color2;
        if ((mask & 0x4) != 0x0) {
            color2 = timerModel.color;
        }
        else {
            color2 = color;
        }
        int position2;
        if ((mask & 0x8) != 0x0) {
            position2 = timerModel.position;
        }
        else {
            position2 = position;
        }
        int viewHolderPosition2;
        if ((mask & 0x10) != 0x0) {
            viewHolderPosition2 = timerModel.viewHolderPosition;
        }
        else {
            viewHolderPosition2 = viewHolderPosition;
        }
        long timeToRan2;
        if ((mask & 0x20) != 0x0) {
            timeToRan2 = timerModel.timeToRan;
        }
        else {
            timeToRan2 = timeToRan;
        }
        long timeToEnd2;
        if ((mask & 0x40) != 0x0) {
            timeToEnd2 = timerModel.timeToEnd;
        }
        else {
            timeToEnd2 = timeToEnd;
        }
        long timeStarted2;
        if ((mask & 0x80) != 0x0) {
            timeStarted2 = timerModel.timeStarted;
        }
        else {
            timeStarted2 = timeStarted;
        }
        long timeRan2;
        if ((mask & 0x100) != 0x0) {
            timeRan2 = timerModel.timeRan;
        }
        else {
            timeRan2 = timeRan;
        }
        String name2;
        if ((mask & 0x200) != 0x0) {
            name2 = timerModel.name;
        }
        else {
            name2 = name;
        }
        Modifiability timerModifiability2;
        if ((mask & 0x400) != 0x0) {
            timerModifiability2 = timerModel.timerModifiability;
        }
        else {
            timerModifiability2 = timerModifiability;
        }
        TimerState state2;
        if ((mask & 0x800) != 0x0) {
            state2 = timerModel.state;
        }
        else {
            state2 = state;
        }
        HourReach hourReach2;
        if ((mask & 0x1000) != 0x0) {
            hourReach2 = timerModel.hourReach;
        }
        else {
            hourReach2 = hourReach;
        }
        int viewHolderType2 = viewHolderType;
        if ((mask & 0x2000) != 0x0) {
            viewHolderType2 = timerModel.viewHolderType;
        }
        long createdAt2 = createdAt;
        if ((mask & 0x4000) != 0x0) {
            createdAt2 = timerModel.createdAt;
        }
        long updatedAt2 = updatedAt;
        if ((mask & 0x8000) != 0x0) {
            updatedAt2 = timerModel.updatedAt;
        }
        // getClass throws NullPointerException on a null timerModel, so a null source fails here
        // even when no mask bit reads from it.
        timerModel.getClass();
        // The merged references are checked only after merging, so a null argument is allowed when
        // its mask bit pulls the value from timerModel instead.
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(timerModifiability2, "timerModifiability");
        Intrinsics.checkNotNullParameter(state2, "state");
        Intrinsics.checkNotNullParameter(hourReach2, "hourReach");
        // Zero is rejected the same way as in setViewHolderType.
        if (viewHolderType2 == 0) throw new NullPointerException("timerViewHolderType");
        return new TimerModel(id2, timerManagerId2, color2, position2, viewHolderPosition2, timeToRan2, timeToEnd2, timeStarted2, timeRan2, name2, timerModifiability2, state2, hourReach2, viewHolderType2, createdAt2, updatedAt2);
    }


    /**
     * Only id and state label decide equality, so two models that differ in name, times or colour
     * are still equal, while the same timer before and after a state change is not.
     */
    public boolean equals(Object other) {
        if (!(other instanceof TimerModel)) {
            return false;
        } else {
            TimerModel otherId = (TimerModel) other;
            TimerModel thisId = this;
            return Intrinsics.areEqual(otherId.state.label, thisId.state.label) && otherId.id == thisId.id;
        }
    }

    /**
     * Mixes the two fields that equals compares, the id and the state label, with the usual factor
     * of 31, so equal models have equal hash codes.
     */
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.state.label.hashCode();
        return result;
    }

    public String toString() {
        return "TimerModel(id=" + this.id + ", timerManagerId=" + this.timerManagerId + ", color=" + this.color + ", position=" + this.position + ", viewHolderPosition=" + this.viewHolderPosition + ", timeToRan=" + this.timeToRan + ", timeToEnd=" + this.timeToEnd + ", timeStarted=" + this.timeStarted + ", timeRan=" + this.timeRan + ", name=" + this.name + ", timerModifiability=" + this.timerModifiability + ", state=" + this.state + ", hourReach=" + this.hourReach + ", timerViewHolderType=" + String.valueOf(this.viewHolderType) + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Boxed types let fields stay null when the matching mask bit is clear and no argument was
     * given.
     */
    public static final class TimerModelBuilder {
        public Integer timerManagerId;

        public Integer position;

        public Long timeToRan;

        public Long timeToEnd;

        public Long timeStarted;

        public Long timeRan;

        public String name;

        public Modifiability timerModifiability;

        public TimerState state;

        public HourReach hourReach;

        public int viewHolderType;

        public Long createdAt;

        // Each bit set in mask replaces the matching argument with its default value.
        public TimerModelBuilder(final Integer id, final Integer parentId, final Integer timerManagerId, final Integer position, final Integer viewHolderPosition, final Long timeToRan, final Long timeToEnd, final Long timeStarted, final Long timeRan, final String name, final Modifiability timerModifiability, final TimerState state, final HourReach hourReach, int viewHolderType, final Long createdAt, final Long updatedAt, final int mask) {
            // Most bits match the positions used by copy, for example 0x20 for timeToRan and 0x800
            // for state, but timerManagerId is reset by 0x4, and bits 0x1, 0x2, 0x10 and 0x8000
            // change nothing; id, parentId, viewHolderPosition and updatedAt are never stored.
            Long timeToRan2 = timeToRan;
            if ((mask & 0x20) != 0x0) {
                timeToRan2 = 0L;
            }
            Long timeToEnd2 = timeToEnd;
            if ((mask & 0x40) != 0x0) {
                timeToEnd2 = 0L;
            }
            Long timeStarted2 = timeStarted;
            if ((mask & 0x80) != 0x0) {
                timeStarted2 = 0L;
            }
            Long timeRan2 = timeRan;
            if ((mask & 0x100) != 0x0) {
                timeRan2 = 0L;
            }
            Modifiability modifiability = timerModifiability;
            if ((mask & 0x400) != 0x0) {
                modifiability = Modifiability.MODIFIABLE;
            }
            TimerState timerState = state;
            if ((mask & 0x800) != 0x0) {
                timerState = TimerState.STOP;
            }
            HourReach hourReach2 = hourReach;
            if ((mask & 0x1000) != 0x0) {
                hourReach2 = HourReach.BELOW_24_HOURS;
            }
            Long createdAt2 = createdAt;
            if ((mask & 0x4000) != 0x0) {
                createdAt2 = 0L;
            }
            Integer position2 = position;
            if ((mask & 0x8) != 0x0) {
                position2 = 0;
            }
            String name2 = name;
            if ((mask & 0x200) != 0x0) {
                name2 = "";
            }
            // With bit 0x2000 clear, an argument of 0 is stored as is; unlike copy and
            // setViewHolderType, no zero check happens here.
            int viewHolderType2 = viewHolderType;
            if ((mask & 0x2000) != 0x0) {
                viewHolderType2 = 1;
            }
            Integer timerManagerId2 = timerManagerId;
            if ((mask & 0x4) != 0x0) {
                timerManagerId2 = 0;
            }
            this.timerManagerId = timerManagerId2;
            this.position = position2;
            this.timeToRan = timeToRan2;
            this.timeToEnd = timeToEnd2;
            this.timeStarted = timeStarted2;
            this.timeRan = timeRan2;
            this.name = name2;
            this.timerModifiability = modifiability;
            this.state = timerState;
            this.hourReach = hourReach2;
            this.viewHolderType = viewHolderType2;
            this.createdAt = createdAt2;
        }

        public TimerModelBuilder() {
            // 65535 is 0xFFFF, all sixteen bits set, so every stored field takes its default: 0
            // for numbers and times, an empty name, MODIFIABLE, STOP, BELOW_24_HOURS and view
            // holder type 1.
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, 65535);
        }
    }

    /**
     * The write order must match the read order in createFromParcel exactly, since the parcel
     * stores values by position only; modifiability, state, hour reach, view holder type and the
     * scale animator are not written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.timerManagerId);
        parcel.writeInt(this.color);
        parcel.writeInt(this.position);
        parcel.writeInt(this.viewHolderPosition);
        parcel.writeLong(this.timeToRan);
        parcel.writeLong(this.timeToEnd);
        parcel.writeLong(this.timeStarted);
        parcel.writeLong(this.timeRan);
        parcel.writeString(this.name);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }

    public static final class TimerModelCreator implements Parcelable.Creator<TimerModel> {
        /**
         * With a single target value, the animator goes from the view's current alpha to 0 over
         * 500 ms, and the INFINITE count with REVERSE mode sends it back up, repeating until it is
         * cancelled. The returned holder is what updateBlinkAnimation starts and cancels.
         */
        public final AnimatorHolder createBlinkAnimator(final View view) {
            Long duration = 500L;
            Integer repeatCount = ObjectAnimator.INFINITE;
            Integer repeatMode = ObjectAnimator.REVERSE;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
            Intrinsics.checkNotNull(duration);
            animator.setDuration(duration);
            Intrinsics.checkNotNull(repeatCount);
            animator.setRepeatCount(repeatCount);
            Intrinsics.checkNotNull(repeatMode);
            animator.setRepeatMode(repeatMode);
            final AnimatorHolder animatorHolder = new AnimatorHolder(view, animator, null);
            // Without this listener, a cancel could leave the view part-faded.
            animator.addListener(new AlphaResetListener(view));
            return animatorHolder;
        }

        /**
         * Fields are read in exactly the order writeToParcel wrote them; a change to one side must
         * be mirrored on the other.
         */
        public TimerModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int timerManagerId = parcel.readInt();
            int color = parcel.readInt();
            int position = parcel.readInt();
            int viewHolderPosition = parcel.readInt();
            long timeToRan = parcel.readLong();
            long timeToEnd = parcel.readLong();
            long timeStarted = parcel.readLong();
            long timeRan = parcel.readLong();
            String name = parcel.readString();
            // A null name in the parcel throws here instead of producing a model with a null name.
            Intrinsics.checkNotNull(name);
            long createdAt = parcel.readLong();
            long updatedAt = parcel.readLong();
            // Fields absent from the parcel get fixed values, so a started or paused timer arrives
            // stopped, modifiable, with view holder type 1 and no scale animator.
            return new TimerModel(id, timerManagerId, color, position, viewHolderPosition, timeToRan, timeToEnd, timeStarted, timeRan, name, Modifiability.MODIFIABLE, TimerState.STOP, HourReach.BELOW_24_HOURS, 1, createdAt, updatedAt);
        }

        public TimerModel[] newArray(final int size) {
            return new TimerModel[size];
        }

        public final TimerModel createDefault() {
            // Unlike a parcel read, this default is UNMODIFIABLE, uses -1 for id, manager id and
            // view holder position, and uses view holder type 2.
            return new TimerModel(-1, -1, 0, 0, -1, 0L, 0L, 0L, 0L, "", Modifiability.UNMODIFIABLE, TimerState.STOP, HourReach.BELOW_24_HOURS, 2, 0L, 0L);
        }
        /**
         * Resets alpha to 1 both on cancel and on normal end, so a stopped blink never leaves the
         * view faded.
         */
        public static final class AlphaResetListener extends AnimatorListenerAdapter {

            public final View view;

            public AlphaResetListener(final View view) {
                this.view = view;
            }

            public void onAnimationCancel(final Animator animator) {
                super.onAnimationCancel(animator);
                this.view.setAlpha(1.0f);
            }

            public void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                this.view.setAlpha(1.0f);
            }
        }
        /**
         * The marker is ignored; it only marks this as the constructor that CREATOR uses.
         */
        public TimerModelCreator(DefaultConstructorMarker marker) {
        }
    }

}

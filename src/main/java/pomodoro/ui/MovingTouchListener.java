/*
 * Reports which row a finger went down on, by emitting the stored view holder to a PublishSubject
 * when the masked action is ACTION_DOWN. actionId picks the holder class that the stored target is
 * cast to, so the constructor value must match the holder actually given. A mismatch fails with
 * ClassCastException on the first touch, not at construction. Every branch returns false, so the
 * touch is never consumed and the view still gets its normal click and later events.
 */
package pomodoro.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.ui.TimerManagerViewHolder;
import app.timer.ui.TimerRowHolder;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class MovingTouchListener implements View.OnTouchListener {

    public final int actionId;

    public final PublishSubject publisher;

    /**
     * Stored as Object and cast in onTouch according to actionId: 0 is ManagerViewHolder, 1 is
     * PomodoroManagerViewHolder, 2 is TimerRowHolder, and any other value is
     * TimerManagerViewHolder.
     */
    public final Object target;

    public MovingTouchListener(PublishSubject publisher, RecyclerView.ViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.publisher = publisher;
        this.target = viewHolder;
    }

    // An action code of 0 is MotionEvent.ACTION_DOWN.
    @Override// android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionId = this.actionId;
        boolean isDown = true;
        switch (actionId) {
            case 0: {
                PublishSubject publisher = this.publisher;
                ManagerViewHolder holder = (ManagerViewHolder) this.target;
                Intrinsics.checkNotNullParameter(publisher, "$moving");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A null event counts as not-down, so nothing is emitted for it.
                if (motionEvent == null || motionEvent.getActionMasked() != 0) {
                    isDown = false;
                }
                if (isDown) {
                    publisher.onNext(holder);
                }
                return false;
            }
            case 1: {
                PublishSubject publisher = this.publisher;
                PomodoroManagerViewHolder holder = (PomodoroManagerViewHolder) this.target;
                int viewType = PomodoroManagerViewHolder.TYPE_ID;
                Intrinsics.checkNotNullParameter(publisher, "$pomodoroManagerMoving");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Masking strips the pointer index. A second finger reports ACTION_POINTER_DOWN
                // rather than 0, so only the first finger of a gesture triggers an emission.
                if (motionEvent.getActionMasked() == 0) {
                    publisher.onNext(holder);
                }
                return false;
            }
            case 2: {
                PublishSubject publisher = this.publisher;
                TimerRowHolder holder = (TimerRowHolder) this.target;
                int viewType = TimerRowHolder.viewType;
                Intrinsics.checkNotNullParameter(publisher, "$moving");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (motionEvent == null || motionEvent.getActionMasked() != 0) {
                    isDown = false;
                }
                if (isDown) {
                    publisher.onNext(holder);
                }
                return false;
            }
            default: {
                PublishSubject publisher = this.publisher;
                TimerManagerViewHolder holder = (TimerManagerViewHolder) this.target;
                int viewType = TimerManagerViewHolder.TYPE_ID;
                Intrinsics.checkNotNullParameter(publisher, "$timerManagerMoving");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (motionEvent.getActionMasked() == 0) {
                    publisher.onNext(holder);
                }
                return false;
            }
        }
    }
}

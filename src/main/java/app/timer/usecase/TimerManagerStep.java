package app.timer.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Ref.ObjectRef;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

/**
 * Steps after a play-in-sequence manager was moved forward, sharing one manager reference:
 * 0 brings one timer up to the current time and saves it, 1 saves the manager with the updated
 * timers, 2 (the last step) yields the manager.
 */
public final class TimerManagerStep implements io.reactivex.functions.Function {
    public final int kind;
    public final HandleIfTimerManagerPlayingInSequence owner;
    /**
     * Shared holder: steps 1 and 2 read its element, so it must be set before either runs.
     */
    public final ObjectRef timerManagerEntity;

    public TimerManagerStep(HandleIfTimerManagerPlayingInSequence owner, ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timerManagerEntity = objectRef;
    }

    /**
     * Shorthand for the final step, kind 2.
     */
    public TimerManagerStep(ObjectRef objectRef, HandleIfTimerManagerPlayingInSequence owner) {
        this(owner, objectRef, 2);
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                TimerEntity timer = (TimerEntity) obj;
                long now = owner.timeRepository.currentTime();
                // A started timer whose end has passed is finished: stopped and back to its full time.
                if (timer.state != TimerState.START || timer.timeToEnd > now) {
                    return Observable.just(timer);
                }
                timer.state = TimerState.STOP;
                timer.timeRan = timer.timeToRan;
                timer.timeStarted = 0L;
                timer.timeToEnd = 0L;
                timer.updatedAt = now;
                // The saved count is dropped and the updated timer passed on, as an Observable
                // like the unchanged branch.
                return owner.updateTimer.timerRepository.updateTimer(timer).map(count -> timer).toObservable();
            }
            case 1: {
                TimerManagerEntity manager = (TimerManagerEntity) timerManagerEntity.element;
                // obj is the collected timer list; it is copied, so later changes to that list
                // don't reach the manager.
                manager.timers = new ArrayList<>((List<TimerEntity>) obj);
                manager.updatedAt = owner.timeRepository.currentTime();
                // Returns a Single, where step 0 returns an Observable.
                return owner.updateTimerManager.timerRepository.updateTimerManager(manager).map(count -> manager);
            }
            default:
                // Every kind other than 0 or 1 lands here.
                return Single.just(timerManagerEntity.element);
        }
    }
}

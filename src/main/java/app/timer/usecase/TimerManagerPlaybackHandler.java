/*
 * Provides three steps for a timer manager, chosen by caseIndex, with GetTimerManagerRunningTime
 * supplying the collaborators; every case returns an Observable. Case 0 attaches the manager's
 * timer items and case 1 fills in its total run time. The default case advances or ends
 * play-in-sequence based on the current time, then runs a further chain of steps. Cases 0 and 1
 * turn repository errors into fallback values through onErrorReturn. The default case mutates the
 * manager in place before its chain starts and shares that same object with later steps through an
 * ObjectRef.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import app.dispatch.Functions;
import app.timer.rx.TimerRxFunctions;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

import java.util.Objects;

public final class TimerManagerPlaybackHandler implements io.reactivex.functions.Function {
    public final int caseIndex;
    /**
     * Supplies the collaborators; each case reads a different field of it.
     */
    public final GetTimerManagerRunningTime owner;

    public TimerManagerPlaybackHandler(GetTimerManagerRunningTime getTimerManagerRunningTime, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = getTimerManagerRunningTime;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        GetTimerManagerRunningTime getTimerManagerRunningTime = this.owner;
        switch (caseIndex) {
            case 0:
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimerManagerRunningTime, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "it");
                // Loads every timer item for the manager's id. An error is replaced by the value
                // from TimerRxFunctions.NO_ITEMS_ON_ERROR instead of ending the stream.
                io.reactivex.Single allTimerItemsOfManager = getTimerManagerRunningTime.getAllTimerItems.timerRepository.getAllTimerItemsOfManager(timerManagerEntity.id).onErrorReturn(TimerRxFunctions.NO_ITEMS_ON_ERROR);
                // TimerManagerUpdater case 0 casts the result to ArrayList and stores it on this
                // same manager, so the output is the input object with its timers replaced.
                TimerManagerUpdater timersUpdater = new TimerManagerUpdater(timerManagerEntity, 0);
                return new io.reactivex.internal.operators.single.SingleMap<>(allTimerItemsOfManager, timersUpdater).toObservable();
            case 1:
                TimerManagerEntity totalTimeManager = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimerManagerRunningTime, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalTimeManager, "it");
                // The total time is requested for the whole manager, not just its id. On error,
                // ZERO_TIME_ON_ERROR supplies the value, which must be a Long because
                // TimerManagerUpdater case 1 unboxes it into totalTimeToRan.
                io.reactivex.Single totalTime = getTimerManagerRunningTime.getTotalTimeToRan.timerRepository.getTotalTimeToRun(totalTimeManager).onErrorReturn(TimerRxFunctions.ZERO_TIME_ON_ERROR);
                TimerManagerUpdater totalTimeUpdater = new TimerManagerUpdater(totalTimeManager, 1);
                return new io.reactivex.internal.operators.single.SingleMap<>(totalTime, totalTimeUpdater).toObservable();
            default:
                TimerManagerEntity sequenceManager = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimerManagerRunningTime, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequenceManager, "it");
                HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence = getTimerManagerRunningTime.handleIfTimerManagerPlayingInSequence;
                Objects.requireNonNull(handleIfTimerManagerPlayingInSequence);
                // The emitter and the step functions built below all receive this ref, so they
                // work on the same manager object that this block mutates.
                kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                objectRef.element = sequenceManager;
                // currentTime is read once and used for every comparison in this call, so all
                // decisions refer to the same instant.
                long currentTime = handleIfTimerManagerPlayingInSequence.timeRepository.currentTime();
                TimerState pause = TimerState.PAUSE;
                long timeStarted = sequenceManager.playInSequenceTimeStarted;
                long timeToEnd = sequenceManager.playInSequenceTimeToEnd;
                // currentTime - timeStarted + timeStarted equals currentTime, so this tests
                // whether the sequence end has passed while the manager is not paused. Example:
                // start 1000, end 1600 and now 1700 with state START ends the sequence. The same
                // times under PAUSE fall through to the walk below instead.
                if (currentTime - timeStarted + timeStarted > timeToEnd && sequenceManager.state != pause) {
                    // Resets all four sequence fields; a start and end of zero are what the
                    // else-if treats as no sequence to advance.
                    sequenceManager.playInSequence = false;
                    sequenceManager.currentIndexOfRunningTimer = -1;
                    sequenceManager.playInSequenceTimeStarted = 0L;
                    sequenceManager.playInSequenceTimeToEnd = 0L;
                } else if (timeStarted != 0L || timeToEnd != 0L) {
                    // Walk the timers that already finished and move the sequence forward
                    int index = sequenceManager.currentIndexOfRunningTimer;
                    // This local sum of durations only shifts nextTimerStart; the stored
                    // sequenceOffset is overwritten with a different value in the branch below.
                    long sequenceOffset = sequenceManager.sequenceOffset;
                    // The walk starts at currentIndexOfRunningTimer, which must be a valid list
                    // position here; size is taken once before the loop.
                    int size = sequenceManager.timers.size();
                    // index is a local counter; the manager's currentIndexOfRunningTimer moves
                    // only in the branch below that shifts nextTimerStart.
                    for (; index < size; index++) {
                        TimerEntity timerEntity = sequenceManager.timers.get(index);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timerEntity, "timers[index]");
                        long timerTimeToEnd = timerEntity.timeToEnd;
                        // Stops at the first timer whose end is now or later, so only timers that
                        // have already ended are processed. Example: with now 1700 and ends 1500
                        // and 1800, the walk stops at the second timer.
                        if (timerTimeToEnd >= currentTime) {
                            break;
                        }
                        TimerState state = timerEntity.state;
                        // A paused timer also halts the walk, even if its end time has passed.
                        if (state == pause) {
                            break;
                        }
                        // A timer still in START after its end sets nextTimerStart to that end and
                        // adds its full timeToRan to the local sum.
                        if (state == TimerState.START) {
                            sequenceManager.nextTimerStart = timerTimeToEnd;
                            sequenceOffset += timerEntity.timeToRan;
                        } else {
                            // Other states add the time actually ran. When nextTimerStart is
                            // already behind now, three things happen: the stored offset becomes
                            // the negative gap nextTimerStart - currentTime, nextTimerStart moves
                            // forward by the local sum, and the running index advances by one.
                            // Example: nextTimerStart 1500, now 1700 and a sum of 300 store -200
                            // and move the start to 1800.
                            sequenceOffset += timerEntity.timeRan;
                            long nextTimerStart = sequenceManager.nextTimerStart;
                            if (nextTimerStart < currentTime) {
                                sequenceManager.sequenceOffset = nextTimerStart - currentTime;
                                sequenceManager.nextTimerStart = nextTimerStart + sequenceOffset;
                                sequenceManager.currentIndexOfRunningTimer++;
                            }
                        }
                        // Once hasNextTimer reports no further timer, togglePlayInSequence
                        // receives the same current time and the walk stops.
                        if (!sequenceManager.hasNextTimer()) {
                            sequenceManager.togglePlayInSequence(currentTime);
                            break;
                        }
                    }
                }
                // From here the shared ref feeds a chain: a SingleCreate built from the ref, then
                // a flat-map through PomodoroMapper case 24. That result converts to an Observable
                // through Functions.OP_28, and each item then passes through TimerManagerStep 0.
                TimerManagerEntitySource emitter = new TimerManagerEntitySource(objectRef);
                io.reactivex.internal.operators.single.SingleCreate created = new io.reactivex.internal.operators.single.SingleCreate<>(emitter);
                PomodoroMapper mapper = new PomodoroMapper(handleIfTimerManagerPlayingInSequence, 24);
                io.reactivex.internal.operators.single.SingleFlatMap mapped = new io.reactivex.internal.operators.single.SingleFlatMap<>(created, mapper);
                Functions playSequence = Functions.OP_28;
                // toList waits for every item of the per-item flatMap before step 1 runs, so step
                // 1 sees the whole list. flatMap may deliver items out of source order, and an
                // error in any item fails the whole chain.
                io.reactivex.Single single = new io.reactivex.internal.operators.mixed.SingleFlatMapObservable<>(mapped, playSequence).flatMap(new TimerManagerStep(handleIfTimerManagerPlayingInSequence, objectRef, 0)).toList();
                TimerManagerStep step = new TimerManagerStep(handleIfTimerManagerPlayingInSequence, objectRef, 1);
                io.reactivex.internal.operators.single.SingleFlatMap stepped = new io.reactivex.internal.operators.single.SingleFlatMap<>(single, step);
                // The last step takes its arguments in the reverse order, a different constructor
                // from the indexed steps above.
                TimerManagerStep lastStep = new TimerManagerStep(objectRef, handleIfTimerManagerPlayingInSequence);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(stepped, lastStep).toObservable();
        }
    }
}

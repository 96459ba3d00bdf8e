/*
 * Toggles the timers of one timer manager through three RxJava steps that share the manager
 * through an ObjectRef, with kind choosing the step. Kind 0 runs per timer entity and returns an
 * Observable. It leaves timers alone unless the manager is started, resumes the running timer if
 * it is paused, and otherwise settles the timer to started, paused or stopped before saving it.
 * Kind 1 reloads the manager by the id held in the reference. The default step, which the
 * two-argument constructor selects, passes all timers with MODIFIABLE to ToggleAllUsabilityTimer
 * unless the manager is already started.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import io.reactivex.Single;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

public final class UpdateTimerManagerState implements io.reactivex.functions.Function {
    public final int kind;
    public final ToggleAllTimers owner;
    /**
     * Read at apply time rather than construction, so every step sees the entity last stored in
     * the reference.
     */
    public final ObjectRef timerManagerEntity;

    public UpdateTimerManagerState(ToggleAllTimers toggleAllTimers, ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.owner = toggleAllTimers;
        this.timerManagerEntity = objectRef;
    }

    @Override
    public final Object apply(Object obj) {
        Modifiability modifiable = Modifiability.MODIFIABLE;
        switch (this.kind) {
            case 0:
                {
                    ToggleAllTimers toggleAllTimers = owner;
                    ObjectRef managerRef = this.timerManagerEntity;
                    TimerEntity timerEntity = (TimerEntity) obj;
                    TimerState activeState = TimerState.START;
                    Intrinsics.checkNotNullParameter(toggleAllTimers, "this$0");
                    Intrinsics.checkNotNullParameter(managerRef, "$timerManagerEntity");
                    Intrinsics.checkNotNullParameter(timerEntity, "timerEntity");
                    // Clock value used only for the resume start time; the expiry test below takes
                    // a second reading.
                    long now = toggleAllTimers.timeRepository.currentTime();
                    TimerManagerEntity manager = (TimerManagerEntity) managerRef.element;
                    Single single;
                    // A manager that is not started passes the timer through unchanged and
                    // unsaved.
                    if (!(manager.state == TimerState.START)) {
                        single = io.reactivex.Single.just(timerEntity);
                    } else {
                        int runningIndex = manager.currentIndexOfRunningTimer;
                        int i = 1;
                        // A negative index means no timer is marked running, so the timer goes
                        // straight to the per-state settling below.
                        if ((runningIndex >= 0 ? 1 : 0) != 0) {
                            // The index must be below the size of timers, or get throws.
                            Object runningObject = manager.timers.get(runningIndex);
                            Intrinsics.checkNotNullExpressionValue(runningObject, "timerManagerEntity.timer\u2026rrentIndexOfRunningTimer]");
                            TimerEntity runningTimer = (TimerEntity) runningObject;
                            // Marked modifiable before the id comparison, so this happens even
                            // when the ids differ.
                            runningTimer.setTimerModifiability(modifiable);
                            int timerId = timerEntity.id;
                            if ((runningTimer.id == timerId ? 1 : 0) != 0) {
                                if (runningTimer.state == TimerState.PAUSE) {
                                    StartTimerManager customResumeTimer = toggleAllTimers.customResumeTimer;
                                    // Example: now 1000 and resumeOffset 50 give a start of 1050;
                                    // with timeRan 300, timeToEnd becomes 1350.
                                    long startTime = now + ((TimerManagerEntity) managerRef.element).resumeOffset;
                                    Objects.requireNonNull(customResumeTimer);
                                    runningTimer.timeStarted = startTime;
                                    runningTimer.timeToEnd = startTime + runningTimer.timeRan;
                                    runningTimer.state = activeState;
                                    // The resumed timer is saved through the StartTimerManager's
                                    // own UpdateTimer, which also stamps updatedAt from its clock.
                                    UpdateTimer updateTimer = customResumeTimer.updateTimer;
                                    runningTimer.updatedAt = updateTimer.timeRepository.currentTime();
                                    Single updated = updateTimer.timerRepository.updateTimer(runningTimer);
                                    TimerEntityMapper returnTimer = new TimerEntityMapper(runningTimer, 7);
                                    Objects.requireNonNull(updated);
                                    io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(updated, returnTimer);
                                    TimerFlowMapper firstStep = new TimerFlowMapper(customResumeTimer, 0);
                                    // The saved timer then passes through three TimerFlowMapper
                                    // stages of the StartTimerManager, in order 0, 1, 2, and then
                                    // a final TimerEntityMapper.
                                    io.reactivex.internal.operators.single.SingleFlatMap firstChained = new io.reactivex.internal.operators.single.SingleFlatMap<>(mapped, firstStep);
                                    TimerFlowMapper secondStep = new TimerFlowMapper(customResumeTimer, 1);
                                    io.reactivex.internal.operators.single.SingleFlatMap secondChained = new io.reactivex.internal.operators.single.SingleFlatMap<>(firstChained, secondStep);
                                    TimerFlowMapper thirdStep = new TimerFlowMapper(customResumeTimer, 2);
                                    io.reactivex.internal.operators.single.SingleFlatMap thirdChained = new io.reactivex.internal.operators.single.SingleFlatMap<>(secondChained, thirdStep);
                                    TimerEntityMapper resultTimer = new TimerEntityMapper(runningTimer, 0);
                                    single = new io.reactivex.internal.operators.single.SingleMap<>(thirdChained, resultTimer);
                                    return single.toObservable();
                                }
                                // A matching running timer that is not paused is emitted as is,
                                // without a save.
                                single = io.reactivex.Single.just(runningTimer);
                                return single.toObservable();
                            }
                        }
                        // A fresh clock reading for the expiry test; it can differ from now above.
                        long currentTime = toggleAllTimers.timeRepository.currentTime();
                        TimerState stopped = TimerState.STOP;
                        Modifiability unmodifiable = Modifiability.UNMODIFIABLE;
                        TimerState state = timerEntity.state;
                        if ((state == activeState ? 1 : 0) != 0) {
                            // Strict comparison: with timeToEnd 1500, a reading of 1500 keeps the
                            // timer started and 1501 stops it.
                            if (currentTime > timerEntity.timeToEnd) {
                                timerEntity.setTimerModifiability(unmodifiable);
                                timerEntity.timeStarted = 0L;
                                timerEntity.state = stopped;
                            } else {
                                timerEntity.setTimerModifiability(modifiable);
                                timerEntity.state = activeState;
                            }
                        } else {
                            // activeState now holds PAUSE, so it no longer means START from here
                            // on.
                            activeState = TimerState.PAUSE;
                            // With i at 1, the expression is nonzero only for a paused timer,
                            // which stays paused and modifiable; any other state is stopped, made
                            // unmodifiable and has its start time cleared.
                            if ((state != activeState ? 0 : i) == 0) {
                                timerEntity.setTimerModifiability(unmodifiable);
                                timerEntity.timeStarted = 0L;
                                timerEntity.state = stopped;
                            } else {
                                timerEntity.setTimerModifiability(modifiable);
                                timerEntity.state = activeState;
                            }
                        }
                        // Each settled timer is saved through the owner's UpdateTimer after
                        // updatedAt is stamped.
                        UpdateTimer updateTimer = toggleAllTimers.updateTimer;
                        timerEntity.updatedAt = updateTimer.timeRepository.currentTime();
                        Single updated = updateTimer.timerRepository.updateTimer(timerEntity);
                        TimerEntityMapper returnTimer = new TimerEntityMapper(timerEntity, 7);
                        Objects.requireNonNull(updated);
                        single = new io.reactivex.internal.operators.single.SingleMap<>(updated, returnTimer);
                    }
                    // Each path converts its Single to an Observable, so this step always yields
                    // an Observable.
                    return single.toObservable();
                }
            case 1:
                {
                    ToggleAllTimers toggleAllTimers = owner;
                    ObjectRef managerRef = this.timerManagerEntity;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(toggleAllTimers, "this$0");
                    Intrinsics.checkNotNullParameter(managerRef, "$timerManagerEntity");
                    // The list is only null-checked; the manager id comes from the shared
                    // reference.
                    Intrinsics.checkNotNullParameter(list, "it");
                    GetTimerManagerWithTimerItems getTimerManager = toggleAllTimers.getTimerManagerWithTimerItems;
                    int managerId = ((TimerManagerEntity) managerRef.element).id;
                    Single single = getTimerManager.timerRepository.getTimerManager(managerId);
                    PomodoroMapper withItems = new PomodoroMapper(getTimerManager, 23);
                    Objects.requireNonNull(single);
                    // Returns a Single and does not write to the shared reference.
                    return new io.reactivex.internal.operators.single.SingleFlatMap<>(single, withItems);
                }
            default:
                {
                    ObjectRef managerRef = this.timerManagerEntity;
                    ToggleAllTimers toggleAllTimers = owner;
                    TimerManagerEntity it = (TimerManagerEntity) obj;
                    Intrinsics.checkNotNullParameter(managerRef, "$timerManagerEntity");
                    Intrinsics.checkNotNullParameter(toggleAllTimers, "this$0");
                    // The incoming manager is only null-checked; the result is built from the
                    // entity in the shared reference.
                    Intrinsics.checkNotNullParameter(it, "it");
                    Object element;
                    Object current = element = managerRef.element;
                    TimerManagerEntity manager = (TimerManagerEntity) element;
                    Single single;
                    // A started manager is returned as it stands, without touching timer
                    // modifiability.
                    if ((manager.state == TimerState.START)) {
                        single = Single.just(current);
                    } else {
                        io.reactivex.Observable timers = toggleAllTimers.toggleAllUsabilityTimer.toggleAllUsabilityTimers(new ToggleAllUsabilityTimer.Params(manager.timers, modifiable));
                        TimerManagerEntitySource source = new TimerManagerEntitySource(managerRef);
                        io.reactivex.internal.operators.observable.ObservableMap mapped = new io.reactivex.internal.operators.observable.ObservableMap<>(timers, source);
                        // Takes the first emission, each mapped to the referenced manager; with a
                        // null default, an empty stream ends in NoSuchElementException.
                        single = new io.reactivex.internal.operators.observable.ObservableElementAtSingle<>(mapped, 0L, null);
                    }
                    return single;
                }
        }
    }

    /**
     * Fixes kind at 2, which reaches the default step.
     */
    public UpdateTimerManagerState(ObjectRef objectRef, ToggleAllTimers toggleAllTimers) {
        this.kind = 2;
        this.timerManagerEntity = objectRef;
        this.owner = toggleAllTimers;
    }
}

/*
 * Supplies three stream steps built on StopTimer's collaborators, chosen by caseIndex. Case 0
 * reloads a manager with its items from a Long id. Case 1 sets the manager's position to its id,
 * stamps updatedAt and writes it. The default case resets a timer's id and creation time and saves
 * it, then reloads it and fills in its position through TimerSaveFunction. Each case returns a
 * Single or Observable rather than a plain value.
 */
package app.timer.usecase;

import app.pomodoro.time.HourReach;
import app.dispatch.PomodoroMapper;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

import java.util.Objects;

public final class TimerUpdateFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final StopTimer owner;

    public TimerUpdateFunction(StopTimer stopTimer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = stopTimer;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        StopTimer stopTimer = this.owner;
        switch (caseIndex) {
            case 0:
                Long managerId = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stopTimer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managerId, "it");
                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = stopTimer.getTimerManagerWithTimerItems;
                // The Long id is narrowed to int before the lookup, the same narrowing as
                // TimerSaveFunction case 0.
                int timerManagerId = (int) managerId.longValue();
                TimerRepository timerRepository = getTimerManagerWithTimerItems.timerRepository;
                io.reactivex.Single timerManagerSingle = timerRepository.getTimerManagerById(timerManagerId);
                // The same fetch and flat-map as GetTimerManagerWithTimerItems.execute, inlined
                // with that use case as the mapper's argument.
                PomodoroMapper mapper = new PomodoroMapper(getTimerManagerWithTimerItems, 23);
                Objects.requireNonNull(timerManagerSingle);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(timerManagerSingle, mapper);
            case 1:
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stopTimer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "it");
                // Position is set to the id unconditionally here, unlike TimerSaveFunction, which
                // only replaces a position at or below zero.
                timerManagerEntity.position = timerManagerEntity.id;
                UpdateTimerManager updateTimerManager = stopTimer.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.currentTime();
                TimerRepository timerRepository2 = updateTimerManager.timerRepository;
                io.reactivex.Single updateSingle = timerRepository2.updateTimerManager(timerManagerEntity);
                // Index 3 discards the update's Integer and emits this manager.
                TimerManagerUpdater updater = new TimerManagerUpdater(timerManagerEntity, 3);
                Objects.requireNonNull(updateSingle);
                return new io.reactivex.internal.operators.single.SingleMap<>(updateSingle, updater);
            default:
                TimerEntity timerEntity = (TimerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stopTimer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerEntity, "it");
                SaveTimer saveTimer = stopTimer.saveTimer;
                // createdAt is stamped from SaveTimer's time source and the id set to -1 before
                // saving. Afterwards, the id returned by saveTimer, not the old one, identifies
                // the stored timer for the reload.
                timerEntity.createdAt = saveTimer.timeRepository.currentTime();
                timerEntity.id = -1;
                // Only timers for which isOver24Hours is true get hourReach set; other timers keep
                // whatever hourReach they had.
                if (timerEntity.isOver24Hours()) {
                    HourReach hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                    timerEntity.hourReach = hourReach;
                }
                io.reactivex.Single saveSingle = saveTimer.timerRepository.saveTimer(timerEntity);
                TimerSaveFunction loadSaved = new TimerSaveFunction(saveTimer, 0);
                Objects.requireNonNull(saveSingle);
                // The save emits a Long id that TimerSaveFunction case 0 turns into a reload. Case
                // 1 then sets the position, and toObservable converts the final Single for the
                // caller.
                io.reactivex.internal.operators.single.SingleFlatMap loaded = new io.reactivex.internal.operators.single.SingleFlatMap<>(saveSingle, loadSaved);
                TimerSaveFunction updatePosition = new TimerSaveFunction(saveTimer, 1);
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(loaded, updatePosition).toObservable();
        }
    }
}

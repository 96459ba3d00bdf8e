package app.timer.usecase;

import constant.HourReach;
import app.dispatch.PomodoroMapper;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import repository.TimerRepository;

import java.util.Objects;

/**
 * Steps for stopping a timer: 0 loads the manager by id, 1 sets its position to its id and saves
 * it, any other value saves a new copy of the timer.
 */
public final class TimerUpdateFunction implements m4.d {
    public final int caseIndex;
    public final StopTimer owner;

    public TimerUpdateFunction(StopTimer stopTimer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = stopTimer;
    }

    @Override
    public final Object a(Object obj) {
        int caseIndex = this.caseIndex;
        StopTimer stopTimer = this.owner;
        switch (caseIndex) {
            case 0:
                Long managerId = (Long) obj;
                l5.d.d(stopTimer, "this$0");
                l5.d.d(managerId, "it");
                GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = stopTimer.getTimerManagerWithTimerItems;
                // The long id is narrowed to int for the lookup.
                int timerManagerId = (int) managerId.longValue();
                TimerRepository timerRepository = getTimerManagerWithTimerItems.timerRepository;
                i4.l_2 timerManagerSingle = timerRepository.getTimerManagerById(timerManagerId);
                PomodoroMapper mapper = new PomodoroMapper(getTimerManagerWithTimerItems, 23);
                Objects.requireNonNull(timerManagerSingle);
                return new v4.g_2<>(timerManagerSingle, mapper);
            case 1:
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) obj;
                l5.d.d(stopTimer, "this$0");
                l5.d.d(timerManagerEntity, "it");
                // The position is always replaced by the id here, even when one is already set.
                timerManagerEntity.position = timerManagerEntity.id;
                UpdateTimerManager updateTimerManager = stopTimer.updateTimerManager;
                timerManagerEntity.updatedAt = updateTimerManager.timeRepository.currentTime();
                TimerRepository timerRepository2 = updateTimerManager.timerRepository;
                i4.l_2 updateSingle = timerRepository2.updateTimerManager(timerManagerEntity);
                TimerManagerUpdater updater = new TimerManagerUpdater(timerManagerEntity, 3);
                Objects.requireNonNull(updateSingle);
                return new v4.i_2<>(updateSingle, updater);
            default:
                TimerEntity timerEntity = (TimerEntity) obj;
                l5.d.d(stopTimer, "this$0");
                l5.d.d(timerEntity, "it");
                SaveTimer saveTimer = stopTimer.saveTimer;
                timerEntity.createdAt = saveTimer.timeRepository.currentTime();
                // id -1 together with a fresh createdAt makes the repository store it as a new row
                // instead of overwriting the old one.
                timerEntity.id = -1;
                // Only timers of 24 hours or more get hourReach set; shorter ones keep their
                // current value.
                if (timerEntity.isOver24Hours()) {
                    HourReach hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                    timerEntity.hourReach = hourReach;
                }
                i4.l_2 saveSingle = saveTimer.timerRepository.saveTimer(timerEntity);
                TimerSaveFunction loadSaved = new TimerSaveFunction(saveTimer, 0);
                Objects.requireNonNull(saveSingle);
                v4.g_2 loaded = new v4.g_2<>(saveSingle, loadSaved);
                TimerSaveFunction updatePosition = new TimerSaveFunction(saveTimer, 1);
                // The timer is saved, reloaded by its new id, and then given a position, in that
                // order.
                return new v4.g_2<>(loaded, updatePosition).o();
        }
    }
}

package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import timer.model.TimerState;
import entity.PomodoroRequest;

/**
 * Mode 0 pauses an item and then its manager; any other mode reloads the item's manager along with
 * its items.
 */
public final class PomodoroTimerFunction implements m4.d {
    public final int actionType;
    public final PomodoroControls owner;

    public PomodoroTimerFunction(PomodoroControls pomodoroControls, int type) {
        this.actionType = type;
        this.owner = pomodoroControls;
    }

    @Override
    public final Object a(Object object0) {
        switch(this.actionType) {
            case 0: {
                PomodoroControls pomodoroControls0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                l5.d.d(pomodoroControls0, "this$0");
                l5.d.d(it, "it");
                PausePomodoro pausePomodoro0 = pomodoroControls0.pausePomodoro;
                // the current time read here is not used
                pausePomodoro0.timeRepository.getCurrentTime();
                // The item is marked PAUSE and stamped before saving, so the count read after the
                // save treats it as no longer running.
                it.color = TimerState.PAUSE;
                UpdatePomodoro updatePomodoro0 = pausePomodoro0.updatePomodoro;
                it.timestamp = updatePomodoro0.timeRepository.getCurrentTime();
                i4.l_2 single0 = updatePomodoro0.pomodoroRepository.updatePomodoro(it);
                ChangeTimeStartedTimerManager updatedEntity = new ChangeTimeStartedTimerManager(it, 7);
                Objects.requireNonNull(single0);
                v4.i_2 updated = new v4.i_2<>(single0, updatedEntity);
                PomodoroStateFunction runningItemCount = new PomodoroStateFunction(pausePomodoro0, 0);
                // The steps run in order: save the item, count the running items, handle the count
                // change, reload the manager, pause the manager. Changing the order would pause
                // the manager on a stale count.
                v4.g_2 countStep = new v4.g_2<>(updated, runningItemCount);
                PomodoroEntityFunction countChanges = new PomodoroEntityFunction(pausePomodoro0, it, 0);
                v4.g_2 countChangesStep = new v4.g_2<>(countStep, countChanges);
                PomodoroEntityFunction managerLookup = new PomodoroEntityFunction(pausePomodoro0, it, 1);
                v4.g_2 managerStep = new v4.g_2<>(countChangesStep, managerLookup);
                PomodoroStateFunction pauseManager = new PomodoroStateFunction(pausePomodoro0, 1);
                v4.g_2 pauseStep = new v4.g_2<>(managerStep, pauseManager);
                // The chain ends by emitting the paused item through ChangeTimeStartedTimerManager
                // mode 3.
                ChangeTimeStartedTimerManager resultEntity = new ChangeTimeStartedTimerManager(it, 3);
                return new v4.i_2<>(pauseStep, resultEntity);
            }
            default: {
                PomodoroControls pomodoroControls0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                l5.d.d(pomodoroControls0, "this$0");
                l5.d.d(it, "it");
                GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems0 = pomodoroControls0.getPomodoroManagerWithPomoItems;
                int managerId = it.pomodoroManagerId;
                i4.l_2 single1 = getPomodoroManagerWithPomoItems0.pomodoroRepository.getPomodoroManagerById(managerId);
                PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems0, 12);
                Objects.requireNonNull(single1);
                return new v4.g_2<>(single1, mapper);
            }
        }
    }
}

package usecase;

import java.util.Objects;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

/**
 * Reset steps: 0 restamps and saves one item; any other value restamps and saves the manager.
 */
public final class PomodoroStateUpdater implements m4.d {
    public final int actionType;
    public final ResetPomodoroManager owner;

    public PomodoroStateUpdater(ResetPomodoroManager resetPomodoroManager, int type) {
        this.actionType = type;
        this.owner = resetPomodoroManager;
    }

    @Override
    public final Object a(Object object0) {
        switch(this.actionType) {
            case 0: {
                ResetPomodoroManager resetPomodoroManager0 = this.owner;
                PomodoroRequest it = (PomodoroRequest)object0;
                l5.d.d(resetPomodoroManager0, "this$0");
                l5.d.d(it, "it");
                UpdatePomodoro updatePomodoro0 = resetPomodoroManager0.updatePomodoro;
                // The timestamp is taken when the step runs, so every item reset in the same pass
                // gets its own time.
                it.timestamp = updatePomodoro0.timeRepository.getCurrentTime();
                i4.l_2 single0 = updatePomodoro0.pomodoroRepository.updatePomodoro(it);
                ChangeTimeStartedTimerManager updatedEntity = new ChangeTimeStartedTimerManager(it, 7);
                Objects.requireNonNull(single0);
                return new v4.i_2<>(single0, updatedEntity).o();
            }
            default: {
                ResetPomodoroManager resetPomodoroManager0 = this.owner;
                PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
                l5.d.d(resetPomodoroManager0, "this$0");
                l5.d.d(it, "it");
                UpdatePomodoroManager updatePomodoroManager0 = resetPomodoroManager0.updatePomodoroManager;
                // The manager keeps the STOP colour and zero count set earlier; only its timestamp
                // is refreshed here.
                it.timestamp = updatePomodoroManager0.timeRepository.getCurrentTime();
                i4.l_2 single1 = updatePomodoroManager0.pomodoroRepository.updateManager(it);
                PomodoroStoreFunction pomodoroStoreFunction0 = new PomodoroStoreFunction(it, 5);
                Objects.requireNonNull(single1);
                return new v4.i_2<>(single1, pomodoroStoreFunction0);
            }
        }
    }
}

package usecase;

import java.util.Objects;

import timer.model.TimerState;
import entity.PomodoroUpdateRequest;
import app.timer.rx.TimerRxFunctions;

/**
 * One function object whose behaviour is picked by actionType: 0 loads the manager's items, 1
 * loads its total time, any other value resets the manager.
 */
public final class PomodoroItemFunction implements m4.d {
    public final int actionType;
    public final PomodoroDataUseCases owner;

    public PomodoroItemFunction(PomodoroDataUseCases owner, int type) {
        this.actionType = type;
        this.owner = owner;
    }

    @Override
    public final Object a(Object object0) {
        Object observable2;
        int type = this.actionType;
        PomodoroDataUseCases dataUseCases3 = this.owner;
        PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
        switch(type) {
            case 0: {
                l5.d.d(dataUseCases3, "this$0");
                l5.d.d(it, "it");
                GetAllPomodoroItems getAllPomodoroItems0 = dataUseCases3.getAllPomodoroItems;
                int managerId0 = it.id;
                // Items are fetched by the request's id and passed through the archived-timers
                // mapping before being stored back on the request.
                i4.l_2 map0 = getAllPomodoroItems0.pomodoroRepository.getPomodoroItems(managerId0).i(TimerRxFunctions.ARCHIVED_TIMERS);
                PomodoroStoreFunction pomodoroStoreFunction0 = new PomodoroStoreFunction(it, 0);
                observable2 = new v4.i_2<>(map0, pomodoroStoreFunction0).o();
                break;
            }
            case 1: {
                l5.d.d(dataUseCases3, "this$0");
                l5.d.d(it, "it");
                GetTotalTimeToRan getTotalTimeToRan0 = dataUseCases3.getTotalTimeToRan;
                Objects.requireNonNull(getTotalTimeToRan0);
                int managerId1 = it.id;
                // Total time is looked up with the same request id, so cases 0 and 1 read one
                // manager.
                i4.l_2 single0 = getTotalTimeToRan0.pomodoroRepository.getTotalTime(managerId1);
                observable2 = new v4.i_2<>(single0.i(TimerRxFunctions.FAILED_TIMERS), new PomodoroStoreFunction(it, 1)).o();
                break;
            }
            default: {
                l5.d.d(dataUseCases3, "this$0");
                l5.d.d(it, "it");
                ResetPomodoroManager resetPomodoroManager0 = dataUseCases3.resetPomodoroManager;
                Objects.requireNonNull(resetPomodoroManager0);
                // The request is changed in place before anything is subscribed: colour becomes
                // STOP and the item count becomes 0, even if a later step fails.
                it.color = TimerState.STOP;
                it.itemCount = 0;
                // Each item is run through the retry and draft mappings, then updated one by one
                // with a fresh timestamp, and only after that is the manager itself saved.
                i4.l_2 single2 = new u4.n_2<>(i4.h.j(it.items), TimerRxFunctions.RETRY_TIMERS).t();
                PomodoroStateUpdater pomodoroStateUpdater1 = new PomodoroStateUpdater(resetPomodoroManager0, 0);
                i4.l_2 single1 = new t4.b_2<>(single2, TimerRxFunctions.DRAFT_TIMERS).e(pomodoroStateUpdater1).t();
                PomodoroStateUpdater pomodoroStateUpdater0 = new PomodoroStateUpdater(resetPomodoroManager0, 1);
                Object observable1 = new v4.g_2<>(new v4.i_2<>(single1, new PomodoroStoreFunction(it, 2)), pomodoroStateUpdater0).o();
                return observable1;
            }
        }
        return observable2;
    }
}

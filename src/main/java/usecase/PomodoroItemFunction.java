package usecase;

import java.util.Objects;

import timer.model.TimerState;
import entity.PomodoroUpdateRequest;
import app.timer.rx.TimerRxFunctions;

/**
 * One function object whose behaviour is picked by actionType: 0 loads the manager's items, 1
 * loads its total time, any other value resets the manager.
 */
public final class PomodoroItemFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PomodoroDataUseCases owner;

    public PomodoroItemFunction(PomodoroDataUseCases owner, int type) {
        this.actionType = type;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object object0) {
        Object observable2;
        int type = this.actionType;
        PomodoroDataUseCases dataUseCases3 = this.owner;
        PomodoroUpdateRequest it = (PomodoroUpdateRequest)object0;
        switch(type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PomodoroItemsRepositoryUseCase getAllPomodoroItems0 = dataUseCases3.getAllPomodoroItems;
                int managerId0 = it.id;
                // Items are fetched by the request's id and passed through the archived-timers
                // mapping before being stored back on the request.
                io.reactivex.Single map0 = getAllPomodoroItems0.pomodoroRepository.getPomodoroItems(managerId0).onErrorReturn(TimerRxFunctions.ARCHIVED_TIMERS);
                PomodoroStoreFunction pomodoroStoreFunction0 = new PomodoroStoreFunction(it, 0);
                observable2 = new io.reactivex.internal.operators.single.SingleMap<>(map0, pomodoroStoreFunction0).toObservable();
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetTotalTimeToRan getTotalTimeToRan0 = dataUseCases3.getTotalTimeToRan;
                Objects.requireNonNull(getTotalTimeToRan0);
                int managerId1 = it.id;
                // Total time is looked up with the same request id, so cases 0 and 1 read one
                // manager.
                io.reactivex.Single single0 = getTotalTimeToRan0.pomodoroRepository.getTotalTime(managerId1);
                observable2 = new io.reactivex.internal.operators.single.SingleMap<>(single0.onErrorReturn(TimerRxFunctions.FAILED_TIMERS), new PomodoroStoreFunction(it, 1)).toObservable();
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ResetPomodoroManager resetPomodoroManager0 = dataUseCases3.resetPomodoroManager;
                Objects.requireNonNull(resetPomodoroManager0);
                // The request is changed in place before anything is subscribed: colour becomes
                // STOP and the item count becomes 0, even if a later step fails.
                it.state = TimerState.STOP;
                it.currentIndexOfRunningPomodoro = 0;
                // Each item is run through the retry and draft mappings, then updated one by one
                // with a fresh timestamp, and only after that is the manager itself saved.
                io.reactivex.Single single2 = new io.reactivex.internal.operators.observable.ObservableMap<>(io.reactivex.Observable.fromIterable(it.pomodoros), TimerRxFunctions.RETRY_TIMERS).toList();
                PomodoroStateUpdater pomodoroStateUpdater1 = new PomodoroStateUpdater(resetPomodoroManager0, 0);
                io.reactivex.Single single1 = single2.flatMapObservable(TimerRxFunctions.DRAFT_TIMERS).concatMap(pomodoroStateUpdater1).toList();
                PomodoroStateUpdater pomodoroStateUpdater0 = new PomodoroStateUpdater(resetPomodoroManager0, 1);
                Object observable1 = new io.reactivex.internal.operators.single.SingleFlatMap<>(new io.reactivex.internal.operators.single.SingleMap<>(single1, new PomodoroStoreFunction(it, 2)), pomodoroStateUpdater0).toObservable();
                return observable1;
            }
        }
        return observable2;
    }
}

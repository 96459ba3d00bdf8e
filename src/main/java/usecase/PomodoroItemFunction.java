/*
 * A flatMap step over a loaded manager, bound to PomodoroDataUseCases and chosen by type. Type 0
 * loads the manager's items and type 1 its total time; each wraps the result with
 * PomodoroStoreFunction and returns an Observable. Any other type stops the manager, saves every
 * item one after another, and then saves the manager. All branches take the manager id from the id
 * field of the incoming PomodoroUpdateRequest.
 */
package usecase;

import java.util.Objects;

import timer.model.TimerState;
import entity.PomodoroUpdateRequest;
import app.timer.rx.TimerRxFunctions;

public final class PomodoroItemFunction implements io.reactivex.functions.Function {
    public final int actionType;
    public final PomodoroDataUseCases owner;

    public PomodoroItemFunction(PomodoroDataUseCases owner, int type) {
        this.actionType = type;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        Object result;
        int type = this.actionType;
        PomodoroDataUseCases dataUseCases = this.owner;
        PomodoroUpdateRequest it = (PomodoroUpdateRequest)value;
        switch(type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PomodoroItemsRepositoryUseCase getAllPomodoroItems = dataUseCases.getAllPomodoroItems;
                int managerId = it.id;
                // onErrorReturn turns a failed item query into the value from NO_ITEMS_ON_ERROR,
                // so a read failure does not end the chain with an error.
                io.reactivex.Single pomodoroItems = getAllPomodoroItems.pomodoroRepository.getPomodoroItems(managerId).onErrorReturn(TimerRxFunctions.NO_ITEMS_ON_ERROR);
                PomodoroStoreFunction attachItems = new PomodoroStoreFunction(it, 0);
                result = new io.reactivex.internal.operators.single.SingleMap<>(pomodoroItems, attachItems).toObservable();
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                GetTotalTimeToRan getTotalTimeToRan = dataUseCases.getTotalTimeToRan;
                Objects.requireNonNull(getTotalTimeToRan);
                int managerId = it.id;
                io.reactivex.Single totalTime = getTotalTimeToRan.pomodoroRepository.getTotalTime(managerId);
                // Uses the same fallback pattern as type 0: a failing getTotalTime emits the
                // ZERO_TIME_ON_ERROR value instead of an error.
                result = new io.reactivex.internal.operators.single.SingleMap<>(totalTime.onErrorReturn(TimerRxFunctions.ZERO_TIME_ON_ERROR), new PomodoroStoreFunction(it, 1)).toObservable();
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataUseCases, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ResetPomodoroManager resetPomodoroManager = dataUseCases.resetPomodoroManager;
                Objects.requireNonNull(resetPomodoroManager);
                // The request is changed in place before anything is subscribed: state becomes
                // STOP and the running index becomes 0, even if a later step fails.
                it.state = TimerState.STOP;
                it.currentIndexOfRunningPomodoro = 0;
                // Each item is mapped through FINISH_POMODORO_ITEM and collected into one list, so
                // the item saves below start only after the whole list exists.
                io.reactivex.Single resetItems = new io.reactivex.internal.operators.observable.ObservableMap<>(io.reactivex.Observable.fromIterable(it.pomodoros), TimerRxFunctions.FINISH_POMODORO_ITEM).toList();
                PomodoroStateUpdater saveItem = new PomodoroStateUpdater(resetPomodoroManager, 0);
                // concatMap subscribes to one item save at a time, in list order, so saves never
                // overlap. toList waits for all of them, so one failed save turns the whole reset
                // into an error.
                io.reactivex.Single savedItems = resetItems.flatMapObservable(TimerRxFunctions.EACH_POMODORO_ITEM).concatMap(saveItem).toList();
                PomodoroStateUpdater saveManager = new PomodoroStateUpdater(resetPomodoroManager, 1);
                // The manager is saved only after every item save completes. This branch returns
                // directly instead of reaching the shared return below.
                return new io.reactivex.internal.operators.single.SingleFlatMap<>(new io.reactivex.internal.operators.single.SingleMap<>(savedItems, new PomodoroStoreFunction(it, 2)), saveManager).toObservable();
            }
        }
        return result;
    }
}

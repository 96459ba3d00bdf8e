/*
 * Changes a timer manager's state from a timer entity paired with the current count of running
 * items under its manager. changeTimerState looks up the manager by the entity's timerManagerId,
 * then chains two flat-map stages: a PomodoroMapper over the lookup use case, then a TimerCallback
 * that receives the pair and this use case. The two stages run only when the returned Single is
 * subscribed.
 */
package app.timer.usecase;

import app.dispatch.PomodoroMapper;
import app.dispatch.TimerCallback;
import io.reactivex.Single;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import timer.model.TimerEntity;

public final class ChangeTimerManagerState extends usecase.UseCase {

    public GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;
    public ChangeStateTimerManager changeStateTimerManager;

    /**
     * Pairs a running-item count with the timer entity it was counted for; both fields are mutable
     * and unchecked.
     */
    public static final class IndexedTimerEntity {
        public int runningTimerCount;
        public TimerEntity timerEntity;

        public IndexedTimerEntity(int runningTimerCount, TimerEntity timerEntity) {
            this.runningTimerCount = runningTimerCount;
            this.timerEntity = timerEntity;
        }
    }

    public ChangeTimerManagerState(GetTimerManagerWithTimerItems getTimerManagerWithTimerItems, ChangeStateTimerManager changeStateTimerManager) {
        Intrinsics.checkNotNullParameter(getTimerManagerWithTimerItems, "getTimerManagerWithTimerItems");
        Intrinsics.checkNotNullParameter(changeStateTimerManager, "changeStateTimerManager");
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
        this.changeStateTimerManager = changeStateTimerManager;
    }

    public Single<Object> changeTimerState(IndexedTimerEntity indexedTimerEntity) {
        GetTimerManagerWithTimerItems getTimerManager = getTimerManagerWithTimerItems;
        // Both the pair and its timerEntity must be non-null, as they are dereferenced without a
        // check.
        int timerManagerId = indexedTimerEntity.timerEntity.timerManagerId;
        Single single = getTimerManager.timerRepository.getTimerManager(timerManagerId);
        PomodoroMapper withItems = new PomodoroMapper(getTimerManager, 23);
        // A null lookup result throws here, before either stage is built.
        Objects.requireNonNull(single);
        io.reactivex.internal.operators.single.SingleFlatMap managerWithItems = new io.reactivex.internal.operators.single.SingleFlatMap<>(single, withItems);
        TimerCallback changeState = new TimerCallback(indexedTimerEntity, this, 25);
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(managerWithItems, changeState);
    }
}

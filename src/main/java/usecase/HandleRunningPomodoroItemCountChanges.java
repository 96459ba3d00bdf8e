/*
 * Reacts to a change in how many items of a manager are running. It loads the manager by the id
 * carried in the changed item, maps it with PomodoroMapper mode 12 on the injected
 * GetPomodoroManagerWithPomoItems, and then passes the result and the count change to
 * TimerCallback mode 15. Other code reaches the remaining collaborators through the public fields;
 * PomodoroManagerFunction, for one, calls showPomodoroNotification on this object. Nothing runs
 * until the returned Single is subscribed.
 */
package usecase;

import java.util.Objects;

import app.dispatch.PomodoroMapper;
import app.dispatch.TimerCallback;
import entity.PomodoroRequest;
import interactor.PomodoroServiceInteractor;

public final class HandleRunningPomodoroItemCountChanges extends usecase.UseCase {
    public GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems;
    public ChangeStatePomodoroManager changePomodoroStatePomodoroManager;
    public PomodoroServiceInteractor pomodoroServiceInteractor;
    public ShowPomodoroNotificationUseCase showPomodoroNotification;

    /**
     * The manager id is read from itemCountState.pomodoroEntity while this method runs, so a null
     * entity throws NullPointerException at once, before any Single exists. itemCount is not read
     * here; it only travels inside the state handed to TimerCallback.
     */
    public io.reactivex.Single<Object> handleItemCountChanges(ItemCountChange itemCountState) {
        GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems = this.getPomodoroManagerWithPomoItems;
        int managerId = itemCountState.pomodoroEntity.pomodoroManagerId;
        io.reactivex.Single pomodoroManager = getPomodoroManagerWithPomoItems.pomodoroRepository.getPomodoroManagerById(managerId);
        PomodoroMapper mapper = new PomodoroMapper(getPomodoroManagerWithPomoItems, 12);
        Objects.requireNonNull(pomodoroManager);
        io.reactivex.internal.operators.single.SingleFlatMap managerWithItems = new io.reactivex.internal.operators.single.SingleFlatMap<>(pomodoroManager, mapper);
        // The second flatMap stage receives the original count change and this use case along with
        // each mapped manager value.
        TimerCallback callback = new TimerCallback(itemCountState, this, 15);
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(managerWithItems, callback);
    }

    public HandleRunningPomodoroItemCountChanges(GetPomodoroManagerWithPomoItems getPomodoroManagerWithPomoItems, ChangeStatePomodoroManager changePomodoroStatePomodoroManager, PomodoroServiceInteractor pomodoroServiceInteractor, ShowPomodoroNotificationUseCase showPomodoroNotification) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPomodoroManagerWithPomoItems, "getPomodoroManagerWithPomoItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changePomodoroStatePomodoroManager, "changePomodoroStatePomodoroManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pomodoroServiceInteractor, "pomodoroServiceInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showPomodoroNotification, "showPomodoroNotification");
        this.getPomodoroManagerWithPomoItems = getPomodoroManagerWithPomoItems;
        this.changePomodoroStatePomodoroManager = changePomodoroStatePomodoroManager;
        this.pomodoroServiceInteractor = pomodoroServiceInteractor;
        this.showPomodoroNotification = showPomodoroNotification;
    }

    /**
     * Pairs the item whose running state changed with a count. In the pause flow,
     * PomodoroEntityFunction type 0 fills it with the Integer emitted after
     * getRunningPomodoroItems for that item's manager.
     */
    public static final class ItemCountChange {
        public PomodoroRequest pomodoroEntity;
        public int itemCount;

        public ItemCountChange(PomodoroRequest pomodoroEntity, int itemCount) {
            this.pomodoroEntity = pomodoroEntity;
            this.itemCount = itemCount;
        }
    }
}

/*
 * Mapping steps over one held PomodoroUpdateRequest, chosen by kind. Kinds 0, 2 and 4 set the
 * incoming list as the manager's items, and kind 1 stores an incoming Long as its total. Kind 3
 * copies the held items onto a freshly loaded manager and points each item at that manager's id.
 * Any other kind, such as the 5 used elsewhere, discards an Integer and returns the held manager.
 */
package usecase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PomodoroStoreFunction implements Function {

    public final PomodoroUpdateRequest pomodoroManagerEntity;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroStoreFunction(PomodoroUpdateRequest pomodoroUpdateRequest, int n) {
        this.kind = n;
        this.pomodoroManagerEntity = pomodoroUpdateRequest;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            // The Integer input is only null-checked; the held manager is returned whatever its
            // value.
            default: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                Integer updatedRows = (Integer) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(updatedRows, "it");
                return manager;
            }

            case 0: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                ArrayList<PomodoroRequest> pomodoroList = (ArrayList<PomodoroRequest>) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(pomodoroList, "it");
                // The held manager is changed in place and returned, so the same object flows on
                // with the new items.
                manager.setPomodoroItems(pomodoroList);
                return manager;
            }

            case 1: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                Long totalTime = (Long) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(totalTime, "it");
                // Kind 1 stores the emitted Long (the items' summed time) as the manager's total.
                manager.totalTimeToRan = totalTime;
                return manager;
            }

            case 2: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                List<PomodoroRequest> pomodoroList = (List<PomodoroRequest>) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(pomodoroList, "it");
                // The cast to ArrayList throws ClassCastException if the emitted List is another
                // implementation.
                manager.setPomodoroItems((ArrayList<PomodoroRequest>) pomodoroList);
                return manager;
            }

            case 3: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                PomodoroUpdateRequest loadedManager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(loadedManager, "it");
                // Items move from the held manager to the loaded one, and the loaded manager, not
                // the held one, is what this kind returns.
                loadedManager.setPomodoroItems(manager.pomodoros);
                Iterable items = loadedManager.pomodoros;
                // The list is sized to the item count, or to 10 when the items are not a
                // Collection.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                // Example: held items A and B and a loaded manager with id 7: the loaded manager
                // gets A and B, both with pomodoroManagerId 7.
                for (Object item : items) {
                    PomodoroRequest it = (PomodoroRequest) item;
                    // Every item gets loadedManager.id as its manager id; the Unit list only mirrors the
                    // item count.
                    it.pomodoroManagerId = loadedManager.id;
                    list.add(Unit.INSTANCE);
                }
                return loadedManager;
            }

            case 4: {
                final PomodoroUpdateRequest manager = pomodoroManagerEntity;
                List<PomodoroRequest> pomodoroList = (List<PomodoroRequest>) t;
                Intrinsics.checkNotNullParameter(manager, "$pomodoroManagerEntity");
                Intrinsics.checkNotNullParameter(pomodoroList, "it");
                manager.setPomodoroItems((ArrayList<PomodoroRequest>) pomodoroList);
                return manager;
            }
        }
    }
}

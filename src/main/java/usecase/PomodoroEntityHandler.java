/*
 * Holds one pomodoro request and serves either as a Single source that emits it or as a mapping
 * function picked by kind. subscribe emits the stored request as the success value. apply casts
 * its input according to kind, and every kind but 2 null-checks the input and returns the stored
 * request. Kind 2 instead finds the item with the same id in the incoming manager's list, puts the
 * stored request in its place and returns the manager.
 */
package usecase;

import java.util.ArrayList;
import java.util.Iterator;

import collections.ListExtensions;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

public final class PomodoroEntityHandler implements SingleOnSubscribe, Function {

    public final PomodoroRequest pomodoroEntity;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroEntityHandler(PomodoroRequest pomodoroEntity, int n) {
        this.kind = n;
        this.pomodoroEntity = pomodoroEntity;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        final PomodoroRequest pomodoro = this.pomodoroEntity;
        // A null stored request throws here instead of being emitted.
        Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
        emitter.onSuccess(pomodoro);
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            // Any kind not listed below, including 0, expects an Integer input, discards it after
            // the null check and returns the stored request.
            default: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                Integer updatedRows = (Integer) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(updatedRows, "it");
                return pomodoro;
            }

            // Kinds 1, 3 and 5 take a PomodoroUpdateRequest only to null-check it; the result is
            // the stored request, not the manager.
            case 1: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest pomodoroManagerEntity = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(pomodoroManagerEntity, "it");
                return pomodoro;
            }

            case 2: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(manager, "it");
                // The manager's own list is edited in place, so every holder of that list sees the
                // replacement.
                ArrayList pomodoroItems = manager.pomodoros;
                Iterator iterator = pomodoroItems.iterator();
                Object item = null;
                Object next;
                boolean sameId;
                while (iterator.hasNext()) {
                    next = iterator.next();
                    PomodoroRequest candidate = (PomodoroRequest) next;
                    Intrinsics.checkNotNullParameter(candidate, "it");
                    // Only the first item with a matching id is taken, because the loop stops
                    // there.
                    if (candidate.id == pomodoro.id) {
                        sameId = true;
                    } else {
                        sameId = false;
                    }
                    if (sameId) {
                        item = next;
                        break;
                    }
                }
                // replace the stored item that has the same id
                if (item != null) {
                    // Example: items with ids 3, 7 and 9 and a stored request with id 7: item is
                    // the second element, so index 1 is overwritten; with no id match the list
                    // stays as it was.
                    pomodoroItems.set(kotlin.collections.CollectionsKt.indexOf(pomodoroItems, item), pomodoro);
                }
                // The manager is returned, not the request, so this variant passes the updated
                // manager on.
                return manager;
            }

            case 3: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(manager, "it");
                return pomodoro;
            }

            // Kinds 4 and 6 accept input of any type and only null-check it.
            case 4: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(t, "it");
                return pomodoro;
            }

            case 5: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(manager, "it");
                return pomodoro;
            }

            case 6: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(t, "it");
                return pomodoro;
            }
        }
    }
}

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

/**
 * Wraps one request both as a single source and as a mapping function; kinds other than 1 to 6 use
 * the default body.
 */
public final class PomodoroEntityHandler implements SingleOnSubscribe, Function {

    public final PomodoroRequest pomodoroEntity;

    // selects which of the mapping bodies below runs
    public final int kind;

    public PomodoroEntityHandler(PomodoroRequest pomodoroEntity, int n) {
        this.kind = n;
        this.pomodoroEntity = pomodoroEntity;
    }

    @Override
    public void subscribe(SingleEmitter s) {
        final PomodoroRequest d = this.pomodoroEntity;
        Intrinsics.checkNotNullParameter(d, "$pomodoroEntity");
        s.onSuccess(d);
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            // Default and kinds 1, 3, 4, 5 and 6 only null-check the input and return the held
            // request.
            default: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                Integer pomodoroId = (Integer) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(pomodoroId, "it");
                return pomodoro;
            }

            case 1: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest pomodoroManagerEntity = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(pomodoroManagerEntity, "it");
                return pomodoro;
            }

            // Puts the held request into the manager's item list in place of the item with the
            // same id, then returns the manager.
            case 2: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest manager = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(manager, "it");
                // This is the manager's own list, so the replacement changes the manager directly.
                ArrayList pomodoroItemChange = manager.pomodoros;
                Iterator it = pomodoroItemChange.iterator();
                Object item = null;
                Object next;
                boolean obj;
                // Stops at the first item with a matching id; later items with that id are left in
                // place.
                while (it.hasNext()) {
                    next = it.next();
                    PomodoroRequest it2 = (PomodoroRequest) next;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    if (it2.id == pomodoro.id) {
                        obj = true;
                    } else {
                        obj = false;
                    }
                    if (Boolean.valueOf(obj)) {
                        item = next;
                        break;
                    }
                }
                // replace the stored item that has the same id
                if (item != null) {
                    pomodoroItemChange.set(kotlin.collections.CollectionsKt.indexOf(pomodoroItemChange, item), pomodoro);
                }
                return manager;
            }

            case 3: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest cycle = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(cycle, "it");
                return pomodoro;
            }

            case 4: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(t, "it");
                return pomodoro;
            }

            case 5: {
                final PomodoroRequest pomodoro = pomodoroEntity;
                PomodoroUpdateRequest cycle2 = (PomodoroUpdateRequest) t;
                Intrinsics.checkNotNullParameter(pomodoro, "$pomodoroEntity");
                Intrinsics.checkNotNullParameter(cycle2, "it");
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

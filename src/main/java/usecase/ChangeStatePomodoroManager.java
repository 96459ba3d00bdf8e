/*
 * Use case that only holds a required UpdatePomodoroManager, checked non-null at construction;
 * StartPomodoroFunction reaches through it to update a manager.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeStatePomodoroManager extends UseCase {

    public UpdatePomodoroManager updatePomodoroManager;

    public ChangeStatePomodoroManager(UpdatePomodoroManager updatePomodoroManager) {
        super();
        Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        this.updatePomodoroManager = updatePomodoroManager;
    }
}

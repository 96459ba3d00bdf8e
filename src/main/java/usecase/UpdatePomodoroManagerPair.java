/*
 * Holds the manager updater together with ManagerPair, a holder for two manager requests. Unlike
 * the use case constructor, ManagerPair stores its fields without null checks, and no code here
 * reads the pair.
 */
package usecase;

import entity.PomodoroUpdateRequest;

public final class UpdatePomodoroManagerPair extends usecase.UseCase {
    public UpdatePomodoroManager updatePomodoroManager;

    public UpdatePomodoroManagerPair(UpdatePomodoroManager updatePomodoroManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePomodoroManager, "updatePomodoroManager");
        this.updatePomodoroManager = updatePomodoroManager;
    }

    public static final class ManagerPair {
        public PomodoroUpdateRequest first;
        public PomodoroUpdateRequest second;

        public ManagerPair(PomodoroUpdateRequest first, PomodoroUpdateRequest second) {
            this.first = first;
            this.second = second;
        }
    }
}

/*
 * Carries four item requests together in PomodoroEntityQuad. The outer use case has no members of
 * its own, and the holder stores its arguments without null checks, unlike the use case
 * constructors.
 */
package usecase;

import entity.PomodoroRequest;

public final class PomodoroEntityGroup extends usecase.UseCase {
    public static final class PomodoroEntityQuad {
        public PomodoroRequest firstEntity;
        public PomodoroRequest secondEntity;
        public PomodoroRequest thirdEntity;
        public PomodoroRequest fourthEntity;

        public PomodoroEntityQuad(PomodoroRequest firstEntity, PomodoroRequest secondEntity, PomodoroRequest thirdEntity, PomodoroRequest fourthEntity) {
            this.firstEntity = firstEntity;
            this.secondEntity = secondEntity;
            this.thirdEntity = thirdEntity;
            this.fourthEntity = fourthEntity;
        }
    }
}

/*
 * Bundles a repository, item loading, total-time lookup and in-sequence handling, each checked for
 * null at construction. Nothing runs here: TimerManagerPlaybackHandler is given this object and
 * reads a different field in each of its cases. Case 0 reads getAllTimerItems, case 1 reads
 * getTotalTimeToRan and the default case reads handleIfTimerManagerPlayingInSequence, so the
 * fields act as shared dependencies for those steps.
 */
package app.timer.usecase;

import repository.TimerRepository;

public final class GetTimerManagerRunningTime extends usecase.UseCase {
    public GetAllTimerItems getAllTimerItems;
    public GetTimerManagerTotalTime getTotalTimeToRan;
    public HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence;
    public TimerRepository timerRepository;

     public GetTimerManagerRunningTime(TimerRepository timerRepository, GetTimerManagerTotalTime getTotalTimeToRan, GetAllTimerItems getAllTimerItems, HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTotalTimeToRan, "getTotalTimeToRan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAllTimerItems, "getAllTimerItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleIfTimerManagerPlayingInSequence, "handleIfTimerManagerPlayingInSequence");
        this.timerRepository = timerRepository;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.getAllTimerItems = getAllTimerItems;
        this.handleIfTimerManagerPlayingInSequence = handleIfTimerManagerPlayingInSequence;
    }
}

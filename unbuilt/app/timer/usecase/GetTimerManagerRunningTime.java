package app.timer.usecase;

import repository.TimerRepository;

/**
 * Gathers the use cases that load a manager's timers and total time and move its play-in-sequence
 * run forward.
 */
public final class GetTimerManagerRunningTime extends android.support.v4.media.b_2 {
    public GetAllTimerItems getAllTimerItems;
    public GetTotalTimeToRan getTotalTimeToRan;
    public HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence;
    public TimerRepository timerRepository;

     public GetTimerManagerRunningTime(TimerRepository timerRepository, GetTotalTimeToRan getTotalTimeToRan, GetAllTimerItems getAllTimerItems, HandleIfTimerManagerPlayingInSequence handleIfTimerManagerPlayingInSequence) {
        // All four dependencies are null-checked before they are stored.
        super();
        l5.d.d(timerRepository, "timerRepository");
        l5.d.d(getTotalTimeToRan, "getTotalTimeToRan");
        l5.d.d(getAllTimerItems, "getAllTimerItems");
        l5.d.d(handleIfTimerManagerPlayingInSequence, "handleIfTimerManagerPlayingInSequence");
        this.timerRepository = timerRepository;
        this.getTotalTimeToRan = getTotalTimeToRan;
        this.getAllTimerItems = getAllTimerItems;
        this.handleIfTimerManagerPlayingInSequence = handleIfTimerManagerPlayingInSequence;
    }
}

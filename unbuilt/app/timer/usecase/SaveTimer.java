package app.timer.usecase;

import clock.TimeRepository;
import repository.TimerRepository;

/**
 * Saves a timer, then uses getTimer and updateTimer to reload it and fill in its position.
 */
public final class SaveTimer extends android.support.v4.media.b_2 {
    public GetTimer getTimer;
    public TimeRepository timeRepository;
    public TimerRepository timerRepository;
    public UpdateTimer updateTimer;

     public SaveTimer(TimerRepository timerRepository, GetTimer getTimer, UpdateTimer updateTimer, TimeRepository timeRepository) {
        super();
        l5.d.d(timerRepository, "timerRepository");
        l5.d.d(getTimer, "getTimer");
        l5.d.d(updateTimer, "updateTimer");
        l5.d.d(timeRepository, "timeRepository");
        this.timerRepository = timerRepository;
        this.getTimer = getTimer;
        this.updateTimer = updateTimer;
        this.timeRepository = timeRepository;
    }
}

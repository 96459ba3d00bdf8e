/*
 * Groups what saving a timer needs: the timer repository, GetTimer to read the saved row back,
 * UpdateTimer to write a position, and a time source. TimerSaveFunction and TimerUpdateFunction
 * read these fields directly to build the save, reload and position steps.
 */
package app.timer.usecase;

import time.TimeRepository;
import repository.TimerRepository;

public final class SaveTimer extends usecase.UseCase {
    public GetTimer getTimer;
    public TimeRepository timeRepository;
    public TimerRepository timerRepository;
    public UpdateTimer updateTimer;

     public SaveTimer(TimerRepository timerRepository, GetTimer getTimer, UpdateTimer updateTimer, TimeRepository timeRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getTimer, "getTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateTimer, "updateTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.timerRepository = timerRepository;
        this.getTimer = getTimer;
        this.updateTimer = updateTimer;
        this.timeRepository = timeRepository;
    }
}

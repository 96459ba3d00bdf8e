package app.timer.usecase;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class TimerCommandFunction implements Function {

    public final int kind;

    public final TimerManagerStateHolder owner;

    /**
     * Kind 0 requests the count of running timers. Any other kind takes that count and starts
     * the timer service for a count of one, stops it for zero and otherwise returns a plain object.
     *
     * @param object Object to be processed
     * @return Object, either the count request, Unit or a plain object
     */
    @Override
    public final Object apply(Object object) {
        // Kind 0 ignores its input and asks for the running count; any other kind needs an
        // Integer.
        switch (this.kind) {
            case 0:
                TimerManagerStateHolder countOwner = this.owner;
                return countOwner.getTotalRunningTimerManager.timerRepository.getRunningTimerManagerCount();
            default:
                TimerManagerStateHolder serviceOwner = this.owner;
                Integer it = (Integer) object;

                // Only exactly one running timer starts the service, and zero stops it. For
                // example, 2 leaves it as it is and yields a plain object instead of Unit.
                if (1 <= it && it < 2)
                    serviceOwner.handleRunningTimerManagerCountChanges.timerServiceInteractor.startService();
                else if (it == 0)
                    serviceOwner.handleRunningTimerManagerCountChanges.timerServiceInteractor.stopService();
                else
                    return new Object();
                return Unit.INSTANCE;
        }
    }

    public TimerCommandFunction(TimerManagerStateHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

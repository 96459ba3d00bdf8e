package pomodoro.modify;

import app.timer.usecase.StartTimerItem;
import app.timer.usecase.StartTimerUseCase;
import app.timer.usecase.TimerManagerUpdater;
import app.timer.usecase.TimerStopFunction;
import app.timer.usecase.TogglePlayInSequence;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import kotlin.Pair;
import model.PomodoroItem;

/**
 * Kind 0: hands a new work/rest item pair from the item sheet to the manager editor, which
 * observes the sheet view model's timeInputs.
 * Kind 3: step of StartTimerUseCase's "play next timer" (a timer step despite its name), run after the
 * manager's running index moved forward and was saved: for a manager that plays in sequence, starts
 * the timer at that index now, or, when no timer is left, turns play-in-sequence off and makes the
 * timers modifiable again. It yields the manager.
 */
public final class PomodoroSaveFunction implements io.reactivex.functions.Function, CompletableOnSubscribe {
    public final ModifyPomodoroItemViewModel viewModel;
    public final PomodoroItem regularItem;
    public final PomodoroItem restItem;
    public final TimerManagerEntity timerManagerEntity;
    public final StartTimerUseCase owner;
    public final StartTimerUseCase.StartTimerParams params;
    public final int kind;

    /**
     * Each constructor leaves the other kind's fields null: apply needs this one, subscribe the
     * other, and the wrong pairing throws NullPointerException.
     */
    public PomodoroSaveFunction(TimerManagerEntity timerManagerEntity, StartTimerUseCase owner, StartTimerUseCase.StartTimerParams params, int kind) {
        this.timerManagerEntity = timerManagerEntity;
        this.owner = owner;
        this.params = params;
        this.kind = kind;
        this.viewModel = null;
        this.regularItem = null;
        this.restItem = null;
    }

    public PomodoroSaveFunction(ModifyPomodoroItemViewModel viewModel, PomodoroItem regularItem, PomodoroItem restItem, int kind) {
        this.viewModel = viewModel;
        this.regularItem = regularItem;
        this.restItem = restItem;
        this.kind = kind;
        this.timerManagerEntity = null;
        this.owner = null;
        this.params = null;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // The pair is set before onComplete, so observers of timeInputs already have it when
        // completion arrives.
        viewModel.timeInputs.setValue(new Pair<>(regularItem, restItem));
        emitter.onComplete();
    }

    @Override
    public Object apply(Object obj) {
        TimerManagerEntity manager = this.timerManagerEntity;
        // Outside play-in-sequence the manager comes back unchanged and no timer starts.
        if (!manager.playInSequence) {
            return Single.just(manager);
        }
        if (manager.hasNextTimer()) {
            // The running index has already moved forward, so this is the next timer.
            TimerEntity timer = manager.timers.get(manager.currentIndexOfRunningTimer);
            StartTimerItem startTimer = owner.startTimer;
            long now = startTimer.timeRepository.now();
            // The timer runs for the time it has left, from now on.
            timer.state = TimerState.START;
            timer.timeStarted = now;
            // A timer with timeRan 300 started at now 1000 ends at 1300.
            timer.timeToEnd = now + timer.timeRan;
            timer.updatedAt = now;
            return startTimer.updateTimer.timerRepository.updateTimer(timer).map(count -> {
                // The alarm is scheduled only after the timer row is updated, so a failed update
                // schedules no alarm.
                startTimer.scheduleAlarmForTimer.timerAlarmInteractor.scheduleAlarm(timer.timeRan, timer.id);
                return manager;
            });
        }
        TogglePlayInSequence togglePlayInSequence = owner.togglePlayInSequence;
        // The toggle and updatedAt read the clock separately, so they can differ by the time
        // between the two calls.
        manager.togglePlayInSequence(togglePlayInSequence.timeRepository.now());
        manager.updatedAt = togglePlayInSequence.timeRepository.now();
        return togglePlayInSequence.updateTimerManager.timerRepository.updateTimerManager(manager)
                .map(new TimerManagerUpdater(manager, 3)).flatMap(new TimerStopFunction(togglePlayInSequence, 0));
    }
}

package app.dispatch;

import app.timer.usecase.CancelAlarmForTimer;
import app.timer.usecase.ChangeStateTimerManager;
import app.timer.usecase.ChangeTimerManagerState;
import app.timer.usecase.ToggleAllUsabilityTimer;
import app.timer.usecase.UpdateTimer;
import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;
import timer.model.TimerState;

/**
 * Lambdas that capture two values, kept in one class; id picks the branch. Each id is
 * used as one kind of callback only (function, subscribe source, consumer, ...).
 */
public final class TimerCallback implements io.reactivex.functions.Function, io.reactivex.SingleOnSubscribe,
        io.reactivex.functions.Consumer, io.reactivex.CompletableOnSubscribe, io.reactivex.functions.Action {
    /**
     * Types depend on id. Each branch casts first and second to what it expects, so a mismatched
     * pair fails with ClassCastException when the callback runs.
     */
    public final Object first;
    public final Object second;
    public final int id;

    public TimerCallback(Object first, Object second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    /**
     * Only ids with a branch here may be used as a Function; any other id throws
     * IllegalStateException.
     */
    @Override
    public Object apply(Object obj) {
        switch (id) {
            case 24: {
                // Cancels the alarm of the params' timer and passes the timer on.
                CancelAlarmForTimer cancelAlarmForTimer = (CancelAlarmForTimer) first;
                CancelAlarmForTimer.Params params = (CancelAlarmForTimer.Params) second;
                // The alarm is keyed by the timer's id; obj is returned unchanged.
                cancelAlarmForTimer.timerAlarmInteractor.cancelAlarm(params.timerEntity.id);
                return obj;
            }
            case 25: {
                // The manager runs while any of its timers runs.
                ChangeTimerManagerState.IndexedTimerEntity indexed = (ChangeTimerManagerState.IndexedTimerEntity) first;
                ChangeStateTimerManager changeStateTimerManager = ((ChangeTimerManagerState) second).changeStateTimerManager;
                // Only START or STOP comes from here, never PAUSE: 0 running timers gives STOP, 1
                // or more gives START.
                TimerState state = indexed.runningTimerCount > 0 ? TimerState.START : TimerState.STOP;
                return changeStateTimerManager.changeState(new ChangeStateTimerManager.Params((TimerManagerEntity) obj, state));
            }
            case 28: {
                // One timer of the list gets the params' modifiability and is saved.
                ToggleAllUsabilityTimer.Params params = (ToggleAllUsabilityTimer.Params) second;
                UpdateTimer updateTimer = ((ToggleAllUsabilityTimer) first).toggleUsabilityTimer.updateTimer;
                TimerEntity timer = (TimerEntity) obj;
                // The timer is changed in place, and the same object is emitted once the update
                // finishes. The update count is not checked.
                timer.setTimerModifiability(params.modifiability);
                timer.updatedAt = updateTimer.timeRepository.now();
                return updateTimer.timerRepository.updateTimer(timer).map(count -> timer);
            }
            case 15: {
                // The pomodoro manager's state, service and notification follow its running item
                // count (items started or paused).
                usecase.HandleRunningPomodoroItemCountChanges.ItemCountChange change = (usecase.HandleRunningPomodoroItemCountChanges.ItemCountChange) first;
                usecase.HandleRunningPomodoroItemCountChanges handler = (usecase.HandleRunningPomodoroItemCountChanges) second;
                entity.PomodoroUpdateRequest manager = (entity.PomodoroUpdateRequest) obj;
                usecase.UpdatePomodoroManager update = handler.changePomodoroStatePomodoroManager.updatePomodoroManager;
                // For example, a count of 0 gives STOP even if the item paused, while a count of 2
                // with the changed item paused gives PAUSE.
                manager.state = change.itemCount < 1 ? TimerState.STOP : change.pomodoroEntity.state == TimerState.PAUSE ? TimerState.PAUSE : TimerState.START;
                // The last item with a matching id wins; with no match, the index keeps its
                // previous value.
                for (int i = 0; i < manager.pomodoros.size(); i++) {
                    if (manager.pomodoros.get(i).id == change.pomodoroEntity.id) {
                        manager.currentIndexOfRunningPomodoro = i;
                    }
                }
                manager.updatedAt = update.timeRepository.now();
                io.reactivex.Single<Object> saved = update.pomodoroRepository.update(manager).map(count -> manager);
                // The notification is hidden at once, while apply runs, before the save is
                // subscribed.
                if (change.itemCount < 1) {
                    handler.pomodoroServiceInteractor.hideNotification();
                    return saved;
                }
                // Steps 0 and 1 run in that order, and only after the save succeeded.
                return saved.flatMap(new usecase.PomodoroManagerFunction(handler, 0)).flatMap(new usecase.PomodoroManagerFunction(handler, 1));
            }
            case 19: {
                // The inserted pomodoro gets its new id.
                entity.PomodoroRequest pomodoro = (entity.PomodoroRequest) first;
                // intValue keeps only the low 32 bits of the inserted row id.
                pomodoro.id = ((Long) obj).intValue();
                return io.reactivex.Single.just(pomodoro);
            }
            case 21: {
                // After a pomodoro stopped: hand the running item count to the count handler.
                usecase.PomodoroUseCaseBundle stop = (usecase.PomodoroUseCaseBundle) first;
                return stop.handleRunningPomodoroItemCountChanges.handleItemCountChanges(
                        new usecase.HandleRunningPomodoroItemCountChanges.ItemCountChange((entity.PomodoroRequest) second, (Integer) obj));
            }
            case 22: {
                // The second manager of a position swap is stamped and stored too.
                usecase.UpdatePomodoroManagerPair swap = (usecase.UpdatePomodoroManagerPair) first;
                entity.PomodoroUpdateRequest other = ((usecase.UpdatePomodoroManagerPair.ManagerPair) second).second;
                // Stamped before the update so the stored row carries the new time.
                other.updatedAt = swap.updatePomodoroManager.timeRepository.now();
                return swap.updatePomodoroManager.pomodoroRepository.update(other).map(count -> other);
            }
            case 3: {
                // The expanded screen's list takes the manager's timers.
                timer.TimerManagerModel manager = (timer.TimerManagerModel) obj;
                return ((app.decor.TimerAdapter) first).createTimersObservable(manager.timers);
            }
            // Ids 9 and 10 behave the same.
            case 9:
            case 10: {
                // A tick result goes through the holder, which reports a finished timer.
                return ((app.timer.ui.TimerViewHolder) first).onTimerUpdated((timer.TimerModel) obj,
                        (io.reactivex.subjects.PublishSubject<timer.TimerModel>) second);
            }
            case 27: {
                // The second manager of a position swap is stamped and stored too.
                app.timer.usecase.UpdateTimerManager update = ((app.timer.usecase.ReloadTimerManager) first).updateTimerManager;
                TimerManagerEntity other = ((app.timer.usecase.ReloadTimerManager.TimerItemPair) second).second;
                other.updatedAt = update.timeRepository.now();
                // ignoreElement reports only completion and drops the stored manager.
                return update.timerRepository.updateTimerManager(other).ignoreElement();
            }
            default:
                throw new IllegalStateException("TimerCallback: no function for id " + id);
        }
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        switch (id) {
            // Only these ids may be used as a single source; each emits a value passed in rather
            // than a computed one.
            case 16: {
                // A pomodoro runs: the service shows its notification.
                ((usecase.HandleRunningPomodoroItemCountChanges) first).pomodoroServiceInteractor.showNotification();
                emitter.onSuccess(second);
                return;
            }
            case 17: {
                // A pomodoro ended: the alarm sounds at the settings' volume.
                usecase.PomodoroAlertSettings alert = (usecase.PomodoroAlertSettings) first;
                setting.SettingEntity settings = (setting.SettingEntity) second;
                // The first value of the volume pair goes to the left channel, the second to the
                // right.
                alert.alarmSoundInteractor.play(new alarm.AlarmSoundInteractor.VolumeConfig(settings.volume.getFirst(), settings.volume.getSecond()));
                emitter.onSuccess(settings);
                return;
            }
            case 20: {
                // Shows the pomodoro manager's notification and passes the manager on.
                usecase.ShowPomodoroNotificationUseCase useCase = (usecase.ShowPomodoroNotificationUseCase) first;
                entity.PomodoroUpdateRequest manager = ((usecase.ShowPomodoroNotificationUseCase.NotificationParams) second).pomodoroManagerEntity;
                useCase.pomodoroNotificationInteractor.showNotification(manager);
                emitter.onSuccess(manager);
                return;
            }
            default:
                throw new IllegalStateException("TimerCallback: no single source for id " + id);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (id) {
            case 4:
            case 5:
            case 6:
            case 7: {
                // The clamped day/hour/minute/second text goes back into its field; an
                // unchanged text is left alone, since setting it fires the watcher again.
                app.timer.modifyitem.ModifyTimerItemFragment fragment = (app.timer.modifyitem.ModifyTimerItemFragment) first;
                timer.binding.TimerItemBinding binding = fragment.binding;
                // Ids 4 to 7 select day, hours, minutes and seconds, and the setter below follows
                // the same mapping.
                com.google.android.material.textfield.TextInputLayout layout = id == 4 ? binding.textInputLayoutDay
                        : id == 5 ? binding.textInputLayoutHours : id == 6 ? binding.textInputLayoutMinutes : binding.textInputLayoutSeconds;
                String text = (String) obj;
                // With no edit text the setter still runs.
                if (layout.getEditText() != null && text.equals(layout.getEditText().getText().toString())) {
                    return;
                }
                if (id == 4) {
                    fragment.setDayText(text);
                } else if (id == 5) {
                    fragment.setHoursText(text);
                } else if (id == 6) {
                    fragment.setMinutesText(text);
                } else {
                    fragment.setSecondsText(text);
                }
                return;
            }
            case 12: {
                // The manager whose modifiability was checked replaces its row.
                ((app.decor.TimerManagerAdapter) first).replaceTimerManagerModel(
                        (timer.TimerManagerModel) ((kotlin.Pair) obj).getFirst());
                return;
            }
            // For example, 5 timers scroll to position 3, while 1 or 0 timers scroll to 0, never a
            // negative position. The manager comes from second; obj is not read.
            case 13: {
                // After an item was added, its manager's list scrolls to the new item.
                timer.TimerManagerModel manager = (timer.TimerManagerModel) second;
                ((com.welrara.oras.timer.view.timer.TimerFragment) first).findItemRecyclerView(manager)
                        .smoothScrollToPosition(Math.max(0, manager.timers.size() - 2));
                return;
            }
            default:
                throw new IllegalStateException("TimerCallback: no consumer for id " + id);
        }
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) {
        // No id has a completable branch, so every call throws.
        switch (id) {
            default:
                throw new IllegalStateException("TimerCallback: no completable source for id " + id);
        }
    }

    @Override
    public void run() {
        switch (id) {
            case 8: {
                // The adapter shows the given timers (its own list is kept as it is).
                app.decor.TimerAdapter adapter = (app.decor.TimerAdapter) first;
                java.util.ArrayList<timer.TimerModel> timers = (java.util.ArrayList<timer.TimerModel>) second;
                // The identity check matters: when handed the adapter's own list, clear would
                // empty it before addAll copied anything.
                if (timers != adapter.timers) {
                    adapter.timers.clear();
                    adapter.timers.addAll(timers);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                // A manager row's timer list scrolls to the running timer.
                timer.TimerManagerModel manager = (timer.TimerManagerModel) first;
                ((app.timer.ui.TimerManagerViewHolder) second).binding.recyclerViewTimerItem
                        .scrollToPosition(manager.currentIndexOfRunningTimer);
                return;
            }
            default:
                throw new IllegalStateException("TimerCallback: no action for id " + id);
        }
    }
}

/*
 * Runs the callbacks of the expanded timer screen, with the int kind, fixed at construction,
 * choosing which branch each callback method takes. apply builds RxJava chains for a tapped timer
 * or a manager. Those chains start, pause, resume, delete, reset or stop a timer, or reload a
 * manager and its timers, and each timer chain ends by pairing its result with the selected
 * manager. onChanged reacts to view model values, accept handles plain events such as opening the
 * add-timer dialog or expanding a manager, and onFragmentResult schedules a delayed scroll. Every
 * path reads the owning fragment's view models and binding. The timer actions require
 * selectedTimerManager to hold a value before they run.
 */
package app.timer.rx;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.functions.Functions;

import io.reactivex.functions.Function;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Scheduler;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import app.decor.TimerAdapter;
import app.dispatch.PomodoroMapper;
import app.timer.modifyitem.ModifyTimerItemFragment;
import app.timer.usecase.FindTimerItem;
import app.timer.usecase.DeleteTimerItem;
import app.timer.usecase.TimerController;
import app.timer.usecase.ChangeTimerItemState;
import app.timer.usecase.TimerCountChangeHandler;
import app.timer.usecase.StopRunningTimer;
import app.timer.usecase.StartTimerItem;
import app.timer.usecase.TimerActionFunction;
import app.timer.usecase.TimerChainFunction;
import app.timer.usecase.TimerCommandFunction;
import app.timer.usecase.TimerEntityFlowFunction;
import app.timer.usecase.TimerEntityMapper;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.TimerManagerStateHolder;
import app.timer.usecase.TimerManagerStateUseCase;
import app.timer.usecase.TimerMapFunction;
import app.timer.usecase.UpdateTimer;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerFragment;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listener.CheckedChangeListener;
import mapper.TimerModelMapper;
import pairing.PairTransform;
import timer.ModifyState;
import timer.ModifyType;
import timer.TimerManagerModel;
import timer.TimerModel;
import timer.TimerSyncType;
import timer.binding.SettingsBinding;
import timer.model.TimerEntity;
import timer.model.TimerState;
import io.reactivex.exceptions.Exceptions;

/**
 * Callbacks of {@link ExpandedTimerFragment}; {@code kind} selects which one runs.
 */
public final class ExpandedTimerListener implements Observer, FragmentResultListener, Function, Consumer {
    /**
     * The value of kind decides which case runs in apply, onChanged and accept. Each instance is
     * created for a single callback.
     */
    public final int kind;
    /**
     * Owning screen, whose view models, adapter and binding are read by every branch. Each branch
     * checks it for null through Intrinsics before using it.
     */
    public final ExpandedTimerFragment fragment;

    /**
     * The kind is not validated. A value without its own case in a method goes to that method's
     * default branch.
     */
    public ExpandedTimerListener(ExpandedTimerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Used as an RxJava Function. Kinds 4, 7, 8 and 11 expect a TimerModel, kinds 9 and 12 expect
     * a Pair, and 15 and the default expect a TimerManagerModel. Input of another type fails the
     * cast with ClassCastException. Every branch returns an Observable built from the Single it
     * assembles.
     */
    @Override
    public Object apply(Object obj) {
        // Read once here and shared by the start, resume, reset and stop paths below.
        TimerState startState = TimerState.START;
        TimerState stopState = TimerState.STOP;
        switch (kind) {
            // Toggles a timer by its current state: stopped starts it, started pauses it and
            // paused resumes it. Each path persists the changed entity and then runs its use
            // case's follow-up steps.
            case 4:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    // The incoming model is changed in place, and this same object goes into the
                    // pair built below.
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    // Intrinsics.checkNotNull fails when no manager is selected. Every timer action
                    // below therefore needs a selected manager before it runs.
                    Object selected = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Intrinsics.checkNotNull(selected);
                    // Built before any asynchronous work, so changes to selectedTimerManager after
                    // the tap do not alter the pair handed to PairTransform at the end of the
                    // chain.
                    Pair pair = new Pair<>(timerModel, selected);
                    // Fails with a NullPointerException at this point if the view model is
                    // missing, before any timer state is touched.
                    Objects.requireNonNull(expandedTimerViewModel);
                    Single single;
                    // Stopped timer: start it from the current time.
                    if (timerModel.isStopped()) {
                        StartTimerItem startTimerItem = expandedTimerViewModel.startTimer;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                        // The start time is read once, and the end time is that plus the planned
                        // duration. For example, now = 10000 with timeToRan = 3000 gives
                        // timeStarted 10000 and timeToEnd 13000.
                        entity.timeToEnd = (entity.timeStarted = startTimerItem.timeRepository.getCurrentTime()) + entity.timeToRan;
                        // This test still sees the old state because the state is only set to
                        // START two lines below. That order lets a stopped timer get its full
                        // duration back in timeRan.
                        if (entity.isStopped()) {
                            entity.timeRan = entity.timeToRan;
                        }
                        entity.state = startState;
                        UpdateTimer updateTimer = startTimerItem.updateTimer;
                        // updatedAt comes from a second read of UpdateTimer's own time repository,
                        // so it can differ slightly from timeStarted.
                        entity.updatedAt = updateTimer.timeRepository.getCurrentTime();
                        // update returns a cold Single. Nothing is written until the chain
                        // returned from apply is subscribed.
                        Single updated = updateTimer.timerRepository.update(entity);
                        // Each map and flatMap below runs only after the previous step emits. An
                        // error in any step skips the remaining steps and reaches the subscriber
                        // as an error.
                        TimerEntityMapper entityMapper = new TimerEntityMapper(entity, 7);
                        Single mapped = updated.map(entityMapper);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(startTimerItem, 28);
                        Single chain1 = mapped.flatMap(pomodoroMapper);
                        FindTimerItem findTimerItem = new FindTimerItem(startTimerItem, entity, 0);
                        Single chain2 = chain1.flatMap(findTimerItem);
                        FindTimerItem findTimerItem2 = new FindTimerItem(startTimerItem, entity, 1);
                        Single chain3 = chain2.flatMap(findTimerItem2);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 5);
                        Single mapped2 = chain3.map(entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 7);
                        Single mapped3 = mapped2.map(timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 10);
                        // The work is subscribed on the scheduler from Schedulers.io() and observed on
                        // AndroidSchedulers.mainThread(). Only the final consumer touches views, so only it
                        // needs the second scheduler.
                        Single subscribed = mapped3.map(pairTransform).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = subscribed.observeOn(scheduler);
                    } else if (timerModel.isStarted()) {
                        TimerController pauseTimerItem = expandedTimerViewModel.pauseTimer;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                        // The alarm is cancelled synchronously on the thread that calls apply,
                        // before the update Single is subscribed. It therefore happens even if the
                        // later database update fails.
                        pauseTimerItem.cancelAlarmForTimer.timerAlarmInteractor.cancelAlarm(entity.id);
                        // Only the state changes. timeStarted, timeToEnd and timeRan keep the
                        // values read from the model.
                        entity.state = TimerState.PAUSE;
                        UpdateTimer updateTimer = pauseTimerItem.updateTimer;
                        entity.updatedAt = updateTimer.timeRepository.getCurrentTime();
                        Single updated = updateTimer.timerRepository.update(entity);
                        TimerEntityMapper entityMapper = new TimerEntityMapper(entity, 7);
                        Single mapped = updated.map(entityMapper);
                        TimerActionFunction timerActionFunction = new TimerActionFunction(pauseTimerItem, 0);
                        Single chain1 = mapped.flatMap(timerActionFunction);
                        TimerEntityFlowFunction timerEntityFlowFunction = new TimerEntityFlowFunction(pauseTimerItem, entity, 0);
                        Single chain2 = chain1.flatMap(timerEntityFlowFunction);
                        TimerEntityFlowFunction timerEntityFlowFunction2 = new TimerEntityFlowFunction(pauseTimerItem, entity, 1);
                        Single chain3 = chain2.flatMap(timerEntityFlowFunction2);
                        TimerEntityFlowFunction timerEntityFlowFunction3 = new TimerEntityFlowFunction(pauseTimerItem, entity, 2);
                        Single chain4 = chain3.flatMap(timerEntityFlowFunction3);
                        TimerActionFunction timerActionFunction2 = new TimerActionFunction(pauseTimerItem, 1);
                        Single chain5 = chain4.flatMap(timerActionFunction2);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 1);
                        Single mapped2 = chain5.map(entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 1);
                        Single mapped3 = mapped2.map(timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 5);
                        // Same threading as the start path: the work runs on the io scheduler and
                        // the result is delivered on the main thread.
                        Single subscribed = mapped3.map(pairTransform).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = subscribed.observeOn(scheduler);
                    } else {
                        // A model that is neither stopped, started nor paused throws from apply
                        // itself, before any Single is built.
                        if (!timerModel.isPaused()) {
                            throw new IllegalArgumentException();
                        }
                        TimerManagerStateUseCase timerManagerStateUseCase = expandedTimerViewModel.resumeTimer;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                        // Resuming restarts the clock from now, with timeRan as the remaining
                        // span. For example, now = 5000 with 200 left gives timeToEnd = 5200.
                        entity.timeToEnd = (entity.timeStarted = timerManagerStateUseCase.timeRepository.getCurrentTime()) + entity.timeRan;
                        // Resuming sets the same START state as a fresh start, but it keeps
                        // timeRan instead of resetting it to timeToRan.
                        entity.state = startState;
                        UpdateTimer updateTimer = timerManagerStateUseCase.updateTimer;
                        entity.updatedAt = updateTimer.timeRepository.getCurrentTime();
                        Single updated = updateTimer.timerRepository.update(entity);
                        TimerEntityMapper entityMapper = new TimerEntityMapper(entity, 7);
                        Single mapped = updated.map(entityMapper);
                        TimerChainFunction timerChainFunction = new TimerChainFunction(timerManagerStateUseCase, 0);
                        Single chain1 = mapped.flatMap(timerChainFunction);
                        TimerChainFunction timerChainFunction2 = new TimerChainFunction(timerManagerStateUseCase, 1);
                        Single chain2 = chain1.flatMap(timerChainFunction2);
                        TimerChainFunction timerChainFunction3 = new TimerChainFunction(timerManagerStateUseCase, 2);
                        Single chain3 = chain2.flatMap(timerChainFunction3);
                        TimerChainFunction timerChainFunction4 = new TimerChainFunction(timerManagerStateUseCase, 3);
                        Single chain4 = chain3.flatMap(timerChainFunction4);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 4);
                        Single mapped2 = chain4.map(entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 5);
                        Single mapped3 = mapped2.map(timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 8);
                        Single subscribed = mapped3.map(pairTransform).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = subscribed.observeOn(scheduler);
                    }
                    // All three paths assign single, so the returned Observable emits once, with
                    // the pair transformed at the end of whichever path ran.
                    return single.toObservable();
                }
            // Deletes the tapped timer. The guard on the selected manager and the captured pair
            // are the same as in case 4.
            case 7:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    Object selected = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    DeleteTimerItem deleteTimer = expandedTimerViewModel.deleteTimer;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                    // The entity is deleted as mapped, with no fields changed first. The use case
                    // receives it wrapped in its own params object.
                    Single deleted = deleteTimer.execute(new DeleteTimerItem.TimerParams(entity));
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 2);
                    Single mapped = deleted.map(timerManagerMapper);
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 2);
                    Single chain1 = mapped.flatMap(expandedTimerHandler);
                    ExpandedTimerHandler expandedTimerHandler2 = new ExpandedTimerHandler(expandedTimerViewModel, 3);
                    Single chain2 = chain1.flatMap(expandedTimerHandler2);
                    TimerManagerMapper timerManagerMapper2 = new TimerManagerMapper(timerModelMapper, 3);
                    Single mapped2 = chain2.map(timerManagerMapper2);
                    PairTransform pairTransform = new PairTransform(pair, 6);
                    Single subscribed = mapped2.map(pairTransform).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Delivered on the main thread, like case 4.
                    return subscribed.observeOn(scheduler).toObservable();
                }
            // Resets the timer to its full length and the stopped state. For example, a 3000 ms
            // timer with 1200 ms left ends with timeRan 3000, timeToEnd 0 and timeStarted 0.
            case 8:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    Object selected = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    TimerManagerStateHolder timerManagerStateHolder = expandedTimerViewModel.resetTimer;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                    entity.timeRan = entity.timeToRan;
                    entity.timeToEnd = 0L;
                    entity.timeStarted = 0L;
                    entity.state = stopState;
                    UpdateTimer updateTimer = timerManagerStateHolder.updateTimer;
                    entity.updatedAt = updateTimer.timeRepository.getCurrentTime();
                    Single updated = updateTimer.timerRepository.update(entity);
                    TimerEntityMapper entityMapper = new TimerEntityMapper(entity, 7);
                    Single mapped = updated.map(entityMapper);
                    TimerMapFunction timerMapFunction = new TimerMapFunction(timerManagerStateHolder, entity, 0);
                    Single chain1 = mapped.flatMap(timerMapFunction);
                    TimerMapFunction timerMapFunction2 = new TimerMapFunction(timerManagerStateHolder, entity, 1);
                    Single chain2 = chain1.flatMap(timerMapFunction2);
                    // Two commands from the same holder follow. The first is chained with flatMap
                    // and the second is applied as a plain map.
                    TimerCommandFunction timerCommandFunction = new TimerCommandFunction(timerManagerStateHolder, 0);
                    Single chain3 = chain2.flatMap(timerCommandFunction);
                    TimerCommandFunction timerCommandFunction2 = new TimerCommandFunction(timerManagerStateHolder, 1);
                    Single mapped2 = chain3.map(timerCommandFunction2);
                    TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 3);
                    Single mapped3 = mapped2.map(entityMapper2);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 6);
                    Single mapped4 = mapped3.map(timerManagerMapper);
                    PairTransform pairTransform = new PairTransform(pair, 9);
                    // There is no observeOn here, so results arrive on an io scheduler thread. A
                    // consumer that touches views has to switch threads itself.
                    return mapped4.map(pairTransform).subscribeOn(Schedulers.io()).toObservable();
                }
            case 9:
                {
                    ExpandedTimerFragment owner = fragment;
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Cases 9 and 12 pass loadTimerManager the manager carried in the second slot of
                    // the incoming pair, not a timer item.
                    return owner.getExpandedTimerViewModel().loadTimerManager((TimerManagerModel) pair.getSecond()).toObservable();
                }
            // Stops the timer. It clears the same fields as the reset in case 8, but it runs the
            // follow-up steps of StopRunningTimer instead.
            case 11:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    Object selected = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    StopRunningTimer stopTimerItem = expandedTimerViewModel.stopTimer;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toTimerEntity(timerModel);
                    entity.timeRan = entity.timeToRan;
                    entity.timeToEnd = 0L;
                    entity.timeStarted = 0L;
                    entity.state = stopState;
                    UpdateTimer updateTimer = stopTimerItem.updateTimer;
                    entity.updatedAt = updateTimer.timeRepository.getCurrentTime();
                    Single updated = updateTimer.timerRepository.update(entity);
                    TimerEntityMapper entityMapper = new TimerEntityMapper(entity, 7);
                    Single mapped = updated.map(entityMapper);
                    ChangeTimerItemState stopEntityFunction = new ChangeTimerItemState(stopTimerItem, entity, 0);
                    Single chain1 = mapped.flatMap(stopEntityFunction);
                    ChangeTimerItemState stopEntityFunction2 = new ChangeTimerItemState(stopTimerItem, entity, 1);
                    Single chain2 = chain1.flatMap(stopEntityFunction2);
                    TimerCountChangeHandler stopStepFunction = new TimerCountChangeHandler(stopTimerItem, 0);
                    Single chain3 = chain2.flatMap(stopStepFunction);
                    TimerCountChangeHandler stopStepFunction2 = new TimerCountChangeHandler(stopTimerItem, 1);
                    // The middle step of TimerCountChangeHandler is a plain map, and the steps
                    // before and after it are flatMaps.
                    Single mapped2 = chain3.map(stopStepFunction2);
                    TimerCountChangeHandler stopStepFunction3 = new TimerCountChangeHandler(stopTimerItem, 2);
                    Single chain4 = mapped2.flatMap(stopStepFunction3);
                    TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 6);
                    Single mapped3 = chain4.map(entityMapper2);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 4);
                    Single mapped4 = mapped3.map(timerManagerMapper);
                    PairTransform pairTransform = new PairTransform(pair, 7);
                    // Like case 8, this is subscribed on io with no observeOn, so emissions stay
                    // off the main thread.
                    return mapped4.map(pairTransform).subscribeOn(Schedulers.io()).toObservable();
                }
            // Same as case 9: reloads the manager in the second slot of the pair that an earlier
            // timer chain emitted.
            case 12:
                {
                    ExpandedTimerFragment owner = fragment;
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(pair, "it");
                    return owner.getExpandedTimerViewModel().loadTimerManager((TimerManagerModel) pair.getSecond()).toObservable();
                }
            // Reloads one manager together with its timers, then maps the result with
            // TimerManagerAction, which is built from the incoming model.
            case 15:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "it");
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    Objects.requireNonNull(expandedTimerViewModel);
                    GetTimerManagerWithTimerItems getTimerManagerWithTimerItems = expandedTimerViewModel.getTimerManagerWithTimerItems;
                    int id = timerManagerModel.id;
                    // Only the manager's id is used to query the timers. The model itself is used
                    // again only in the last map step.
                    Single timers = getTimerManagerWithTimerItems.timerRepository.findByManagerId(id);
                    PomodoroMapper pomodoroMapper = new PomodoroMapper(getTimerManagerWithTimerItems, 23);
                    // A null Single from the repository throws here synchronously, instead of
                    // inside the stream.
                    Objects.requireNonNull(timers);
                    Single chain1 = timers.flatMap(pomodoroMapper);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 13);
                    Single mapped = chain1.map(timerManagerMapper);
                    // The handler takes the view model, so this step can act on view model state
                    // in the middle of the chain.
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 8);
                    Single chain2 = mapped.flatMap(expandedTimerHandler);
                    TimerManagerMapper timerManagerMapper2 = new TimerManagerMapper(timerModelMapper, 14);
                    Single mapped2 = chain2.map(timerManagerMapper2);
                    TimerManagerAction timerManagerFunction = new TimerManagerAction(timerManagerModel, 2);
                    Single subscribed = mapped2.map(timerManagerFunction).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    return subscribed.observeOn(scheduler).toObservable();
                }
            default:
                {
                    ExpandedTimerFragment owner = fragment;
                    // Reached by every kind except 4, 7, 8, 9, 11, 12 and 15. It casts the input
                    // to TimerManagerModel.
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "it");
                    // Any kind without its own case falls through to loadTimerManager for the
                    // incoming manager.
                    return owner.getExpandedTimerViewModel().loadTimerManager(timerManagerModel).toObservable();
                }
        }
    }

    /**
     * Ignores kind. It acts only on the smooth-scroll request key and only when that key's boolean
     * in the result bundle is true. Any other key or a false flag does nothing.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ExpandedTimerFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");
        // The hash test is only a fast pre-check. The key must also equal the string exactly.
        if (requestKey.hashCode() == -1025178466 && requestKey.equals("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING")
                && result.getBoolean("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING")) {
            // The manager comes from ModifyTimerItemViewModel, not from the expanded screen's
            // selection. checkNotNull fails if that view model holds none.
            Object value = owner.getModifyTimerItemViewModel().timerManagerModel.getValue();
            Intrinsics.checkNotNull(value);
            TimerManagerModel timerManagerModel = (TimerManagerModel) value;
            // Waits 500 ms and then, on the main thread, runs TimerScrollListener.accept, which
            // scrolls using the manager captured here. An error goes to the missing-error handler,
            // which reports it to RxJavaPlugins.
            Disposable disposable = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerScrollListener(owner, timerManagerModel, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Registered with the view model so that this delayed scroll is disposed together with
            // the model's other subscriptions.
            owner.getExpandedTimerViewModel().addDisposable(disposable);
        }
    }

    /**
     * Observer for view model values. Kind 0 rebinds the list for a manager, kind 1 clears a
     * finished modify result, and the default expands the manager carried in a pair. Each of the
     * three ignores a null value.
     */
    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    if (timerManagerModel != null) {
                        TimerAdapter timerAdapter = owner.timerItemAdapter;
                        // The adapter is set later in the fragment's lifecycle. Arriving here
                        // before that throws the Kotlin uninitialized-property exception.
                        if (timerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
                            throw null;
                        }
                        // The adapter returns a Completable for loading the manager's timers. When
                        // it completes, TimerScrollListener kind 1 runs on the main thread and
                        // scrolls to the running timer.
                        Completable submitted = timerAdapter.createTimersObservable(timerManagerModel.timers);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        TimerScrollListener scrollListener = new TimerScrollListener(owner, timerManagerModel, 1);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(scrollListener);
                        Objects.requireNonNull(observer, "observer is null");
                        // The usual RxJava subscribe guard. A NullPointerException is rethrown as
                        // is, and a fatal error is rethrown by throwIfFatal. Any other error is
                        // reported to RxJavaPlugins and then wrapped in a NullPointerException,
                        // because subscribe cannot declare checked exceptions.
                        try {
                            submitted.observeOn(scheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            RxJavaPlugins.onError(e);
                            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            nullPointerException.initCause(e);
                            throw nullPointerException;
                        }
                        // After the observer is kept for disposal, the header text is set. The
                        // toggle's listener is removed before setChecked and attached again
                        // afterwards, so showing playInSequence from the model does not fire the
                        // user's change callback.
                        owner.getExpandedTimerViewModel().disposables.add(observer);
                        ((SettingsBinding) owner.getBinding()).summary.setText(timerManagerModel.name);
                        ((SettingsBinding) owner.getBinding()).toggle.setOnCheckedChangeListener(null);
                        ((SettingsBinding) owner.getBinding()).toggle.setChecked(timerManagerModel.playInSequence);
                        ((SettingsBinding) owner.getBinding()).toggle.setOnCheckedChangeListener(new CheckedChangeListener(owner, 2));
                    }
                    return;
                }
            // The pair carries a ModifyState in its second slot, which is looked up through the
            // fragment's enum switch table. Only the state that maps to 1 is acted on, and the
            // others are ignored.
            case 1:
                {
                    ExpandedTimerFragment owner = fragment;
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    if (pair != null) {
                        ModifyState modifyState = (ModifyState) pair.getSecond();
                        switch (ExpandedTimerFragment.WhenMappings.$EnumSwitchMapping$0[modifyState.ordinal()]) {
                            case 1:
                                {
                                    ModifyTimerItemViewModel modifyTimerItemViewModel = owner.getModifyTimerItemViewModel();
                                    Pair reset = new Pair<>(null, ModifyState.DEFAULT);
                                    // Replaces the held result with null and DEFAULT once a result
                                    // has been handled here.
                                    modifyTimerItemViewModel.timerItemResult.setValue(reset);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    return;
                }
            // Expands the manager held in the pair's second slot, then writes null to
            // timerItemUpdate. Should that null reach this observer again, the pair != null check
            // skips it.
            default:
                {
                    ExpandedTimerFragment owner = fragment;
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    if (pair != null) {
                        owner.getExpandedTimerViewModel().expandTimerManager(((TimerManagerModel) pair.getSecond()).id);
                        owner.getModifyTimerItemViewModel().timerItemUpdate.setValue(null);
                    }
                    return;
                }
        }
    }

    /**
     * Consumer for UI events. Kind 5 opens the add-timer dialog, kind 6 refreshes the running
     * manager count, kind 14 navigates up, and 10, 13 and the default expand the given manager.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 5:
                {
                    ExpandedTimerFragment owner = fragment;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    ModifyTimerItemViewModel modifyTimerItemViewModel = owner.getModifyTimerItemViewModel();
                    Object selected = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Intrinsics.checkNotNull(selected);
                    // The modify view models get their manager, their statuses and a cleared
                    // result before the dialog is created and shown below.
                    modifyTimerItemViewModel.setTimerManagerModel((TimerManagerModel) selected);
                    ModifyTimerManagerViewModel modifyTimerManagerViewModel = (ModifyTimerManagerViewModel) owner.modifyTimerManagerViewModel.getValue();
                    ModifyType modifyType = ModifyType.UPDATE;
                    modifyTimerManagerViewModel.timerManagerStatus.setValue(modifyType);
                    ModifyTimerItemViewModel modifyTimerItemViewModel2 = owner.getModifyTimerItemViewModel();
                    TimerSyncType timerSyncType = TimerSyncType.STANDALONE_NEW;
                    modifyTimerItemViewModel2.timerItemStatus.setValue(timerSyncType);
                    ModifyTimerItemViewModel modifyTimerItemViewModel3 = owner.getModifyTimerItemViewModel();
                    Integer viewHolderPosition = null;
                    Pair reset = new Pair<>(null, ModifyState.DEFAULT);
                    modifyTimerItemViewModel3.timerItemResult.setValue(reset);
                    ModifyTimerItemFragment modifyTimerItemFragment = new ModifyTimerItemFragment();
                    Bundle bundle = new Bundle();
                    // The bundle marks the dialog with TimerSyncType.NEW, while the item status
                    // set above is STANDALONE_NEW.
                    bundle.putSerializable("NEW", TimerSyncType.NEW);
                    // The selection is read again here, so the id and the position both come from
                    // whatever manager is selected when the tap is handled.
                    TimerManagerModel selectedManager = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    Integer id;
                    if (selectedManager != null) {
                        id = selectedManager.id;
                    } else {
                        id = null;
                    }
                    // Both the manager id and viewHolderPosition must be present.
                    // Intrinsics.checkNotNull fails before the dialog is shown if either is null.
                    Intrinsics.checkNotNull(id);
                    bundle.putInt("TIMER_MANAGER_ID", id);
                    TimerManagerModel selectedManager2 = owner.getExpandedTimerViewModel().selectedTimerManager.getValue();
                    if (selectedManager2 != null) {
                        viewHolderPosition = selectedManager2.viewHolderPosition;
                    }
                    Intrinsics.checkNotNull(viewHolderPosition);
                    bundle.putInt("TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION", viewHolderPosition);
                    modifyTimerItemFragment.setArguments(bundle);
                    // Shown on the activity's fragment manager, not on this fragment's child
                    // manager, under the tag AddTimerFragment.
                    modifyTimerItemFragment.show(owner.requireActivity().getSupportFragmentManager(), "AddTimerFragment");
                    return;
                }
            // The tapped timer is only checked for null and otherwise unused. The branch re-reads
            // the running manager count and passes it through the handler.
            case 6:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    ExpandedTimerViewModel expandedTimerViewModel = owner.getExpandedTimerViewModel();
                    Intrinsics.checkNotNullExpressionValue(timerModel, "it");
                    Objects.requireNonNull(expandedTimerViewModel);
                    Single loaded = expandedTimerViewModel.getTotalRunningTimerManager.timerRepository.getRunningTimerManagerCount();
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 4);
                    Objects.requireNonNull(loaded);
                    Single subscribed = loaded.map(expandedTimerHandler).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Subscribed with no callbacks, so the mapped value is discarded after the
                    // handler runs.
                    Disposable disposable = subscribed.observeOn(scheduler).subscribe();
                    Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
                    // Kept with the view model's disposables so the query can be disposed with the
                    // rest.
                    expandedTimerViewModel.disposables.add(disposable);
                    return;
                }
            // Kinds 10, 13 and the default all do the same thing: expand the given manager by its
            // id.
            case 10:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getExpandedTimerViewModel().expandTimerManager(timerManagerModel.id);
                    return;
                }
            case 13:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getExpandedTimerViewModel().expandTimerManager(timerManagerModel.id);
                    return;
                }
            case 14:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Kind 14 ignores the manager it is given and only calls navigateUp() on the
                    // fragment's NavController.
                    NavHostFragment.findNavController(owner).navigateUp();
                    return;
                }
            default:
                {
                    ExpandedTimerFragment owner = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getExpandedTimerViewModel().expandTimerManager(timerManagerModel.id);
                    return;
                }
        }
    }
}

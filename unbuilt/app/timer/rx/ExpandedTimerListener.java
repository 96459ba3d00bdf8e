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
import app.timer.usecase.GetTimerItem;
import app.timer.usecase.PauseTimerItem;
import app.timer.usecase.ResetEntityFunction;
import app.timer.usecase.ResetStepFunction;
import app.timer.usecase.ResetTimerItem;
import app.timer.usecase.StartTimerItem;
import app.timer.usecase.TimerActionFunction;
import app.timer.usecase.TimerChainFunction;
import app.timer.usecase.TimerCommandFunction;
import app.timer.usecase.TimerEntityFlowFunction;
import app.timer.usecase.TimerEntityMapper;
import app.timer.rx.TimerManagerAction;
import app.timer.usecase.TimerManagerStateHolder;
import app.timer.usecase.TimerManagerStateUseCase;
import app.timer.usecase.TimerMapFunction;
import app.timer.usecase.UpdateTimer;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerFragment;
import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerViewModel;
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import io.reactivex.Observable;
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
import util.ErrorUtils;
import v4.i_2;
import v4.j_2;

/**
 * Callbacks of {@link ExpandedTimerFragment}; {@code kind} selects which one runs.
 */
public final class ExpandedTimerListener implements Observer, FragmentResultListener, Function, Consumer {
    /**
     * The value of kind decides which case runs in a, onChanged and d. Each instance is created
     * for a single callback.
     */
    public final int kind;
    public final ExpandedTimerFragment fragment;

    public ExpandedTimerListener(ExpandedTimerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object obj) {
        TimerState timerState = TimerState.START;
        TimerState timerState2 = TimerState.STOP;
        switch (kind) {
            case 4:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    // l5.d.b fails when no manager is selected. Every timer action below therefore
                    // needs a selected manager before it runs.
                    Object selected = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Intrinsics.checkNotNull(selected);
                    // The pair carries the tapped model together with its manager. The final
                    // PairTransform step uses it to shape the emitted result.
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    l_2 single;
                    // The branch depends on the current state of the item. A stopped item is
                    // started, a started item is paused, and a paused item is resumed. Any other
                    // state throws IllegalArgumentException before any repository write happens.
                    if (timerModel.isStopped()) {
                        StartTimerItem startTimerItem = expandedTimerViewModel.startTimerItem;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                        // Timing is measured from now. For example, with now = 1000 and timeToRan
                        // = 300, timeStarted becomes 1000 and timeToEnd becomes 1300. Any paused
                        // progress is carried only in timeToRan.
                        entity.timeToEnd = (entity.timeStarted = startTimerItem.timeRepository.getCurrentTime()) + entity.timeToRan;
                        // This check runs on the entity built from the model. Only when the entity
                        // itself still reads as stopped is timeRan set to the full duration, so
                        // the run starts from a full count.
                        if (entity.isStopped()) {
                            entity.timeRan = entity.timeToRan;
                        }
                        // The state is set only after the time fields are filled in. The persisted
                        // row therefore never shows START together with the old timestamps.
                        entity.state = timerState;
                        UpdateTimer updateTimer = startTimerItem.updateTimer;
                        entity.timeUpdated = updateTimer.timeRepository.getCurrentTime();
                        l_2 updated = updateTimer.timerRepository.update(entity);
                        TimerEntityMapper entityMapper = android.support.v4.media.a_2.j(entity, 7, updated);
                        i_2 mapped = new i_2<>(updated, entityMapper);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(startTimerItem, 28);
                        v4.g_2 chain1 = new v4.g_2<>(mapped, pomodoroMapper);
                        FindTimerItem findTimerItem = new FindTimerItem(startTimerItem, entity, 0);
                        v4.g_2 chain2 = new v4.g_2<>(chain1, findTimerItem);
                        FindTimerItem findTimerItem2 = new FindTimerItem(startTimerItem, entity, 1);
                        v4.g_2 chain3 = new v4.g_2<>(chain2, findTimerItem2);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 5);
                        i_2 mapped2 = new i_2<>(chain3, entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 7);
                        i_2 mapped3 = new i_2<>(mapped2, timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 10);
                        // The work is subscribed on the scheduler from Schedulers.io() and observed on
                        // the one from j4.a_2.a. Only the final consumer touches views, so only it
                        // needs the second scheduler.
                        l_2 subscribed = new i_2<>(mapped3, pairTransform).n(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = new j_2<>(subscribed, scheduler);
                    } else if (timerModel.isStarted()) {
                        PauseTimerItem pauseTimerItem = expandedTimerViewModel.pauseTimerItem;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                        // The running countdown is cancelled before the PAUSE state is written. A
                        // tick landing between the two steps cannot then overwrite the paused row.
                        pauseTimerItem.timerController.cancel();
                        entity.state = TimerState.PAUSE;
                        UpdateTimer updateTimer = pauseTimerItem.updateTimer;
                        entity.timeUpdated = updateTimer.timeRepository.getCurrentTime();
                        l_2 updated = updateTimer.timerRepository.update(entity);
                        TimerEntityMapper entityMapper = android.support.v4.media.a_2.j(entity, 7, updated);
                        i_2 mapped = new i_2<>(updated, entityMapper);
                        TimerActionFunction timerActionFunction = new TimerActionFunction(pauseTimerItem, 0);
                        v4.g_2 chain1 = new v4.g_2<>(mapped, timerActionFunction);
                        TimerEntityFlowFunction timerEntityFlowFunction = new TimerEntityFlowFunction(pauseTimerItem, entity, 0);
                        v4.g_2 chain2 = new v4.g_2<>(chain1, timerEntityFlowFunction);
                        TimerEntityFlowFunction timerEntityFlowFunction2 = new TimerEntityFlowFunction(pauseTimerItem, entity, 1);
                        v4.g_2 chain3 = new v4.g_2<>(chain2, timerEntityFlowFunction2);
                        TimerEntityFlowFunction timerEntityFlowFunction3 = new TimerEntityFlowFunction(pauseTimerItem, entity, 2);
                        v4.g_2 chain4 = new v4.g_2<>(chain3, timerEntityFlowFunction3);
                        TimerActionFunction timerActionFunction2 = new TimerActionFunction(pauseTimerItem, 1);
                        v4.g_2 chain5 = new v4.g_2<>(chain4, timerActionFunction2);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 1);
                        i_2 mapped2 = new i_2<>(chain5, entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 1);
                        i_2 mapped3 = new i_2<>(mapped2, timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 5);
                        l_2 subscribed = new i_2<>(mapped3, pairTransform).n(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = new j_2<>(subscribed, scheduler);
                    } else {
                        if (!timerModel.isPaused()) {
                            throw new IllegalArgumentException();
                        }
                        TimerManagerStateUseCase timerManagerStateUseCase = expandedTimerViewModel.timerManagerStateUseCase;
                        TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                        // Resuming restarts the clock from now, with timeToRan as the remaining
                        // span. For example, now = 5000 with 200 left gives timeToEnd = 5200.
                        entity.timeToEnd = (entity.timeStarted = timerManagerStateUseCase.timeRepository.getCurrentTime()) + entity.timeToRan;
                        entity.state = timerState;
                        UpdateTimer updateTimer = timerManagerStateUseCase.updateTimer;
                        entity.timeUpdated = updateTimer.timeRepository.getCurrentTime();
                        l_2 updated = updateTimer.timerRepository.update(entity);
                        TimerEntityMapper entityMapper = android.support.v4.media.a_2.j(entity, 7, updated);
                        i_2 mapped = new i_2<>(updated, entityMapper);
                        TimerChainFunction timerChainFunction = new TimerChainFunction(timerManagerStateUseCase, 0);
                        v4.g_2 chain1 = new v4.g_2<>(mapped, timerChainFunction);
                        TimerChainFunction timerChainFunction2 = new TimerChainFunction(timerManagerStateUseCase, 1);
                        v4.g_2 chain2 = new v4.g_2<>(chain1, timerChainFunction2);
                        TimerChainFunction timerChainFunction3 = new TimerChainFunction(timerManagerStateUseCase, 2);
                        v4.g_2 chain3 = new v4.g_2<>(chain2, timerChainFunction3);
                        TimerChainFunction timerChainFunction4 = new TimerChainFunction(timerManagerStateUseCase, 3);
                        v4.g_2 chain4 = new v4.g_2<>(chain3, timerChainFunction4);
                        TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 4);
                        i_2 mapped2 = new i_2<>(chain4, entityMapper2);
                        TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                        TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 5);
                        i_2 mapped3 = new i_2<>(mapped2, timerManagerMapper);
                        PairTransform pairTransform = new PairTransform(pair, 8);
                        l_2 subscribed = new i_2<>(mapped3, pairTransform).n(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        single = new j_2<>(subscribed, scheduler);
                    }
                    // This call subscribes the chain built in whichever branch ran above.
                    return single.o();
                }
            case 7:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    Object selected = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    GetTimerItem getTimerItem = expandedTimerViewModel.getTimerItem;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                    l_2 found = getTimerItem.execute(new GetTimerItem.TimerParams(entity));
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 2);
                    i_2 mapped = new i_2<>(found, timerManagerMapper);
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 2);
                    v4.g_2 chain1 = new v4.g_2<>(mapped, expandedTimerHandler);
                    ExpandedTimerHandler expandedTimerHandler2 = new ExpandedTimerHandler(expandedTimerViewModel, 3);
                    v4.g_2 chain2 = new v4.g_2<>(chain1, expandedTimerHandler2);
                    TimerManagerMapper timerManagerMapper2 = new TimerManagerMapper(timerModelMapper, 3);
                    i_2 mapped2 = new i_2<>(chain2, timerManagerMapper2);
                    PairTransform pairTransform = new PairTransform(pair, 6);
                    l_2 subscribed = new i_2<>(mapped2, pairTransform).n(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    return new j_2<>(subscribed, scheduler).o();
                }
            case 8:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    Object selected = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    TimerManagerStateHolder timerManagerStateHolder = expandedTimerViewModel.timerManagerStateHolder;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                    // Stop and reset (case 11) write the same fields. timeRan is set back to the
                    // full duration, and timeToEnd and timeStarted are set to 0, which marks the
                    // item as not running.
                    entity.timeRan = entity.timeToRan;
                    entity.timeToEnd = 0L;
                    entity.timeStarted = 0L;
                    entity.state = timerState2;
                    UpdateTimer updateTimer = timerManagerStateHolder.updateTimer;
                    entity.timeUpdated = updateTimer.timeRepository.getCurrentTime();
                    l_2 updated = updateTimer.timerRepository.update(entity);
                    TimerEntityMapper entityMapper = android.support.v4.media.a_2.j(entity, 7, updated);
                    i_2 mapped = new i_2<>(updated, entityMapper);
                    TimerMapFunction timerMapFunction = new TimerMapFunction(timerManagerStateHolder, entity, 0);
                    v4.g_2 chain1 = new v4.g_2<>(mapped, timerMapFunction);
                    TimerMapFunction timerMapFunction2 = new TimerMapFunction(timerManagerStateHolder, entity, 1);
                    v4.g_2 chain2 = new v4.g_2<>(chain1, timerMapFunction2);
                    TimerCommandFunction timerCommandFunction = new TimerCommandFunction(timerManagerStateHolder, 0);
                    v4.g_2 chain3 = new v4.g_2<>(chain2, timerCommandFunction);
                    TimerCommandFunction timerCommandFunction2 = new TimerCommandFunction(timerManagerStateHolder, 1);
                    i_2 mapped2 = new i_2<>(chain3, timerCommandFunction2);
                    TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 3);
                    i_2 mapped3 = new i_2<>(mapped2, entityMapper2);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 6);
                    i_2 mapped4 = new i_2<>(mapped3, timerManagerMapper);
                    PairTransform pairTransform = new PairTransform(pair, 9);
                    // Unlike cases 4, 7 and 15, no observeOn step follows the subscribeOn
                    // scheduler here.
                    return new i_2<>(mapped4, pairTransform).n(Schedulers.io()).o();
                }
            case 9:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    Pair pair = (Pair) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Cases 9 and 12 delete the manager carried in the second slot of the incoming
                    // pair, not a timer item.
                    return this$0.getExpandedTimerViewModel().deleteTimerManager((TimerManagerModel) pair.c).o();
                }
            case 11:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerModel, "it");
                    timerModel.setViewHolderType(4);
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    Object selected = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Intrinsics.checkNotNull(selected);
                    Pair pair = new Pair<>(timerModel, selected);
                    Objects.requireNonNull(expandedTimerViewModel);
                    ResetTimerItem resetTimerItem = expandedTimerViewModel.resetTimerItem;
                    TimerEntity entity = expandedTimerViewModel.timerModelMapper.toEntity(timerModel);
                    entity.timeRan = entity.timeToRan;
                    entity.timeToEnd = 0L;
                    entity.timeStarted = 0L;
                    entity.state = timerState2;
                    UpdateTimer updateTimer = resetTimerItem.updateTimer;
                    entity.timeUpdated = updateTimer.timeRepository.getCurrentTime();
                    l_2 updated = updateTimer.timerRepository.update(entity);
                    TimerEntityMapper entityMapper = android.support.v4.media.a_2.j(entity, 7, updated);
                    i_2 mapped = new i_2<>(updated, entityMapper);
                    ResetEntityFunction resetEntityFunction = new ResetEntityFunction(resetTimerItem, entity, 0);
                    v4.g_2 chain1 = new v4.g_2<>(mapped, resetEntityFunction);
                    ResetEntityFunction resetEntityFunction2 = new ResetEntityFunction(resetTimerItem, entity, 1);
                    v4.g_2 chain2 = new v4.g_2<>(chain1, resetEntityFunction2);
                    ResetStepFunction resetStepFunction = new ResetStepFunction(resetTimerItem, 0);
                    v4.g_2 chain3 = new v4.g_2<>(chain2, resetStepFunction);
                    ResetStepFunction resetStepFunction2 = new ResetStepFunction(resetTimerItem, 1);
                    i_2 mapped2 = new i_2<>(chain3, resetStepFunction2);
                    ResetStepFunction resetStepFunction3 = new ResetStepFunction(resetTimerItem, 2);
                    v4.g_2 chain4 = new v4.g_2<>(mapped2, resetStepFunction3);
                    TimerEntityMapper entityMapper2 = new TimerEntityMapper(entity, 6);
                    i_2 mapped3 = new i_2<>(chain4, entityMapper2);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 4);
                    i_2 mapped4 = new i_2<>(mapped3, timerManagerMapper);
                    PairTransform pairTransform = new PairTransform(pair, 7);
                    return new i_2<>(mapped4, pairTransform).n(Schedulers.io()).o();
                }
            case 12:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    Pair pair = (Pair) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(pair, "it");
                    return this$0.getExpandedTimerViewModel().deleteTimerManager((TimerManagerModel) pair.c).o();
                }
            case 15:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "it");
                    // This reloads every timer of the manager by its id and maps them back into
                    // models. The final TimerManagerFunction step ties the result to the manager
                    // that was passed in.
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    Objects.requireNonNull(expandedTimerViewModel);
                    TimerManagerAction timerManagerAction = expandedTimerViewModel.timerManagerAction;
                    int id = timerManagerModel.id;
                    l_2 timers = timerManagerAction.timerRepository.findByManagerId(id);
                    PomodoroMapper pomodoroMapper = new PomodoroMapper(timerManagerAction, 23);
                    Objects.requireNonNull(timers);
                    v4.g_2 chain1 = new v4.g_2<>(timers, pomodoroMapper);
                    TimerModelMapper timerModelMapper = expandedTimerViewModel.timerModelMapper;
                    TimerManagerMapper timerManagerMapper = new TimerManagerMapper(timerModelMapper, 13);
                    i_2 mapped = new i_2<>(chain1, timerManagerMapper);
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 8);
                    v4.g_2 chain2 = new v4.g_2<>(mapped, expandedTimerHandler);
                    TimerManagerMapper timerManagerMapper2 = new TimerManagerMapper(timerModelMapper, 14);
                    i_2 mapped2 = new i_2<>(chain2, timerManagerMapper2);
                    TimerManagerFunction timerManagerFunction = new TimerManagerFunction(timerManagerModel, 2);
                    l_2 subscribed = new i_2<>(mapped2, timerManagerFunction).n(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    return new j_2<>(subscribed, scheduler).o();
                }
            default:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "it");
                    // Any kind without its own case falls through to deleting the incoming
                    // manager.
                    return this$0.getExpandedTimerViewModel().deleteTimerManager(timerManagerModel).o();
                }
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ExpandedTimerFragment this$0 = fragment;
        int marker = ExpandedTimerFragment.classMarker;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");
        // Comparing the hash first is a cheap pre-check before equals, as a string switch does.
        // Scrolling happens only when the same key is also stored as true in the bundle.
        if (requestKey.hashCode() == -1025178466 && requestKey.equals("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING")
                && result.getBoolean("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING")) {
            Object value = this$0.getModifyTimerItemViewModel().timerManagerModel.d();
            Intrinsics.checkNotNull(value);
            TimerManagerModel timerManagerModel = (TimerManagerModel) value;
            // The 500 ms delay gives the list time to take in the added item before the scroll.
            // The subscription is held by the view model, so clearing the view model also stops a
            // pending scroll.
            Disposable disposable = h.s(500L, TimeUnit.MILLISECONDS).m(AndroidSchedulers.mainThread())
                    .o(new TimerScrollListener(this$0, timerManagerModel, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            this$0.getExpandedTimerViewModel().addDisposable(disposable);
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // A null manager leaves the screen unchanged.
                    if (timerManagerModel != null) {
                        TimerAdapter timerAdapter = this$0.timerItemAdapter;
                        // A missing adapter means the observer fired before the list was set up.
                        // That throws rather than skipping the update.
                        if (timerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timerItemAdapter");
                            throw null;
                        }
                        i4.e_2 submitted = timerAdapter.submitTimers(timerManagerModel.timerModels);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        TimerScrollListener scrollListener = new TimerScrollListener(this$0, timerManagerModel, 1);
                        q4.d observer = new q4.d(scrollListener);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // A NullPointerException is rethrown as it is. Any other non-fatal
                            // failure is reported and then wrapped in a NullPointerException,
                            // because this subscribe path may not throw checked exceptions.
                            submitted.a(new r4.d.a_2(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ErrorUtils.throwIfFatal(e);
                            a5.a_2.b(e);
                            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            nullPointerException.initCause(e);
                            throw nullPointerException;
                        }
                        // The scroll observer is added to the view model's disposables so it is
                        // released together with them.
                        this$0.getExpandedTimerViewModel().disposables.b(observer);
                        ((SettingsBinding) this$0.getBinding()).summary.setText(timerManagerModel.summaryText);
                        ((SettingsBinding) this$0.getBinding()).toggle.setOnCheckedChangeListener(null);
                        ((SettingsBinding) this$0.getBinding()).toggle.setChecked(timerManagerModel.expanded);
                        ((SettingsBinding) this$0.getBinding()).toggle.setOnCheckedChangeListener(new CheckedChangeListener(this$0, 2));
                    }
                    return;
                }
            case 1:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    Pair pair = (Pair) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    if (pair != null) {
                        ModifyState modifyState = (ModifyState) pair.c;
                        // Only the state mapped to 1 is acted on. It puts the shared
                        // item-with-state value back to (null, DEFAULT) so that it is not handled
                        // a second time.
                        switch (ExpandedTimerFragment.WhenMappings.$EnumSwitchMapping$0[modifyState.ordinal()]) {
                            case 1:
                                {
                                    ModifyTimerItemViewModel modifyTimerItemViewModel = this$0.getModifyTimerItemViewModel();
                                    Pair reset = new Pair<>(null, ModifyState.DEFAULT);
                                    modifyTimerItemViewModel.timerItemModelWithState.k(reset);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    return;
                }
            default:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    Pair pair = (Pair) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    if (pair != null) {
                        // After the manager is stopped, timerItemUpdate is cleared. A later
                        // observer would otherwise see the same update again.
                        this$0.getExpandedTimerViewModel().stopTimerManager(((TimerManagerModel) pair.c).id);
                        this$0.getModifyTimerItemViewModel().timerItemUpdate.k(null);
                    }
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 5:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ModifyTimerItemViewModel modifyTimerItemViewModel = this$0.getModifyTimerItemViewModel();
                    Object selected = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Intrinsics.checkNotNull(selected);
                    // The modify view model must get the selected manager before the dialog opens.
                    // The id and position written below come from the same selection.
                    modifyTimerItemViewModel.setTimerManagerModel((TimerManagerModel) selected);
                    ModifyTimerManagerViewModel modifyTimerManagerViewModel = (ModifyTimerManagerViewModel) this$0.modifyTimerManagerViewModel.getValue();
                    ModifyType modifyType = ModifyType.UPDATE;
                    modifyTimerManagerViewModel.modifyType.k(modifyType);
                    ModifyTimerItemViewModel modifyTimerItemViewModel2 = this$0.getModifyTimerItemViewModel();
                    TimerSyncType timerSyncType = TimerSyncType.STANDALONE_NEW;
                    modifyTimerItemViewModel2.timerItemStatus.k(timerSyncType);
                    ModifyTimerItemViewModel modifyTimerItemViewModel3 = this$0.getModifyTimerItemViewModel();
                    Integer viewHolderPosition = null;
                    Pair reset = new Pair<>(null, ModifyState.DEFAULT);
                    // Clearing the item-with-state value stops the dialog from opening with a
                    // previous edit.
                    modifyTimerItemViewModel3.timerItemModelWithState.k(reset);
                    ModifyTimerItemFragment modifyTimerItemFragment = new ModifyTimerItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NEW", TimerSyncType.NEW);
                    TimerManagerModel selectedManager = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    Integer id;
                    if (selectedManager != null) {
                        id = selectedManager.id;
                    } else {
                        id = null;
                    }
                    // Both the manager id and viewHolderPosition must be present. l5.d.b fails
                    // before the dialog is shown if either is null.
                    Intrinsics.checkNotNull(id);
                    bundle.putInt("TIMER_MANAGER_ID", id);
                    TimerManagerModel selectedManager2 = this$0.getExpandedTimerViewModel().selectedTimerManager.d();
                    if (selectedManager2 != null) {
                        viewHolderPosition = selectedManager2.viewHolderPosition;
                    }
                    Intrinsics.checkNotNull(viewHolderPosition);
                    bundle.putInt("TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION", viewHolderPosition);
                    modifyTimerItemFragment.c0(bundle);
                    modifyTimerItemFragment.k0(this$0.X().p(), "AddTimerFragment");
                    return;
                }
            case 6:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerModel timerModel = (TimerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ExpandedTimerViewModel expandedTimerViewModel = this$0.getExpandedTimerViewModel();
                    Intrinsics.checkNotNullExpressionValue(timerModel, "it");
                    Objects.requireNonNull(expandedTimerViewModel);
                    l_2 loaded = expandedTimerViewModel.timerManagerUseCase.timerManagerRepository.getAll();
                    ExpandedTimerHandler expandedTimerHandler = new ExpandedTimerHandler(expandedTimerViewModel, 4);
                    Objects.requireNonNull(loaded);
                    l_2 subscribed = new i_2<>(loaded, expandedTimerHandler).n(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // This call subscribes with no consumer. The disposable is kept only so the
                    // view model can cancel the work when it is cleared.
                    Disposable disposable = new j_2<>(subscribed, scheduler).k();
                    Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
                    expandedTimerViewModel.disposables.b(disposable);
                    return;
                }
            case 10:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.getExpandedTimerViewModel().stopTimerManager(timerManagerModel.id);
                    return;
                }
            case 13:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.getExpandedTimerViewModel().stopTimerManager(timerManagerModel.id);
                    return;
                }
            case 14:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Kind 14 ignores the manager it is given and only calls h() on the object
                    // returned by k2.e_2.k for the fragment.
                    k2.e_2.k(this$0).h();
                    return;
                }
            default:
                {
                    ExpandedTimerFragment this$0 = fragment;
                    TimerManagerModel timerManagerModel = (TimerManagerModel) obj;
                    int marker = ExpandedTimerFragment.classMarker;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.getExpandedTimerViewModel().stopTimerManager(timerManagerModel.id);
                    return;
                }
        }
    }
}

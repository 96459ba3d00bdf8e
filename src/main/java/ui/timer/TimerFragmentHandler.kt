/*
 * Routes the timer list screen's callbacks through one class, where the constructor's kind picks
 * which body of apply, onChanged or accept runs, so each instance serves one role. apply builds Rx
 * pipelines that map models to entities, stamp times and states, and write them through repository
 * calls on the io scheduler. It then maps the results back into models or pairs, and some of these
 * pipelines switch to the main thread. onChanged reacts to LiveData by refreshing the manager
 * adapter and resetting view-model results, and onFragmentResult schedules a delayed callback
 * after the add-item result arrives. accept opens dialogs, navigates, shows a toast or starts a
 * drag, and every branch reads shared state from the fragment's three view models.
 */
package ui.timer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welrara.oras.R
import app.decor.TimerAdapter
import com.welrara.oras.timer.view.timer.TimerFragment
import app.timer.modifyitem.ModifyTimerItemFragment
import app.dispatch.PomodoroMapper
import app.dispatch.TimerCallback
import timer.model.Modifiability
import timer.model.TimerState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timer.ModifyState
import timer.ModifyType
import timer.TimerManagerModel
import timer.TimerModel
import timer.TimerSyncType
import util.NavControllerHelper
import app.timer.rx.TimerManagerAction
import app.timer.rx.TimerManagerMapper
import app.timer.rx.TimerRxFunctions
import pairing.PairTransform
import app.timer.usecase.ChangeTimerItemState
import app.timer.usecase.FindTimerItem
import app.timer.usecase.DeleteTimerManager
import app.timer.usecase.TimerActionFunction as PauseTimerAction
import app.timer.usecase.TimerEntityFlowFunction as PauseTimerStep
import app.timer.usecase.TimerChainFunction as ResumeTimerAction
import app.timer.usecase.TimerCommandFunction as StopTimerManagerAction
import app.timer.usecase.TimerMapFunction as StopTimerManagerStep
import app.timer.usecase.ReloadTimerManager
import app.timer.usecase.TimerCountChangeHandler
import app.timer.usecase.TimerEntityMapper
import app.timer.usecase.DeleteTimerItem
import app.timer.usecase.TimerManagerUpdater as TimerManagerEntityMapper
import app.timer.usecase.TimerManagerQuery

/**
 * Callbacks registered by [TimerFragment]; [kind] selects which callback body runs.
 */
class TimerFragmentHandler(val fragment: TimerFragment, val kind: Int) :
    Observer<Any?>, FragmentResultListener, Function<Any?, Any?>, Consumer<Any?> {
    /**
     * Each kind returns an Observable built from a Single or Completable, so nothing is written
     * until it is subscribed. Input is a Pair for kinds 4, 16, 18, 19, 20, 21 and the default, and
     * a bare TimerManagerModel for 5, 6, 7, 9 and 12. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun apply(value: Any): Any {
        // Both states are read once here and shared by the start, resume and stop branches below.
        val startState = TimerState.START
        val stopState = TimerState.STOP
        when (this.kind) {
            // Kind 4 toggles a timer by its current state: stopped starts it, started pauses it
            // and paused resumes it. Any other state throws IllegalArgumentException while the
            // pipeline is being built, before anything is written.
            4 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                val timerViewModel = timerFragment.timerViewModel
                val result: Single<*>
                if ((pair.first as TimerModel).isStopped()) {
                    val startTimer = timerViewModel.startTimer
                    val timerEntity = timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                    timerEntity.timeStarted = startTimer.timeRepository.now()
                    // The end time is now plus the full duration, so now 1000 with timeToRan 300
                    // gives timeToEnd 1300.
                    timerEntity.timeToEnd = timerEntity.timeStarted + timerEntity.timeToRan
                    // This check runs before state is set to START, so it still sees the state
                    // mapped from the model and resets timeRan to the full duration for a fresh
                    // run.
                    if (timerEntity.isStopped()) {
                        timerEntity.timeRan = timerEntity.timeToRan
                    }
                    timerEntity.state = startState
                    val updateTimer = startTimer.updateTimer
                    timerEntity.updatedAt = updateTimer.timeRepository.now()
                    // The follow-up steps run only after the timer row is written, and each
                    // flatMap waits for the previous Single. The final PairTransform rebuilds the
                    // result around the incoming pair.
                    result = updateTimer.timerRepository.updateTimer(timerEntity)
                        .map(TimerEntityMapper(timerEntity, 7))
                        .flatMap(singleStep(PomodoroMapper(startTimer, 28)))
                        .flatMap(singleStep(FindTimerItem(startTimer, timerEntity, 0)))
                        .flatMap(singleStep(FindTimerItem(startTimer, timerEntity, 1)))
                        .map(TimerEntityMapper(timerEntity, 5))
                        .map(TimerManagerMapper(timerViewModel.timerModelMapper, 25))
                        .map(PairTransform(pair, 15)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                } else if ((pair.first as TimerModel).isStarted()) {
                    val pauseTimer = timerViewModel.pauseTimer
                    val timerEntity = timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                    // The alarm is cancelled synchronously while the Single is being assembled,
                    // not when it is subscribed, and before the paused state is written.
                    pauseTimer.cancelAlarmForTimer.timerAlarmInteractor.cancelAlarm(timerEntity.id)
                    // Pausing leaves timeStarted, timeToEnd and timeRan as they were mapped; only
                    // the state and updatedAt change here.
                    timerEntity.state = TimerState.PAUSE
                    val updateTimer = pauseTimer.updateTimer
                    timerEntity.updatedAt = updateTimer.timeRepository.now()
                    result =
                        updateTimer.timerRepository.updateTimer(timerEntity)
                            .map(TimerEntityMapper(timerEntity, 7))
                            .flatMap(singleStep(PauseTimerAction(pauseTimer, 0)))
                            .flatMap(singleStep(PauseTimerStep(pauseTimer, timerEntity, 0)))
                            .flatMap(singleStep(PauseTimerStep(pauseTimer, timerEntity, 1)))
                            .flatMap(singleStep(PauseTimerStep(pauseTimer, timerEntity, 2)))
                            .flatMap(singleStep(PauseTimerAction(pauseTimer, 1)))
                            .map(TimerEntityMapper(timerEntity, 1))
                            .map(TimerRepositoryMapper(timerViewModel.timerModelMapper, 3))
                            .map(PairTransform(pair, 17)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                } else {
                    if (!(pair.first as TimerModel).isPaused()) {
                        throw IllegalArgumentException()
                    }
                    val resumeTimer = timerViewModel.resumeTimer
                    val timerEntity = timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                    timerEntity.timeStarted = resumeTimer.timeRepository.now()
                    // Resuming sets the end time from now plus the time that was left, timeRan,
                    // and leaves timeRan as it was.
                    timerEntity.timeToEnd = timerEntity.timeStarted + timerEntity.timeRan
                    // With now 5000 and timeRan 120, timeToEnd becomes 5120 before the state is
                    // set back to START.
                    timerEntity.state = startState
                    val updateTimer = resumeTimer.updateTimer
                    timerEntity.updatedAt = updateTimer.timeRepository.now()
                    result = updateTimer.timerRepository.updateTimer(timerEntity)
                        .map(TimerEntityMapper(timerEntity, 7))
                        .flatMap(singleStep(ResumeTimerAction(resumeTimer, 0))).flatMap(singleStep(ResumeTimerAction(resumeTimer, 1)))
                        .flatMap(singleStep(ResumeTimerAction(resumeTimer, 2))).flatMap(singleStep(ResumeTimerAction(resumeTimer, 3)))
                        .map(TimerEntityMapper(timerEntity, 4))
                        .map(TimerManagerMapper(timerViewModel.timerModelMapper, 24))
                        .map(PairTransform(pair, 14)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                // All three branches fill one Single result, so the toggle always exposes one
                // Observable type.
                return result.toObservable()
            }
            // Kind 5 reloads the manager by id from the repository and feeds the fresh record
            // through two TimerModelMapper steps. Those steps are built with both the passed
            // manager and the view model.
            5 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                val timerViewModel = timerFragment.timerViewModel
                val getTimerManagerWithTimerItems = timerViewModel.getTimerManagerWithTimerItems
                return getTimerManagerWithTimerItems.timerRepository.getTimerManagerById(timerManager.id)
                    .flatMap(singleStep(PomodoroMapper(getTimerManagerWithTimerItems, 23)))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 19))
                    .flatMap(singleStep(TimerModelMapper(timerManager, timerViewModel, 0)))
                    .map(TimerModelMapper(timerManager, timerViewModel, 1)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).toObservable()
            }
            // Kind 6 begins with the same fetch as kind 5 and differs only in the later steps. It
            // ends with a TimerManagerAction built from the passed manager.
            6 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                val timerViewModel = timerFragment.timerViewModel
                val getTimerManagerWithTimerItems = timerViewModel.getTimerManagerWithTimerItems
                return getTimerManagerWithTimerItems.timerRepository.getTimerManagerById(timerManager.id)
                    .flatMap(singleStep(PomodoroMapper(getTimerManagerWithTimerItems, 23)))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 27))
                    .flatMap(singleStep(TimerViewModelMapper(timerViewModel, 4)))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 28))
                    .map(TimerManagerAction(timerManager, 7)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
            }
            // Kind 7 hands the manager straight to computeTimerManagerTime, and scheduling is left
            // to that Single.
            7 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                return timerFragment.timerViewModel.computeTimerManagerTime(timerManager).toObservable()
            }
            // Kind 9 deletes the manager and splits the result into single items with FLATTEN. It
            // runs one view-model step per item, then toList gathers them back into one list
            // before the final mapping. If no items come out, an empty list still reaches
            // TimerManagerAction.
            9 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                val timerViewModel = timerFragment.timerViewModel
                return timerViewModel.deleteTimerManager.execute(
                    DeleteTimerManager.TimerManagerParams(timerViewModel.timerModelMapper.toTimerManagerEntity(timerManager))
                ).map(TimerRepositoryMapper(timerViewModel.timerModelMapper, 1))
                    .flatMapObservable(observableStep(TimerRxFunctions.FLATTEN))
                    .map(TimerRepositoryMapper(timerViewModel.timerModelMapper, 2))
                    .flatMapSingle(singleStep(TimerViewModelMapper(timerViewModel, 7))).toList()
                    .map(TimerManagerAction(timerManager, 9))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable()
            }
            // Kind 12 asks the repository how many timer items of this manager are running, using
            // the id from the mapped entity in params, and maps that count into its result.
            12 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                val timerViewModel = timerFragment.timerViewModel
                val timerManagerQuery = timerViewModel.checkTimerManagerModifiability
                val params = TimerManagerQuery.Params(timerViewModel.timerModelMapper.toTimerManagerEntity(timerManager))
                // The lookup runs on the io scheduler; the caller observes on the main thread.
                return timerManagerQuery.timerRepository.getRunningTimerItemCount(params.timerManagerEntity.id)
                    .flatMap(singleStep(PomodoroMapper(params, 20)))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 20))
                    .subscribeOn(Schedulers.io()).toObservable()
            }
            // Kind 16 takes a pair of managers and swaps their positions, so positions 2 and 5
            // become 5 and 2.
            16 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                val timerViewModel = timerFragment.timerViewModel
                val swapTimerManagers = timerViewModel.swapTimerManagerPosition
                val params = ReloadTimerManager.TimerItemPair(
                    timerViewModel.timerModelMapper.toTimerManagerEntity(pair.first as TimerManagerModel),
                    timerViewModel.timerModelMapper.toTimerManagerEntity(pair.second as TimerManagerModel)
                )
                // Exchange the positions of both timer managers.
                val first = params.first
                val firstPosition = first.position
                val second = params.second
                val secondPosition = second.position
                second.position = firstPosition
                first.position = secondPosition
                val updateTimerManager = swapTimerManagers.updateTimerManager
                // Only the first entity gets a new updatedAt and is written here. The second,
                // already carrying its new position, travels inside params to the TimerCallback
                // step.
                first.updatedAt = updateTimerManager.timeRepository.now()
                // The update runs on the io scheduler and completes without emitting items.
                return updateTimerManager.timerRepository.updateTimerManager(first)
                    .map(TimerManagerEntityMapper(first, 3))
                    .flatMapCompletable(completableStep(TimerCallback(swapTimerManagers, params, 27)))
                    .subscribeOn(Schedulers.io()).toObservable<Any>()
            }
            // Kind 18 deletes the timer in pair.first unless the manager in pair.second is
            // stopped.
            18 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                val timerViewModel = timerFragment.timerViewModel
                // A stopped manager short-circuits: the manager is emitted paired with
                // UNMODIFIABLE and no delete runs.
                val result: Single<*> = if ((pair.second as TimerManagerModel).state == stopState) {
                    Single.just(
                        Pair(pair.second, Modifiability.UNMODIFIABLE)
                    )
                } else {
                    // Otherwise the timer is deleted and two view-model steps follow before
                    // PairTransform rebuilds the result around the incoming pair.
                    timerViewModel.deleteTimer.execute(
                        DeleteTimerItem.TimerParams(
                            timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                        )
                    ).map(TimerManagerMapper(timerViewModel.timerModelMapper, 22))
                        .flatMap(singleStep(TimerViewModelMapper(timerViewModel, 2)))
                        .flatMap(singleStep(TimerViewModelMapper(timerViewModel, 3)))
                        .map(TimerManagerMapper(timerViewModel.timerModelMapper, 23))
                        .map(PairTransform(pair, 13))
                }
                return result.toObservable()
            }
            // Kind 19 resets a timer through the view model's resetTimer use case.
            19 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                val timerViewModel = timerFragment.timerViewModel
                val stopTimerManager = timerViewModel.resetTimer
                val entity = timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                // A reset restores the full duration and zeroes both timestamps. For example,
                // timeToRan 60000 with 12000 left ends with timeRan 60000, timeStarted 0 and
                // timeToEnd 0.
                entity.timeRan = entity.timeToRan
                entity.timeToEnd = 0L
                entity.timeStarted = 0L
                entity.state = stopState
                val updateTimer = stopTimerManager.updateTimer
                entity.updatedAt = updateTimer.timeRepository.now()
                // The write runs first, and the later steps run only once it succeeds. An error
                // from any stage skips the rest of the chain and reaches the subscriber.
                return updateTimer.timerRepository.updateTimer(entity)
                    .map(TimerEntityMapper(entity, 7))
                    .flatMap(singleStep(StopTimerManagerStep(stopTimerManager, entity, 0)))
                    .flatMap(singleStep(StopTimerManagerStep(stopTimerManager, entity, 1)))
                    .flatMap(singleStep(StopTimerManagerAction(stopTimerManager, 0)))
                    .map(StopTimerManagerAction(stopTimerManager, 1))
                    .map(TimerEntityMapper(entity, 3))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 26))
                    .map(PairTransform(pair, 16)).subscribeOn(Schedulers.io())
                    .toObservable()
            }
            // Kind 20 and the default share this body: both recompute the time for the manager in
            // pair.second.
            20 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                return timerFragment.timerViewModel.computeTimerManagerTime(pair.second as TimerManagerModel).toObservable()
            }
            // Kind 21 stops a timer with the stopTimer use case. Its entity edits match kind 19,
            // but the follow-up steps differ and include three TimerCountChangeHandler stages.
            21 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                val timerViewModel = timerFragment.timerViewModel
                val stopRunningTimer = timerViewModel.stopTimer
                val entity = timerViewModel.timerModelMapper.toTimerEntity(pair.first as TimerModel)
                entity.timeRan = entity.timeToRan
                entity.timeToEnd = 0L
                entity.timeStarted = 0L
                entity.state = stopState
                val updateTimer = stopRunningTimer.updateTimer
                entity.updatedAt = updateTimer.timeRepository.now()
                // The TimerCountChangeHandler stages with index 0 and 2 return Singles and are
                // chained with flatMap, while index 1 is a plain map. Either way they run strictly
                // one after another in this order.
                return updateTimer.timerRepository.updateTimer(entity)
                    .map(TimerEntityMapper(entity, 7))
                    .flatMap(singleStep(ChangeTimerItemState(stopRunningTimer, entity, 0)))
                    .flatMap(singleStep(ChangeTimerItemState(stopRunningTimer, entity, 1)))
                    .flatMap(singleStep(TimerCountChangeHandler(stopRunningTimer, 0)))
                    .map(TimerCountChangeHandler(stopRunningTimer, 1))
                    .flatMap(singleStep(TimerCountChangeHandler(stopRunningTimer, 2)))
                    .map(TimerEntityMapper(entity, 6))
                    .map(TimerManagerMapper(timerViewModel.timerModelMapper, 21))
                    .map(PairTransform(pair, 12)).subscribeOn(Schedulers.io()).toObservable()
            }
            else -> {
                // This branch is reached for every kind not listed above, so an unexpected kind
                // still expects a Pair whose second element is a TimerManagerModel.
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>
                return timerFragment.timerViewModel.computeTimerManagerTime(pair.second as TimerManagerModel).toObservable()
            }
        }
    }

    /**
     * Handles results posted through the fragment result API. Only the add-item key is acted on,
     * and any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val timerFragment = this.fragment
        when (requestKey) {
            "TimerFragment.SMOOTH_SCROLL_AFTER_ADDING" -> {
            // The flag is read with getBoolean, so a missing key counts as false and nothing is
            // scheduled.
            if (result.getBoolean("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING")) {
                // The manager comes from the modify-item view model, and the !! throws if that
                // LiveData holds no value.
                val timerManager =
                    timerFragment.modifyTimerItemViewModel.timerManagerModel.value!! as TimerManagerModel
                // A 500 ms timer delays the callback, then TimerCallback kind 13 runs on the main
                // thread with the fragment and the manager.
                val disposable =
                    Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimerCallback(timerFragment, timerManager, 13))
                // The subscription is kept with the view model's other disposables through
                // addDisposable.
                timerFragment.timerViewModel.addDisposable(disposable)
            }
        }
        }
    }

    /**
     * Observes LiveData: kind 0 refreshes the manager list, kind 1 resets a modified item result,
     * and every other kind swaps one updated manager into the adapter.
     */
    override fun onChanged(value: Any?) {
        when (this.kind) {
            // A null list is ignored. An empty list shows the empty text and still clears the
            // adapter.
            0 -> {
                val timerFragment = this.fragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<TimerManagerModel>?
                if (list != null) {
                    if (list.size < 1) {
                        timerFragment.binding.emptyText.setVisibility(View.VISIBLE)
                    } else {
                        timerFragment.binding.emptyText.setVisibility(View.GONE)
                    }
                    val timerManagerAdapter = timerFragment.timerManagerAdapter
                    // The adapter's list is replaced in place with clear then addAll.
                    // notifyDataSetChanged then redraws every row, since no diff is computed.
                    timerManagerAdapter.timerManagers.clear()
                    timerManagerAdapter.timerManagers.addAll(list)
                    timerManagerAdapter.notifyDataSetChanged()
                }
                return
            }
            1 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    when (pair.second as ModifyState) {
                        // Only MODIFIED resets the result to (null, DEFAULT). Every other state
                        // leaves it untouched.
                        ModifyState.MODIFIED -> {
                            timerFragment.modifyTimerItemViewModel.timerItemResult.value =
                                Pair(null as TimerModel?, ModifyState.DEFAULT)
                        }
                        else -> {
                        }
                    }
                }
                return
            }
            else -> {
                // A null pair is skipped. Otherwise the manager in pair.second replaces its entry
                // in the adapter, and timerItemUpdate is then set back to null.
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    timerFragment.timerManagerAdapter.replaceTimerManagerModel(pair.second as TimerManagerModel)
                    timerFragment.modifyTimerItemViewModel.timerItemUpdate.value = null
                }
                return
            }
        }
    }

    /**
     * On the consumer side, kind chooses among a dialog, navigation, a running count, an item
     * refresh, edit-or-toast and the empty text. Any other kind starts a drag.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            // Kind 8 prepares the modify-item view model for a new standalone item under this
            // manager before the dialog is shown. It sets status UPDATE, sync type STANDALONE_NEW,
            // the manager, and a fresh (null, DEFAULT) result.
            8 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                timerFragment.modifyTimerManagerViewModel.timerManagerStatus.value = ModifyType.UPDATE
                timerFragment.modifyTimerItemViewModel.timerItemStatus.value =
                    TimerSyncType.STANDALONE_NEW
                timerFragment.modifyTimerItemViewModel.setTimerManagerModel(timerManager)
                val modifyTimerItemViewModel = timerFragment.modifyTimerItemViewModel
                val pair = Pair(null as TimerModel?, ModifyState.DEFAULT)
                modifyTimerItemViewModel.timerItemResult.value = pair
                val modifyTimerItemFragment = ModifyTimerItemFragment()
                val bundle = Bundle()
                // The dialog receives the manager id and its view-holder position as arguments
                // under these keys.
                bundle.putInt("TIMER_MANAGER_ID", timerManager.id)
                bundle.putInt("TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION", timerManager.viewHolderPosition)
                modifyTimerItemFragment.arguments = bundle
                modifyTimerItemFragment.show(timerFragment.requireActivity().supportFragmentManager, "AddTimerFragment")
                return
            }
            // Kind 10 navigates to the expanded timer screen, passing only the manager id.
            10 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                val bundle = Bundle()
                bundle.putInt("TIMER_MANAGER_ID", timerManager.id)
                NavControllerHelper.findNavController(timerFragment)
                    .navigate(R.id.action_timerFragment_to_expandedTimerFragment, bundle, null)
                return
            }
            // Kind 11 ignores its input and counts the running managers on io. The mapped result
            // is handled inside the TimerViewModelMapper step, and the subscription joins the view
            // model's disposables.
            11 -> {
                val timerFragment = this.fragment
                val timerViewModel = timerFragment.timerViewModel
                val disposable = timerViewModel.getTotalRunningTimerManager.timerRepository.getRunningTimerManagerCount()
                    .map(TimerViewModelMapper(timerViewModel, 8))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
                timerViewModel.disposables.add(disposable)
                return
            }
            // Kind 13 finds the item list for pair.second and pushes pair.first into its
            // TimerAdapter. A null pair or element makes the !! throw NullPointerException, and an
            // adapter that is not a TimerAdapter throws ClassCastException.
            13 -> {
                val timerFragment = this.fragment
                val pair = value as Pair<*, *>?
                val timerManager = pair?.second as TimerManagerModel?
                val recyclerView = timerFragment.findItemRecyclerView(
                    timerManager!!
                )
                val adapter = recyclerView.adapter as TimerAdapter
                val timer = pair?.first as TimerModel?
                adapter.updateTimer(timer!!)
                return
            }
            14 -> {
                val timerFragment = this.fragment
                val timerManager = value as TimerManagerModel
                // Only a MODIFIABLE manager opens the edit screen. Any other value shows the
                // deleting-item tooltip as a long toast at the top centre.
                if (timerManager.timerModifiability == Modifiability.MODIFIABLE) {
                    val modifyTimerManagerViewModel = timerFragment.modifyTimerManagerViewModel
                    // Old edit state is cleared and pending work is disposed before the new
                    // manager and UPDATE status are set, so the next screen starts from this
                    // manager alone.
                    modifyTimerManagerViewModel.timerManagerData.value = null
                    modifyTimerManagerViewModel.timerManagerStatus.value = null
                    modifyTimerManagerViewModel.timerManagerPosition.value = null
                    modifyTimerManagerViewModel.disposables.clear()
                    timerFragment.modifyTimerManagerViewModel.timerManagerData.value = Pair(timerManager, true)
                    timerFragment.modifyTimerManagerViewModel.timerManagerStatus.value = ModifyType.UPDATE
                    NavControllerHelper.findNavController(timerFragment)
                        .navigate(R.id.action_timerFragment_to_addTimerManagerFragment, null as Bundle?, null)
                    return
                }
                val toast = Toast.makeText(
                    timerFragment.requireContext(),
                    R.string.tooltip_deleting_timer_item,
                    Toast.LENGTH_LONG
                )
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                toast.show()
                return
            }
            // Kind 15 only shows the empty text and never hides it.
            15 -> {
                val timerFragment = this.fragment
                timerFragment.binding.emptyText.setVisibility(View.VISIBLE)
                return
            }
            else -> {
                // Every other kind treats the value as a ViewHolder and starts a drag on it with
                // the fragment's item touch helper.
                val timerFragment = this.fragment
                val viewHolder = value as RecyclerView.ViewHolder
                timerFragment.itemTouchHelper.startDrag(viewHolder)
                return
            }
        }
    }
}

// The step classes implement the raw Rx Function; these casts give the flat maps their types.
@Suppress("UNCHECKED_CAST")
private fun singleStep(step: Any) = step as Function<Any, Single<Any>>

/**
 * The same unchecked cast as singleStep, used for the flatMapObservable step of kind 9.
 */
@Suppress("UNCHECKED_CAST")
private fun observableStep(step: Any) = step as Function<Any, Observable<Any>>

/**
 * The same unchecked cast, used for the flatMapCompletable step of kind 16. Only the Function type
 * is checked at runtime, so a step that returns another type fails when the chain runs.
 */
@Suppress("UNCHECKED_CAST")
private fun completableStep(step: Any) = step as Function<Any, io.reactivex.Completable>

/*
 * Routes the timer-manager screen's UI and stream events to one handler per role, chosen by kind
 * at construction. accept opens the add or edit item dialog, removes a deleted timer from a nested
 * row, or shows name errors. onChanged rebuilds the manager list, appends a new timer or pushes
 * edited timers. apply handles deletes and persists swapped positions, and run navigates up. Kinds
 * 1 and 6 write a manager-and-true pair into timerManagerData, the same shape the kind 5 branch
 * reads.
 */
package timer.modify.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import ui.colors.ColorPalette
import com.elvishew.xlog.XLog
import com.welrara.oras.R
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerFragment
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timer.ModifyState
import timer.ModifyType
import timer.TimerManagerModel
import timer.TimerModel
import timer.TimerSyncType
import app.decor.TimerAdapter
import app.timer.modifyitem.ModifyTimerItemFragment
import app.timer.ui.TimerItemHolder

/**
 * Each instance serves one role, fixed by kind. A kind that no branch names falls to the else
 * branch of whichever method is called, so kind 4 used as a Consumer treats its event as a
 * Throwable.
 */
class TimerManagerCallbacks(

    private val fragment: ModifyTimerManagerFragment,

    private val kind: Int,

) : Consumer<Any>, Function<Any, Any>, Observer<Any?>, Action {

    /**
     * Kinds 0 and 3 build the same three bundle entries. Kind 0 takes the manager from the event
     * itself, and kind 3 takes it from the second half of an edit pair.
     */
    override fun accept(event: Any) {
        when (kind) {
            0 -> {
                val timerManager = event as TimerManagerModel
                // NEW marks the coming dialog as an add, in contrast to the UPDATE that kind 3
                // sets.
                fragment.itemViewModel.timerItemStatus.value = TimerSyncType.NEW
                val bundle = Bundle()
                bundle.putInt("TIMER_MANAGER_ID", timerManager.id)
                bundle.putInt(
                    "TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION",
                    timerManager.viewHolderPosition
                )
                // Passes on the manager view model's current status, which may be null if it was
                // never set.
                bundle.putSerializable(
                    "TIMER_MANAGER_MODEL.MODIFICATION_TYPE",
                    fragment.managerViewModel.timerManagerStatus.value
                )
                val modifyTimerItem = ModifyTimerItemFragment().apply {
                    arguments = bundle
                }
                // The tag "AddTimerFragment" is shared with the edit path in kind 3.
                modifyTimerItem.show(
                    fragment.requireActivity().supportFragmentManager,
                    "AddTimerFragment"
                )
            }
            // The manager's row is looked up by the manager's stored viewHolderPosition, not the
            // timer's. The !! requires timerManagerData to hold a manager.
            2 -> {
                val deletedTimer = event as TimerModel
                val viewHolderPosition = deletedTimer.viewHolderPosition
                val recyclerView = fragment.binding.list

                val viewHolderTimerItem = recyclerView
                    .findViewHolderForLayoutPosition(
                        (fragment.managerViewModel.timerManagerData.value?.first as TimerManagerModel?)
                            ?.viewHolderPosition!!
                    )

                // If that row is not laid out, findViewHolderForLayoutPosition returns null and
                // nothing is removed here.
                viewHolderTimerItem?.let { viewHolder ->
                    val recyclerViewTimerItem = (viewHolder as TimerItemHolder)
                        .binding.list

                    val timerItemAdapter = recyclerViewTimerItem
                        .adapter as TimerAdapter

                    // Matching is by id. If no timer matches, timerItem is null and remove(null)
                    // leaves the list unchanged.
                    val timerItem = timerItemAdapter.timers
                        .find {
                            it.id == deletedTimer.id
                        }

                    (timerItemAdapter.timers as MutableCollection<TimerModel?>).remove(timerItem)

                    // The timer's own viewHolderPosition is the index reported as removed.
                    // Rebinding from that index for timers.size items refreshes the rows after it.
                    timerItemAdapter.notifyItemRemoved(viewHolderPosition)
                    timerItemAdapter.notifyItemRangeChanged(viewHolderPosition,
                        timerItemAdapter.timers.size)
                }
                Unit
            }
            // Expects a Pair of the timer being edited and its owning TimerManagerModel.
            3 -> {
                val editEvent = event as Pair<*, *>
                fragment.itemViewModel.apply {
                    colorChoices.value = ColorPalette.colorChoices
                    timerItemResult.value = (editEvent.first as TimerModel) to ModifyState.TO_BE_MODIFIED
                    // UPDATE plus TO_BE_MODIFIED mark an edit of an existing timer
                    // rather than a new one.
                    timerItemStatus.value = TimerSyncType.UPDATE
                }

                val bundle = Bundle()
                bundle.putInt("TIMER_MANAGER_ID", (editEvent.second as TimerManagerModel).id)
                bundle.putInt(
                    "TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION",
                    (editEvent.second as TimerManagerModel).viewHolderPosition
                )
                bundle.putSerializable(
                    "TIMER_MANAGER_MODEL.MODIFICATION_TYPE",
                    fragment.managerViewModel.timerManagerStatus.value
                )
                val modifyTimerItem = ModifyTimerItemFragment().apply {
                    arguments = bundle
                }
                modifyTimerItem.show(
                    fragment.requireActivity().supportFragmentManager,
                    "AddTimerFragment"
                )
            }
            else -> {
                // Every kind other than 0, 2 or 3 reaches here. Only IllegalArgumentException and
                // StringIndexOutOfBoundsException set a message on inputLayout, and other
                // throwables are only logged.
                val throwable = event as Throwable
                XLog.d(throwable.toString())
                if (throwable is IllegalArgumentException) {
                    fragment.binding.inputLayout.apply {
                        error =
                            fragment.getString(R.string.add_timer_error_no_name)
                    }
                } else if (throwable is StringIndexOutOfBoundsException) {
                    fragment.binding.inputLayout.error =   fragment.getString(
                        R.string.add_timer_error_max_name_length)
                }
        }
        }

    }

    override fun onChanged(value: Any?) {
        return when(kind) {
            // Expects a pair of manager and notify flag. While a status is set, the manager row
            // gets type 3, every timer gets type 6, and then the last timer gets type 7, so three
            // timers end as 6, 6, 7.
            5 -> {
                // invalidate holders
                val data = value as Pair<*, *>?
                data?.let { data ->
                    val timerManagerModel = data.first as TimerManagerModel?
                    timerManagerModel?.let { timerManager ->
                        val modifyType =  fragment.managerViewModel.timerManagerStatus.value
                        modifyType?.let {
                            timerManager.timerViewHolderType = 3
                            timerManager.timers.map {
                                it.viewHolderType = 6
                            }

                            val last = timerManager.timers.size
                            timerManager.timers[if (last != 0) last - 1 else 0].viewHolderType = 7

                            // Only in UPDATE mode is the name field prefilled from the manager.
                            if (modifyType == ModifyType.UPDATE) {
                                fragment.binding.inputLayout?.editText?.setText(timerManager.name)
                            }
                        }
                        val newData = mutableListOf<TimerManagerModel>().apply {
                            add(timerManager)
                        }
                        // The cast requires the second element to be a non-null Boolean. When it
                        // is false, the types above change but the adapter is not refreshed.
                        val shouldNotify = data.second as Boolean
                        if (shouldNotify) fragment.timerManagerAdapter.apply {
                            timerManagers.clear()
                            timerManagers.addAll(newData)
                            notifyDataSetChanged()
                        }
                    }
                }
                Unit
            }
            // Appends a newly created timer to the current manager. The timer's position is
            // newTimers.size + 1 + the row position, so two new timers and row 0 give 3.
            6 -> {
                val timerItem = value as TimerModel?
                timerItem?.let { timer ->
                    val data = fragment.managerViewModel.timerManagerData.value
                    data?.let {
                        val timerManager = data.first as TimerManagerModel?
                        timerManager?.let {
                            val viewHolderPosition = fragment.managerViewModel.timerManagerPosition.value!!
                            timer.apply {
                                position = timerManager.newTimers.size + 1 + viewHolderPosition
                                initialized = false
                                // The same object goes into newTimers and timers, so its final id
                                // is timers.size before insertion, as seen in both lists.
                                id = timerManager.newTimers.size
                                timerManager.newTimers.add(this)
                                id = timerManager.timers.size
                                // Inserting at size - 1 places the new timer just before the
                                // current last timer.
                                timerManager.timers.add(timerManager.timers.size - 1, this)
                            }
                            // Writing the pair back with true notifies observers of
                            // timerManagerData.
                            fragment.managerViewModel.timerManagerData.value = timerManager to true
                        }
                    }
                    // Clearing newItem makes any later delivery null, which the let above skips.
                    fragment.itemViewModel.newItem.value = null
                }
                Unit
            }
            // Kind 7 and the else branch both persist the timer through updateTimerModel. They
            // differ only in which LiveData they clear: editedItem here, editedRunningItem below.
            7 -> {
                value?.let {
                    val timer = value as TimerModel
                    fragment.managerViewModel.updateTimerModel(timer, true)
                    fragment.itemViewModel.editedItem.value = null
                }
                Unit
            }
            else -> {
                value?.let {
                    val timer = value as TimerModel
                    fragment.managerViewModel.updateTimerModel(timer, true)
                    fragment.itemViewModel.editedRunningItem.value = null
                }
                Unit
            }
        }
    }

    override fun apply(input: Any) : Any {
        return when (kind) {
            // Removes the timer by id from both newTimers and timers, records it in deletedTimers
            // and republishes the manager with true. The timer is returned even when no manager
            // data exists.
            1 -> {
                val deleteEvent = input as Pair<*, *>
                val timerItemModel = deleteEvent.first as TimerModel
                val data = fragment.managerViewModel.timerManagerData.value
                data?.let { current ->
                    val first = current.first as TimerManagerModel?
                    first?.let { timerManagerModel ->
                        timerManagerModel.newTimers.removeAll {
                            it.id == timerItemModel.id
                        }
                        timerManagerModel.timers.removeAll {
                            it.id == timerItemModel.id
                        }
                        timerManagerModel.deletedTimers.add(timerItemModel)
                        fragment.managerViewModel.timerManagerData.value =
                            first to true
                    }
                }
                val deletedTimer = deleteEvent.first
                deletedTimer as TimerModel
            }
            else -> {
                // Expects a Pair of two TimerModels. Their mapped entity copies are the ones
                // stored.
                val swapPair = input as Pair<*, *>
                val firstTimer = fragment.managerViewModel.timerModelMapper.toTimerEntity(swapPair.first as TimerModel)
                val secondTimer = fragment.managerViewModel.timerModelMapper.toTimerEntity(swapPair.second as TimerModel)
                // The mapped copies have their positions swapped and are stored; the stream then
                // passes on the original pair.
                val temp = firstTimer.position
                firstTimer.position = secondTimer.position
                secondTimer.position = temp
                val timerRepository = fragment.managerViewModel.updateTimer.timerRepository
                // flatMap starts the second update only after the first emits. A failure in either
                // ends the chain with an error.
                timerRepository.updateTimer(firstTimer).flatMap { timerRepository.updateTimer(secondTimer) }
                    .map {
                        swapPair
                    }
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .doFinally(Step(fragment.managerViewModel, 3))
                    .ignoreElement()
                    .toObservable<Any>()
            }
        }
    }

    /**
     * Navigates one step up from the fragment, whatever the kind.
     */
    override fun run() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

/*
 * Shows a bottom sheet for editing a timer item's days, hours, minutes, seconds and colour, backed
 * by two view models scoped to the host activity so their state outlives the sheet. onViewCreated
 * wires everything: ten buttons share one click-listener type told apart by an index, four text
 * watchers each follow one field, and the colour adapter's selection stream and three LiveData
 * streams all go to one handler type, also told apart by an index. The set*Text methods write a
 * value into a field and move the caret after it. onDestroyView resets the shared item state so
 * the next sheet does not start from stale values.
 */
package app.timer.modifyitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrara.oras.R
import timer.binding.TimerItemBinding
import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref.ObjectRef
import timer.ModifyState
import app.colors.ColorAdapter
import ui.colors.ColorPalette

class ModifyTimerItemFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView from the inflated layout, so every other method that reads it must
     * run only after the view exists.
     */
    lateinit var binding: TimerItemBinding
    /**
     * activityViewModels returns the instance owned by the host activity, so this state is shared
     * with other fragments and survives this sheet's destruction.
     */
    val itemViewModel: ModifyTimerItemViewModel by activityViewModels()
    val managerViewModel: ModifyTimerManagerViewModel by activityViewModels()
    /**
     * A new adapter is created with each fragment instance, and its selection subscription is made
     * in onViewCreated.
     */
    val colorAdapter: ColorAdapter = ColorAdapter()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_modify_timer_item, group, false).also {
        binding = TimerItemBinding.bind(it)
        // DialogFragment builds its dialog before onCreateView, so the dialog is set here; the
        // cast assumes the sheet dialog that BottomSheetDialogFragment creates.
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opening expanded shows the whole form at once instead of stopping at the peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemViewModel.selectColor(1)
        // This disposes the colour selection subscription added in onViewCreated, so a destroyed
        // view no longer receives selections.
        itemViewModel.compositeDisposable.clear()
        // LiveData hands its latest value to each new observer, so clearing the result stops the
        // next sheet's observer from acting on this sheet's outcome.
        itemViewModel.timerItemResult.value = null to ModifyState.DEFAULT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before the observer is registered below, and LiveData delivers the current
        // value when that observer starts.
        itemViewModel.colorChoices.value = ColorPalette.colorChoices
        binding.apply {
            // the index selects the action the shared listener performs
            buttonCancel.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 0))
            buttonConfirm.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 1))
            imageViewDayInc.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 2))
            imageViewDayDec.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 3))
            imageViewHourInc.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 4))
            imageViewHourDec.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 5))
            imageViewMinuteInc.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 6))
            imageViewMinuteDec.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 7))
            imageViewSecondInc.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 8))
            imageViewSecondDec.setOnClickListener(TimerEditClickListener(this@ModifyTimerItemFragment, 9))

            val disposable =
                colorAdapter.selection.subscribe(TimerFragmentHandler(this@ModifyTimerItemFragment, 1))

            recyclerViewColor.apply {
                adapter = colorAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            // Stored in the shared view model so onDestroyView can dispose of it along with the
            // view.
            itemViewModel.addDisposable(disposable)

            // The "00" hints show the two-digit format while a field is empty.
            textInputLayoutDay.editText?.hint = "00"
            textInputLayoutHours.editText?.hint = "00"
            textInputLayoutMinutes.editText?.hint = "00"
            textInputLayoutSeconds.editText?.hint = "00"

            // each watcher keeps its pending disposable in its own holder
            val textWatcherDay = ObjectRef<Disposable>()
            val textWatcherHour = ObjectRef<Disposable>()
            val textWatcherMinute = ObjectRef<Disposable>()
            val textWatcherSecond = ObjectRef<Disposable>()
            textInputLayoutDay.editText?.addTextChangedListener(DayTextWatcher(textWatcherDay, this@ModifyTimerItemFragment))
            textInputLayoutHours.editText?.addTextChangedListener(HourTextWatcher(textWatcherHour, this@ModifyTimerItemFragment))
            textInputLayoutMinutes.editText?.addTextChangedListener(MinuteTextWatcher(textWatcherMinute, this@ModifyTimerItemFragment))
            textInputLayoutSeconds.editText?.addTextChangedListener(SecondTextWatcher(textWatcherSecond, this@ModifyTimerItemFragment))

            // All three streams are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and do not outlive it.
            itemViewModel.colorChoices.observe(viewLifecycleOwner, TimerFragmentHandler(this@ModifyTimerItemFragment, 2))
            itemViewModel.timerItemResult.observe(viewLifecycleOwner, TimerFragmentHandler(this@ModifyTimerItemFragment, 3))
            managerViewModel.timerManagerStatus.observe(viewLifecycleOwner, TimerFragmentHandler(this@ModifyTimerItemFragment, 0))
        }
    }

    fun setDayText(dayString: String?) {
        binding.textInputLayoutDay.editText?.setText(dayString)
        // setText places the caret at the start, and setSelection(length()) moves it to the end;
        // for "05" the caret goes to 2. Note that setText also fires the text watcher attached to
        // this field.
        binding.textInputLayoutDay.editText?.apply { setSelection(length()) }
    }
    fun setHoursText(hoursString: String?) {
        binding.textInputLayoutHours.editText?.setText(hoursString)
        binding.textInputLayoutHours.editText?.apply { setSelection(length()) }
    }
    fun setMinutesText(minutesString: String?) {
        binding.textInputLayoutMinutes.editText?.setText(minutesString)
        binding.textInputLayoutMinutes.editText?.apply {
            setSelection(length())
        }
    }
    fun setSecondsText(secondsString: String?) {
        binding.textInputLayoutSeconds.editText?.setText(secondsString)
        binding.textInputLayoutSeconds.editText?.apply { setSelection(length()) }
    }
}

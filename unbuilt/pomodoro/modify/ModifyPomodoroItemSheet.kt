package pomodoro.modify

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
import app.colors.ColorAdapter
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel
import timer.binding.FormBinding
import ui.colors.ColorPalette

	class ModifyPomodoroItemSheet: BottomSheetDialogFragment() {

		private val manager by activityViewModels<ModifyPomodoroManagerViewModel>()
		private val itemViewModel by activityViewModels<ModifyPomodoroItemViewModel>()

		private lateinit var binding: FormBinding

		private val colorAdapter = ColorAdapter()

		override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
		): View {
			val view = inflater.inflate(R.layout.fragment_modify_pomodoro_item, container, false)
			binding = FormBinding.bind(view)
			// Show the sheet fully expanded right away
			(dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
			return binding.root
		}

		override fun onDestroy() {
			super.onDestroy()
			// Resets the shared activity-scoped view model to DEFAULT_INDEX + 1, which is 1,
			// because it outlives this sheet and would otherwise keep the last chosen color for
			// the next sheet.
			itemViewModel.selectColor(DEFAULT_INDEX + 1)
			// Subscriptions are cleared rather than disposed, so the same container can accept new
			// ones when the sheet opens again.
			itemViewModel.disposables.clear()
			itemViewModel.colorDisposables.value = null
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
			// Bounds are set before values, and valueTo is raised before valueFrom, so each value
			// already lies in its slider's range when assigned; a value outside the range is
			// rejected by the slider.
			binding.ratingSlider.valueTo = 45f
			binding.priceSlider.valueTo = 30f
			binding.ratingSlider.value = 15f
			binding.priceSlider.value = 5f
			binding.ratingSlider.valueFrom = 1f
			binding.priceSlider.valueFrom = 1f
			// These labels mirror the initial slider values of 15 and 5, because the change
			// listeners are only added later and do not fire for the values set here.
			binding.titleText.text = "15 m"
			binding.errorText.text = "5 m"
			val selectionDisposable = colorAdapter.selection.subscribe { position -> itemViewModel.selectColor(position) }
			// Ownership passes to the view model, which clears it in onDestroy.
			itemViewModel.addDisposable(selectionDisposable)
			binding
				.list
				.apply {
					adapter = colorAdapter
					layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				}
			itemViewModel
				.setColorChoicesLiveData(
					ColorPalette.Companion.colorChoices
				)
			binding.saveButton.setOnClickListener { itemViewModel.sendUpdatePomodoroManager() }
			binding.cancelButton.setOnClickListener { dismiss() }
			itemViewModel.colorChoicesContainer.observe(viewLifecycleOwner){ container -> colorAdapter.setItems(container) }
			manager.pomodoroManagerContainer.observe(viewLifecycleOwner) { pomodoroManager ->
				itemViewModel.setPomodoroManager(pomodoroManager)
			}
			itemViewModel.colorDisposables.observe(viewLifecycleOwner) { disposable ->
				disposable?.let(itemViewModel::addDisposable)
			}
			binding.ratingSlider.addOnChangeListener { _, value, _ ->
				binding.titleText.text = "${value.toInt()} m"
			}
			binding.priceSlider.addOnChangeListener { _, value, _ ->
				binding.errorText.text = "${value.toInt()} m"
			}
		}

		companion object {
			const val DEFAULT_INDEX = 0
		}
	}

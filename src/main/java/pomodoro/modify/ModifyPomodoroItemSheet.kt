/*
 * A bottom sheet form for editing a pomodoro item: the user picks a color from a horizontal list,
 * sets work and rest minutes on two sliders, then saves or cancels. onCreateView builds the
 * FormBinding, and onViewCreated uses it to set the slider ranges, attach the color adapter and
 * observe the item and manager view models. Subscriptions go into the item view model's
 * disposables. onDestroy clears them and resets the selected color. save checks the inputs as an
 * Rx Single and passes the result through ModifyPomodoroCallbacks steps.
 */
package pomodoro.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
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
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ui.colors.ColorPalette

	class ModifyPomodoroItemSheet: BottomSheetDialogFragment() {

		// Read by the Java callbacks (ModifyPomodoroCallbacks, SliderChangeListener).
		@JvmField
		val managerViewModel: Lazy<ModifyPomodoroManagerViewModel> = activityViewModels()
		/**
		 * Activity-scoped, so its state outlives this sheet and must be reset in onDestroy.
		 */
		val itemViewModel by activityViewModels<ModifyPomodoroItemViewModel>()

		/**
		 * Assigned in onCreateView, so reading it before then throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var binding: FormBinding

		@JvmField
		val colorAdapter = ColorAdapter()

		override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
		): View {
			val view = inflater.inflate(R.layout.fragment_modify_pomodoro_item, container, false)
			// The cast needs the layout's root view to be a NestedScrollView; otherwise it throws
			// ClassCastException.
			binding = FormBinding(view as NestedScrollView, view.findViewById(R.id.buttonSavePomodoro),
				view.findViewById(R.id.buttonCancelPomodoro), null, null, null, null,
				view.findViewById(R.id.recyclerViewPomodoroColor), view.findViewById(R.id.sliderRest),
				view.findViewById(R.id.sliderRegular), view.findViewById(R.id.textFieldPomodoroName),
				view.findViewById(R.id.textViewRegularMinutes), null, null, null, null, null,
				view.findViewById(R.id.textViewRestMinutes))
			// Show the sheet fully expanded right away
			(dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
			return binding.root
		}

		override fun onDestroy() {
			super.onDestroy()
			// Because the view model outlives the sheet, the color goes back to index 1
			// (DEFAULT_INDEX + 1) and the subscriptions are dropped, so the next sheet starts
			// fresh.
			itemViewModel.selectColor(DEFAULT_INDEX + 1)
			itemViewModel.disposables.clear()
			itemViewModel.colorDisposables.value = null
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
			// Ranges become 1–45 and 1–30 minutes, with starting values 15 and 5 to match the
			// labels set below.
			binding.sliderRegular.valueTo = 45f
			binding.sliderRest.valueTo = 30f
			binding.sliderRegular.value = 15f
			binding.sliderRest.value = 5f
			binding.sliderRegular.valueFrom = 1f
			binding.sliderRest.valueFrom = 1f
			binding.textViewRegularMinutes.text = "15 m"
			binding.textViewRestMinutes.text = "5 m"
			// Each color tap emits its position to selectColor; keeping the subscription in the
			// view model lets onDestroy dispose it.
			val selectionDisposable = colorAdapter.selection.subscribe { position -> itemViewModel.selectColor(position) }
			itemViewModel.addDisposable(selectionDisposable)
			binding
				.list
				.apply {
					adapter = colorAdapter
					layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				}
			// Seeds the list with the palette, which the observer registered below then receives.
			itemViewModel.colorChoices.value = ColorPalette.colorChoices
			binding.saveButton.setOnClickListener { save() }
			binding.cancelButton.setOnClickListener { dismiss() }
			itemViewModel.colorChoices.observe(viewLifecycleOwner, ModifyPomodoroCallbacks(this, 0))
			managerViewModel.value.pomodoroManagerUpdate.observe(viewLifecycleOwner, ModifyPomodoroCallbacks(this, 1))
			itemViewModel.itemsToBeModified.observe(viewLifecycleOwner, ModifyPomodoroCallbacks(this, 2))
			// onDestroy sets this to null, and let skips null values.
			itemViewModel.colorDisposables.observe(viewLifecycleOwner) { disposable ->
				disposable?.let(itemViewModel::addDisposable)
			}
			// The integer tag tells the listener which slider changed: 0 for regular, 1 for rest.
			binding.sliderRegular.addOnChangeListener(SliderChangeListener(this, 0))
			binding.sliderRest.addOnChangeListener(SliderChangeListener(this, 1))
		}

		/**
		 * Checks the form (a name of at most 35 characters, both times at least 1 minute), then
		 * builds and saves the regular and rest items; errors go to the form or a toast.
		 */
		private fun save() {
			val name = binding.inputLayout.editText?.text?.toString().orEmpty()
			val regular = binding.sliderRegular.value.toLong()
			val rest = binding.sliderRest.value.toLong()
			// Takes the first choice whose second value is true. If nothing is selected or the
			// list is null, it falls back to 1.
			val color = itemViewModel.colorChoices.value?.firstOrNull { it.second }?.first ?: DEFAULT_INDEX + 1
			// Blank is checked before length, so "   " fails with NAME_INPUT. For example, name
			// "Study" with sliders 25 and 5 gives Pair(Pair(1500000, 300000), color).
			val form: Single<Any> = when {
				name.isBlank() -> Single.error(IllegalArgumentException("NAME_INPUT"))
				name.length > 35 -> Single.error(StringIndexOutOfBoundsException())
				regular < 1 || rest < 1 -> Single.error(IllegalArgumentException("POMODORO_TIME_INPUT"))
				else -> Single.just(Pair(Pair(TimeUnit.MINUTES.toMillis(regular), TimeUnit.MINUTES.toMillis(rest)), color))
			}
			// A Single.error skips map and flatMapCompletable and reaches the error callback, so
			// bad input never throws here.
			itemViewModel.addDisposable(
				form.map(ModifyPomodoroCallbacks(this, 6))
					.flatMapCompletable(ModifyPomodoroCallbacks(this, 7) as io.reactivex.functions.Function<Any, Completable>)
					.subscribe(ModifyPomodoroCallbacks(this, 8), ModifyPomodoroCallbacks(this, 9))
			)
		}

		companion object {
			/**
			 * Color selection uses DEFAULT_INDEX + 1, that is 1.
			 */
			const val DEFAULT_INDEX = 0
		}
	}

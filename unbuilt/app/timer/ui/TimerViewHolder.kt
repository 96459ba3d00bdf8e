package app.timer.ui

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.colors.ClickListener
import app.dispatch.TimerCallback
import timer.binding.ProgressBinding
import app.timer.rx.TimerRxFunctions
import app.timer.usecase.TimeUseCase
import timer.TimerModel
import app.animation.AnimatorHolder
import app.animation.TimerScaleAnimator
import ui.colors.ColorPalette
import mapper.TimerModelMapper
import java.util.concurrent.TimeUnit

class TimerViewHolder : TimerItemBaseHolder {
    // 0 binds the ConstraintLayout row, 1 binds the CardView row
    val type: Int
    val binding: ProgressBinding
    var timerDisposable: k4.b_2? = null
    lateinit var timerModel: TimerModel
    var blinkAnimator: AnimatorHolder? = null

    /**
     * The plain row; its root must be a ConstraintLayout or the cast throws.
     */
    constructor(binding: ProgressBinding) : super(binding.root as ConstraintLayout) {
        this.type = 0
        this.binding = binding
    }

    // the second parameter only tells this constructor apart from the first one
    constructor(
        binding: ProgressBinding,
        cardMarker: android.support.v4.media.a_2?
    ) : super(binding.root as CardView) {
        this.type = 1
        this.binding = binding
    }

    /**
     * Builds a pulse on the subtitle that shrinks it to 95% over 300 ms and, with a repeat count
     * of 2, runs three times in all; it is stored on the model, not started here.
     */
    fun buildScaleAnimation(timerModel: TimerModel) {
        val scaleAnimatorBuilder = TimerScaleAnimator.Builder(binding.subtitleText)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.95f)
        scaleAnimatorBuilder.scaleX = scaleX

        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.95f)
        scaleAnimatorBuilder.scaleY = scaleY
        scaleAnimatorBuilder.setDuration(300L)
        scaleAnimatorBuilder.setRepeatMode(ValueAnimator.RESTART)
        scaleAnimatorBuilder.setRepeatCount(2)
        timerModel.scaleAnimator = scaleAnimatorBuilder.build()
    }

    fun onTimerUpdated(
        timerModel: TimerModel,
        timerAnimatorPublisher: c5.a_2<Any>,
    ): TimerModel {
        this.timerModel = timerModel
        updateTimeSource(timerModel)
        // When the update marks the timer stopped, the stopped model is published first and only
        // then is this holder's tick pipeline cancelled.
        if (this.timerModel.isStopped()) {
            timerAnimatorPublisher.h(this.timerModel)
            // Nothing runs on a holder that has not started ticking, since the disposable stays
            // null until startTicking sets it.
            this.timerDisposable?.f()
        }
        return this.timerModel
    }

    fun updateTimeSource(timerModel: TimerModel): TimerModel = timerModel.apply {
        // The model records which adapter position this holder is showing.
        viewHolderPosition = this@TimerViewHolder.e()
    }

    fun startTicking(
        timerModel: TimerModel,
        timeUseCase: TimeUseCase,
        modelMapper: TimerModelMapper,
        compositeDisposable: k4.a_2,
        stopPublisher: c5.a_2<Any>,
        resumedPublisher: c5.a_2<Any>,
    ) {
        // A timer that is not started gets no pipeline and no resumed event.
        val canContinue = timerModel.isStarted()
        if (!canContinue) {
            return
        }
        resumedPublisher.h(timerModel)
        // Both branches build the same pipeline, one tick every 32 ms (about 30 updates a second),
        // each with the handler, mapper and error function for its own row layout.
        if (type == 0) {
            val ticks = u4.n_2(
                u4.r(i4.h.k(32L, TimeUnit.MILLISECONDS), TimerUpdateHandler(this)),
                TimerTickFunction(this, modelMapper, timeUseCase, timerModel, 0)
            ).q(b5.a_2.b).m(j4.a_2.a())
            val disposable = u4.n_2(
                u4.n_2(ticks, TimerCallback(this, stopPublisher, 9)),
                TimerRxFunctions.MAP_VALUE
            ).q(b5.a_2.b).m(j4.a_2.a())
                .f(TimerUpdateHandler(this), o4.a_2.c, o4.a_2.b, o4.a_2.b)
                .f(o4.a_2.c, TimerRxFunctions.ON_ERROR, o4.a_2.b, o4.a_2.b)
                .n()
            // The handle is kept here so that onTimerUpdated and release can cancel this pipeline,
            // and it is added to the shared composite so clearing that also ends it.
            this.timerDisposable = disposable
            compositeDisposable.b(disposable)
        } else {
            val ticks = u4.n_2(
                u4.r(i4.h.k(32L, TimeUnit.MILLISECONDS), CardTimerUpdateHandler(this)),
                TimerTickFunction(this, modelMapper, timeUseCase, timerModel, 1)
            ).q(b5.a_2.b).m(j4.a_2.a())
            val disposable = u4.n_2(
                u4.n_2(ticks, TimerCallback(this, stopPublisher, 10)),
                TimerRxFunctions.CARD_MAP_VALUE
            ).q(b5.a_2.b).m(j4.a_2.a())
                .f(CardTimerUpdateHandler(this), o4.a_2.c, o4.a_2.b, o4.a_2.b)
                .f(o4.a_2.c, TimerRxFunctions.CARD_ON_ERROR, o4.a_2.b, o4.a_2.b)
                .n()
            this.timerDisposable = disposable
            compositeDisposable.b(disposable)
        }
    }

    override fun bind(
        timerModel: TimerModel,
        togglePlayPausePublisher: c5.a_2<Any>,
        resetPublisher: c5.a_2<Any>,
        stopPublisher: c5.a_2<Any>,
        deletePublisher: c5.a_2<Any>,
        editPublisher: c5.a_2<Any>,
        resumedPublisher: c5.a_2<Any>,
        moving: c5.a_2<Any>,
        timerModelMapper: TimerModelMapper,
        computeTimeTimer: TimeUseCase,
        compositeDisposable: k4.a_2
    ) {
        this.timerModel = timerModel
        timerModel.initialize()
        // A recycled holder may have had the button disabled, so it is re-enabled on every bind.
        binding.rightView.isEnabled = true
        // The blink animator is built once per holder and reused when the holder is bound to
        // another timer.
        if (this.blinkAnimator == null) {
            this.blinkAnimator = TimerModel.createBlinkAnimator(binding.subtitleText)
        }
        // The model is handed the holder's animator on every bind, so it drives the blink of the
        // view now shown.
        this.timerModel.updateAnimator(this.blinkAnimator)
        binding.titleText.text = this.timerModel.timerName
        binding.subtitleText.text = this.timerModel.formatTimeRan()
        (binding.rightView as ImageView).setImageResource(this.timerModel.getPlayPauseIcon())
        binding.rightView.visibility = this.timerModel.getModifiableVisibility()
        // The row layout hides its badge with the modify controls, while the card layout hides its
        // icon instead.
        if (type == 0) {
            binding.badgeView.visibility = this.timerModel.getModifiableVisibility()
        } else {
            binding.icon.visibility = this.timerModel.getModifiableVisibility()
        }
        binding.leftView.visibility = this.timerModel.getModifiableVisibility()
        // This runs before the time-to-end text is read, so that text reflects the refreshed time
        // ran.
        this.timerModel.refreshTimeRan(this.timerModel.timeToRan)
        binding.statusText.text = this.timerModel.formatTimeToEnd()

        if (type == 0) {
            buildScaleAnimation(timerModel)

            (binding.root as ConstraintLayout).setOnClickListener(
                ClickListener(
                    this,
                    editPublisher,
                    1
                )
            )
            // The last number tells the shared listener class which action the view stands for: 0
            // and 1 toggle play and pause, 2 resets, 3 deletes.
            binding.rightView.setOnClickListener(
                TimerActionClickListener(
                    timerModel,
                    this,
                    togglePlayPausePublisher,
                    0
                )
            )
            binding.subtitleText.setOnClickListener(
                TimerActionClickListener(
                    timerModel,
                    this,
                    togglePlayPausePublisher,
                    1
                )
            )
            binding.leftView.setOnClickListener(
                TimerActionClickListener(
                    timerModel,
                    this,
                    resetPublisher,
                    2
                )
            )
            binding.badgeView.setOnClickListener(
                TimerActionClickListener(
                    timerModel,
                    this,
                    deletePublisher,
                    3
                )
            )

            // The row tints its icon in the timer's colour, and the card tints its badge.
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    (binding.root as ConstraintLayout).context,
                    ColorPalette.colorResource(this.timerModel.color)
                )
            )
            binding.progress.setIndicatorColor(
                ContextCompat.getColor(
                    (binding.root as ConstraintLayout).context,
                    ColorPalette.colorResource(this.timerModel.color)
                )
            )
        } else {
            // The card row shifts the subtitle by a layout fraction: 0.40 when the timer can be
            // modified, 0.45 when it cannot.
            val layoutParams = binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.A = if (this.timerModel.isModifiable()) 0.40f else 0.45f
            binding.subtitleText.layoutParams = layoutParams
            buildScaleAnimation(this.timerModel)

            binding.rightView.setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    togglePlayPausePublisher,
                    0
                )
            )
            binding.subtitleText.setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    togglePlayPausePublisher,
                    1
                )
            )
            binding.leftView.setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    resetPublisher,
                    2
                )
            )
            binding.icon.setOnClickListener(
                ClickListener(
                    deletePublisher,
                    this,
                    2
                )
            )

            (binding.badgeView as ImageView).setColorFilter(
                ContextCompat.getColor(
                    (binding.root as CardView).context,
                    ColorPalette.colorResource(this.timerModel.color)
                )
            )
            binding.progress.setIndicatorColor(
                ContextCompat.getColor(
                    (binding.root as CardView).context,
                    ColorPalette.colorResource(this.timerModel.color)
                )
            )
        }

        binding.progress.setProgress(this.timerModel.getRemainingPercent())
        // Only a started timer starts ticking; a stopped or paused timer keeps the text and
        // progress set above until a later bind.
        startTicking(
            this.timerModel,
            computeTimeTimer,
            timerModelMapper,
            compositeDisposable,
            stopPublisher,
            resumedPublisher
        )
    }

    /**
     * timerModel is lateinit, so this throws if called before bind or onTimerUpdated has set it.
     */
    override fun release() {
        // Only a started timer has a running pipeline and blink to cancel; a stopped or paused one
        // is left as it is.
        if (this.timerModel.isStarted()) {
            this.timerDisposable?.f()
            this.blinkAnimator?.animator?.cancel()
        }
    }

    companion object {
        /**
         * Matches the type value given to the ConstraintLayout row.
         */
        const val TYPE_TIMER: Int = 0
    }
}

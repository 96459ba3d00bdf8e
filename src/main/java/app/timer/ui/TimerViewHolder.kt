/*
 * Binds a timer's data to a RecyclerView row or card, wires its clicks to caller-supplied
 * PublishSubjects, and drives a 32 ms RxJava tick stream while the timer is started. bind fills
 * the views, sets listeners and colors, builds the scale animation, then calls startTicking.
 * startTicking subscribes the tick stream and keeps the Disposable both here and in the caller's
 * CompositeDisposable. onTimerUpdated disposes that Disposable once the model reports stopped, and
 * release disposes it, so bind must run before either because timerModel is lateinit.
 */
package app.timer.ui

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.DefaultConstructorMarker

class TimerViewHolder : TimerItemBaseHolder {
    // 0 binds the ConstraintLayout row, 1 binds the CardView row
    @JvmField val type: Int
    /**
     * Shared by both layouts, so every view reference is cast to the root type chosen by the
     * constructor.
     */
    @JvmField val binding: ProgressBinding
    /**
     * Holds the current tick subscription so onTimerUpdated and release can stop it without
     * touching the rest of the caller's CompositeDisposable.
     */
    @JvmField var timerDisposable: Disposable? = null
    /**
     * Assigned in bind and onTimerUpdated; reading it earlier, as release does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timerModel: TimerModel
    /**
     * Created once per holder in bind and reused on every rebind, so recycled rows keep a single
     * blink animator.
     */
    @JvmField var blinkAnimator: AnimatorHolder? = null

    /**
     * Row layout: the root must be a ConstraintLayout or the cast throws ClassCastException.
     */
    constructor(binding: ProgressBinding) : super(binding.root as ConstraintLayout) {
        this.type = TYPE_TIMER
        this.binding = binding
    }

    // the second parameter only tells this constructor apart from the first one
    constructor(
        binding: ProgressBinding,
        cardMarker: DefaultConstructorMarker?
    ) : super(binding.root as CardView) {
        // Card layout: type 1 sends bind and startTicking down their card branches.
        this.type = 1
        this.binding = binding
    }

    /**
     * Stores the built animator on the model rather than the holder, so it travels with the
     * TimerModel passed to the publishers.
     */
    fun buildScaleAnimation(timerModel: TimerModel) {
        val scaleAnimatorBuilder = TimerScaleAnimator.Builder(binding.subtitleText)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.95f)
        scaleAnimatorBuilder.scaleXValues = scaleX

        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.95f)
        scaleAnimatorBuilder.scaleYValues = scaleY
        scaleAnimatorBuilder.setDuration(300L)
        scaleAnimatorBuilder.setRepeatMode(ValueAnimator.RESTART)
        // With RESTART and a repeat count of 2 the 300 ms run is requested three times in a row,
        // about 900 ms in total.
        scaleAnimatorBuilder.setRepeatCount(2)
        timerModel.scaleAnimator = scaleAnimatorBuilder.build()
    }

    /**
     * Refreshes the model's position and, when the timer has stopped, emits it to the animator
     * publisher and ends ticking for this holder; the returned model is the same instance that was
     * passed in.
     */
    fun onTimerUpdated(
        timerModel: TimerModel,
        timerAnimatorPublisher: PublishSubject<TimerModel>,
    ): TimerModel {
        this.timerModel = timerModel
        updateTimeSource(timerModel)
        // Checked after updateTimeSource so subscribers receive the model with the current
        // position.
        if (this.timerModel.isStopped()) {
            timerAnimatorPublisher.onNext(this.timerModel)
            // Safe call because onTimerUpdated can run before startTicking has ever subscribed.
            this.timerDisposable?.dispose()
        }
        return this.timerModel
    }

    /**
     * adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is unbound or its layout
     * is pending.
     */
    fun updateTimeSource(timerModel: TimerModel): TimerModel = timerModel.apply {
        viewHolderPosition = this@TimerViewHolder.adapterPosition
    }

    /**
     * Starts the tick stream only for a started timer; each stage gets this holder, and the model
     * and mapper are handed to the tick function.
     */
    fun startTicking(
        timerModel: TimerModel,
        timeUseCase: TimeUseCase,
        modelMapper: TimerModelMapper,
        compositeDisposable: CompositeDisposable,
        stopPublisher: PublishSubject<TimerModel>,
        resumedPublisher: PublishSubject<TimerModel>,
    ) {
        val canContinue = timerModel.isStarted()
        if (!canContinue) {
            return
        }
        // Emitted before the subscription exists, so subscribers learn of the resume even if the
        // first tick has not fired yet.
        resumedPublisher.onNext(timerModel)
        if (type == TYPE_TIMER) {
            // interval emits every 32 ms, about 31 ticks per second, until the Disposable is
            // disposed.
            val disposable = Observable.interval(32L, TimeUnit.MILLISECONDS)
                .filter(TimerUpdateHandler(this))
                .map(TimerTickFunction(this, modelMapper, timeUseCase, timerModel, 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(TimerCallback(this, stopPublisher, 9))
                .map(TimerRxFunctions.FORMAT_ROW_TIME_RAN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TimerUpdateHandler(this))
                .doOnError(TimerRxFunctions.LOG_ROW_TICK_ERROR)
                .subscribe()
            // Kept here as well as in the composite so this one stream can be stopped alone while
            // the composite still clears it in bulk.
            this.timerDisposable = disposable
            compositeDisposable.add(disposable)
        } else {
            // Card variant: same cadence and thread hops, with TimerRefreshHandler, card
            // formatting and card error logging, and different int arguments to the tick and
            // callback stages.
            val disposable = Observable.interval(32L, TimeUnit.MILLISECONDS)
                .filter(TimerRefreshHandler(this))
                .map(TimerTickFunction(this, modelMapper, timeUseCase, timerModel, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(TimerCallback(this, stopPublisher, 10))
                .map(TimerRxFunctions.FORMAT_CARD_TIME_RAN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TimerRefreshHandler(this))
                .doOnError(TimerRxFunctions.LOG_CARD_TICK_ERROR)
                .subscribe()
            this.timerDisposable = disposable
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Every call overwrites the model, click listeners, colors and progress, so a recycled holder
     * shows only the latest model.
     */
    override fun bind(
        timerModel: TimerModel,
        togglePlayPausePublisher: PublishSubject<TimerModel>,
        resetPublisher: PublishSubject<TimerModel>,
        stopPublisher: PublishSubject<TimerModel>,
        deletePublisher: PublishSubject<TimerModel>,
        editPublisher: PublishSubject<TimerModel>,
        resumedPublisher: PublishSubject<TimerModel>,
        moving: PublishSubject<RecyclerView.ViewHolder>,
        timerModelMapper: TimerModelMapper,
        computeTimeTimer: TimeUseCase,
        compositeDisposable: CompositeDisposable
    ) {
        this.timerModel = timerModel
        timerModel.initialized = true
        (binding.rightView as View).isEnabled = true
        // Lazy creation means blinkAnimator is never null after the first bind.
        if (this.blinkAnimator == null) {
            this.blinkAnimator = TimerModel.CREATOR.createBlinkAnimator(binding.subtitleText)
        }
        this.timerModel.updateBlinkAnimation(this.blinkAnimator)
        binding.titleText.text = this.timerModel.name
        // Must run before getTimeRanFormatted is read on the next line.
        this.timerModel.setTimeRanFormatted()
        binding.subtitleText.text = this.timerModel.getTimeRanFormatted()
        (binding.rightView as ImageView).setImageResource(this.timerModel.getPlayPauseIcon())
        (binding.rightView as View).visibility = this.timerModel.getModifiableVisibility()
        // Row and card place the delete control on different views, so visibility follows the same
        // split.
        if (type == TYPE_TIMER) {
            (binding.badgeView as View).visibility = this.timerModel.getModifiableVisibility()
        } else {
            binding.icon.visibility = this.timerModel.getModifiableVisibility()
        }
        (binding.leftView as View).visibility = this.timerModel.getModifiableVisibility()
        // Fills the labeled time text read on the next line from timeToRan.
        this.timerModel.setFormattedTimes(this.timerModel.timeToRan)
        binding.statusText.text = this.timerModel.getTimeFormattedLabeled()

        // The row makes its root a click target for editing and uses badgeView for delete; the
        // card has no root listener and uses icon for delete.
        if (type == TYPE_TIMER) {
            buildScaleAnimation(timerModel)

            (binding.root as ConstraintLayout).setOnClickListener(
                ClickListener(
                    this,
                    editPublisher,
                    1
                )
            )
            (binding.rightView as View).setOnClickListener(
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
            (binding.leftView as View).setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    resetPublisher,
                    2
                )
            )
            (binding.badgeView as View).setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    deletePublisher,
                    3
                )
            )

            // Both the icon tint and the progress indicator take the color resource that
            // ColorPalette maps from the model's color value.
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    (binding.root as ConstraintLayout).context,
                    ColorPalette.companion.colorResource(this.timerModel.color)
                )
            )
            binding.progress.setIndicatorColor(
                ContextCompat.getColor(
                    (binding.root as ConstraintLayout).context,
                    ColorPalette.companion.colorResource(this.timerModel.color)
                )
            )
        } else {
            // Changed layout params only take effect once reassigned, which the code does two
            // lines below.
            val layoutParams = binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
            // Modifiable cards sit the time text slightly higher, at 0.40 of the free space
            // against 0.45.
            layoutParams.verticalBias = if (this.timerModel.isModifiable()) 0.40f else 0.45f
            binding.subtitleText.layoutParams = layoutParams
            buildScaleAnimation(this.timerModel)

            (binding.rightView as View).setOnClickListener(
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
            (binding.leftView as View).setOnClickListener(
                TimerStartClickListener(
                    timerModel,
                    this,
                    resetPublisher,
                    2
                )
            )
            // The card routes delete through icon with ClickListener, while the row uses badgeView
            // with TimerStartClickListener.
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
                    ColorPalette.companion.colorResource(this.timerModel.color)
                )
            )
            binding.progress.setIndicatorColor(
                ContextCompat.getColor(
                    (binding.root as CardView).context,
                    ColorPalette.companion.colorResource(this.timerModel.color)
                )
            )
        }

        // Sets the bar from the model's current state; later ticks go through the stages built in
        // startTicking.
        binding.progress.setProgress(this.timerModel.getRemainingPercent())
        // Runs last so views, listeners and the scale animation exist before the first tick.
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
     * Does nothing for a timer that is not started; stopped timers already disposed their stream
     * in onTimerUpdated.
     */
    override fun release() {
        if (this.timerModel.isStarted()) {
            this.timerDisposable?.dispose()
            this.blinkAnimator?.animator?.cancel()
        }
    }

    companion object {
        /**
         * Card holders use 1, so any type other than 0 takes the card branches.
         */
        const val TYPE_TIMER: Int = 0
    }
}

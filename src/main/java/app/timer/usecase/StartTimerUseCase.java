package app.timer.usecase;

import pomodoro.modify.PomodoroSaveFunction;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import timer.model.TimerManagerEntity;

/**
 * This class serves as a use case for starting a timer.
 */
public final class StartTimerUseCase extends usecase.UseCase {

    /**
     * UpdateTimerManager for handling the update of the timer manager.
     */
    public UpdateTimerManager updateTimerManager;

    /**
     * StartTimerItem for handling the start of a single timer.
     */
    public StartTimerItem startTimer;

    /**
     * ToggleUsabilityTimer for toggling the usability of a timer.
     */
    public ToggleUsabilityTimer toggleUsabilityTimer;

    /**
     * TogglePlayInSequence for toggling the playing of the sequence of timers.
     */
    public TogglePlayInSequence togglePlayInSequence;

    /**
     * GetTimerManagerWithTimerItems for getting the timer manager with timer items.
     */
    public final GetTimerManagerWithTimerItems getTimerManagerWithTimerItems;

    /**
     * Constructor for StartTimerUseCase.
     *
     * @param updateTimerManager UpdateTimerManager for updating the timer manager.
     * @param startTimer StartTimerItem for starting a timer.
     * @param toggleUsabilityTimer ToggleUsabilityTimer for toggling the usability of a timer.
     * @param togglePlayInSequence TogglePlayInSequence for toggling the playing of the sequence of timers.
     * @param getTimerManagerWithTimerItems GetTimerManagerWithTimerItems for getting the timer manager with timer items.
     *
     * The constructor initializes a new instance of StartTimerUseCase with the given UpdateTimerManager,
     * StartTimerItem, ToggleUsabilityTimer, TogglePlayInSequence and GetTimerManagerWithTimerItems.
     */
    public StartTimerUseCase(UpdateTimerManager updateTimerManager, StartTimerItem startTimer, ToggleUsabilityTimer toggleUsabilityTimer, TogglePlayInSequence togglePlayInSequence,
                             GetTimerManagerWithTimerItems getTimerManagerWithTimerItems) {
        // All five collaborators are stored as given, with no null checks.
        this.updateTimerManager = updateTimerManager;
        this.startTimer = startTimer;
        this.toggleUsabilityTimer = toggleUsabilityTimer;
        this.togglePlayInSequence = togglePlayInSequence;
        // Only this field is final; the others may be replaced after construction.
        this.getTimerManagerWithTimerItems = getTimerManagerWithTimerItems;
    }

    /**
     * StartTimerParams is a static inner class that holds the final
     * field timerManagerEntity, an instance of the TimerManagerEntity class.
     *
     * @param timerManagerEntity the instance of TimerManagerEntity
     */
    public static final class StartTimerParams {
        public final TimerManagerEntity timerManagerEntity;

        /**
         * The manager is held by reference, so increments made later are seen through these
         * params.
         */
        public StartTimerParams(TimerManagerEntity timerManagerEntity) {
            this.timerManagerEntity = timerManagerEntity;
        }
    }

    /**
     * startTimerAndIncrement takes in an instance of StartTimerParams and returns a Single
     * that emits an instance of TimerManagerEntity.
     *
     * The method first increments the currentIndexOfRunningTimer field of the TimerManagerEntity
     * instance provided in the StartTimerParams. Then it stamps the update time and persists the
     * TimerManagerEntity through the timer repository of updateTimerManager.
     * It then flatMaps the result to a PomodoroSaveFunction which takes
     * in the original TimerManagerEntity, this, and the provided StartTimerParams object.
     *
     * @param startTimerParams instance of StartTimerParams object
     * @return a Single of TimerManagerEntity
     */
    public Single<TimerManagerEntity> startTimerAndIncrement(StartTimerParams startTimerParams) {
        TimerManagerEntity entity = startTimerParams.timerManagerEntity;
        // The index moves forward before saving, so the stored manager points at the next timer.
        // For example, 2 becomes 3. The index is not compared with the timer count here.
        entity.currentIndexOfRunningTimer++;

        UpdateTimerManager updateTimerManager = this.updateTimerManager;
        // The update time is stamped before persisting, so the stored row reflects this increment.
        entity.updatedAt = updateTimerManager.timeRepository.now();
        Single single = updateTimerManager.timerRepository.updateTimerManager(entity);
        SingleMap updated = new SingleMap<>(single, new TimerManagerUpdater(entity, 3));
        // The follow-up step gets the incremented entity, this use case and the original params.
        return new SingleFlatMap<>(updated, new PomodoroSaveFunction(entity, this, startTimerParams, 3));
    }
}

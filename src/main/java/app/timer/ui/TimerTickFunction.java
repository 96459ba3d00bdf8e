package app.timer.ui;

import io.reactivex.functions.Function;

import app.timer.usecase.TimeUseCase;
import timer.model.TimerEntity;
import timer.model.TimerState;
import kotlin.jvm.internal.Intrinsics;
import mapper.TimerModelMapper;
import timer.TimerModel;

/**
 * Maps each tick to a new model for the owner row; both cases run the same calculation.
 */
public final class TimerTickFunction implements Function {
    public final TimerModelMapper timerModelMapper;
    public final Object owner;
    public final TimeUseCase computeTimeTimer;
    public final TimerModel timerModel;
    public final int caseId;

    public TimerTickFunction(TimerItemBaseHolder owner, TimerModelMapper timerModelMapper,
                             TimeUseCase computeTimeTimer, TimerModel timerModel, int i) {
        caseId = i;
        this.owner = owner;
        this.timerModelMapper = timerModelMapper;
        this.computeTimeTimer = computeTimeTimer;
        this.timerModel = timerModel;
    }

    @Override
    public Object apply(Object obj) {
        TimerState stopState = TimerState.STOP;
        switch (this.caseId) {
            case 0: {
                TimerViewHolder ts = (TimerViewHolder) this.owner;
                TimerModelMapper timerModelMapper = this.timerModelMapper;
                TimeUseCase timeUseCase = this.computeTimeTimer;
                TimerModel timerModel = this.timerModel;
                Long time = (Long) obj;
                Intrinsics.checkNotNullParameter(ts, "this$0");
                Intrinsics.checkNotNullParameter(timerModelMapper, "$timerModelMapper");
                Intrinsics.checkNotNullParameter(timeUseCase, "$computeTimeTimer");
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(time, "it");
                TimerEntity timerEntity = timerModelMapper.toTimerEntity(timerModel);
                long currentTime = timeUseCase.timeRepository.getCurrentTime();
                long remainingTime = timerEntity.timeRan;
                long duration = timerEntity.timeToRan;
                // Subtracts duration minus (end time minus now) from the stored remaining time;
                // the * 1L keeps the product in long. Example: remaining 60000, duration 60000,
                // end 61000, now 6000 gives 60000 - (60000 - 55000) = 55000.
                timerEntity.timeRan = remainingTime - (duration - (timerEntity.timeToEnd - currentTime) * 1L);
                // Once the time has run out, the timer is reset and stopped
                if (timerEntity.timeRan <= 0L) {
                    timerEntity.timeRan = duration;
                    timerEntity.timeToEnd = 0L;
                    timerEntity.timeStarted = 0L;
                    timerEntity.state = stopState;
                }
                // Stores the new model on the owner as well as returning it, so filters and clicks
                // read the latest state.
                return ts.timerModel = timerModelMapper.toTimerModel(timerEntity);
            }
            default: {
                TimerViewHolder ts = (TimerViewHolder) this.owner;
                TimerModelMapper timerModelMapper = this.timerModelMapper;
                TimeUseCase timeUseCase = this.computeTimeTimer;
                TimerModel timerModel = this.timerModel;
                Long time2 = (Long) obj;
                Intrinsics.checkNotNullParameter(ts, "this$0");
                Intrinsics.checkNotNullParameter(timerModelMapper, "$timerModelMapper");
                Intrinsics.checkNotNullParameter(timeUseCase, "$computeTimeTimer");
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(time2, "it");
                TimerEntity timerEntity = timerModelMapper.toTimerEntity(timerModel);
                long currentTime = timeUseCase.timeRepository.getCurrentTime();
                long remainingTime = timerEntity.timeRan;
                long duration = timerEntity.timeToRan;
                timerEntity.timeRan = remainingTime - (duration - (timerEntity.timeToEnd - currentTime) * 1L);
                if (timerEntity.timeRan <= 0L) {
                    timerEntity.timeRan = duration;
                    timerEntity.timeToEnd = 0L;
                    timerEntity.timeStarted = 0L;
                    timerEntity.state = stopState;
                }
                return ts.timerModel = timerModelMapper.toTimerModel(timerEntity);
            }
        }

    }
}

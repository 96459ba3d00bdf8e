/*
 * Rx mapping step that, on each tick, recomputes a timer's remaining time from the current clock
 * rather than from the tick value. It maps the TimerModel captured at construction to a
 * TimerEntity and sets timeRan from timeToEnd and the current time. Once that reaches zero or
 * below, it resets and stops the entity. It then maps the entity back, stores the result as the
 * holder's timerModel and returns it downstream. Both caseId branches run the same steps.
 */
package app.timer.ui;

import io.reactivex.functions.Function;

import app.timer.usecase.TimeUseCase;
import timer.model.TimerEntity;
import timer.model.TimerState;
import kotlin.jvm.internal.Intrinsics;
import mapper.TimerModelMapper;
import timer.TimerModel;

public final class TimerTickFunction implements Function {
    public final TimerModelMapper timerModelMapper;
    /**
     * Stored as Object and cast to TimerViewHolder in apply, so a holder of any other type makes
     * apply throw ClassCastException.
     */
    public final Object owner;
    public final TimeUseCase computeTimeTimer;
    public final TimerModel timerModel;
    public final int caseId;

    public TimerTickFunction(TimerItemBaseHolder owner, TimerModelMapper timerModelMapper,
                             TimeUseCase computeTimeTimer, TimerModel timerModel, int caseId) {
        this.caseId = caseId;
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
                TimerViewHolder holder = (TimerViewHolder) this.owner;
                TimerModelMapper timerModelMapper = this.timerModelMapper;
                TimeUseCase timeUseCase = this.computeTimeTimer;
                TimerModel timerModel = this.timerModel;
                Long time = (Long) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(timerModelMapper, "$timerModelMapper");
                Intrinsics.checkNotNullParameter(timeUseCase, "$computeTimeTimer");
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(time, "it");
                // Each tick maps the captured model, not holder.timerModel, so the model written
                // back on the previous tick is not the input of the next one.
                TimerEntity timerEntity = timerModelMapper.toTimerEntity(timerModel);
                // The tick value is only null-checked; the time comes from timeRepository.
                long currentTime = timeUseCase.timeRepository.getCurrentTime();
                // timeToRan is read before timeRan is overwritten and becomes timeRan again on
                // expiry.
                long duration = timerEntity.timeToRan;
                // The time left is the end time minus now. Example: end 61000, now 6000 gives
                // 55000.
                timerEntity.timeRan = timerEntity.timeToEnd - currentTime;
                // Once the time has run out, the timer is reset and stopped
                if (timerEntity.timeRan <= 0L) {
                    // Example: timeToEnd 61000 and now 62000 give -1000, so timeRan becomes
                    // timeToRan, say 60000, timeToEnd and timeStarted become 0 and state becomes
                    // STOP.
                    timerEntity.timeRan = duration;
                    timerEntity.timeToEnd = 0L;
                    timerEntity.timeStarted = 0L;
                    timerEntity.state = stopState;
                }
                // This assignment gives TimerUpdateHandler and TimerRefreshHandler the latest
                // timeRan to compare ticks against.
                return holder.timerModel = timerModelMapper.toTimerModel(timerEntity);
            }
            // Every caseId other than 0 lands here.
            default: {
                TimerViewHolder holder = (TimerViewHolder) this.owner;
                TimerModelMapper timerModelMapper = this.timerModelMapper;
                TimeUseCase timeUseCase = this.computeTimeTimer;
                TimerModel timerModel = this.timerModel;
                Long time = (Long) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(timerModelMapper, "$timerModelMapper");
                Intrinsics.checkNotNullParameter(timeUseCase, "$computeTimeTimer");
                Intrinsics.checkNotNullParameter(timerModel, "$timerModel");
                Intrinsics.checkNotNullParameter(time, "it");
                TimerEntity timerEntity = timerModelMapper.toTimerEntity(timerModel);
                long currentTime = timeUseCase.timeRepository.getCurrentTime();
                long duration = timerEntity.timeToRan;
                timerEntity.timeRan = timerEntity.timeToEnd - currentTime;
                if (timerEntity.timeRan <= 0L) {
                    timerEntity.timeRan = duration;
                    timerEntity.timeToEnd = 0L;
                    timerEntity.timeStarted = 0L;
                    timerEntity.state = stopState;
                }
                return holder.timerModel = timerModelMapper.toTimerModel(timerEntity);
            }
        }

    }
}

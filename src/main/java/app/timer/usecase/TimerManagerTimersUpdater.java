/*
 * Moves timer lists between a manager and the StopTimer.TimerManagerParams it was built with,
 * acting as a map function selected by caseIndex. Case 0 copies the params entity's timers onto
 * the manager coming through the stream and emits that manager. Any other index stores the
 * incoming list on the params entity and emits the params entity instead.
 */
package app.timer.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timer.model.TimerEntity;
import timer.model.TimerManagerEntity;

public final class TimerManagerTimersUpdater implements io.reactivex.functions.Function {
    public final StopTimer.TimerManagerParams params;

     public TimerManagerTimersUpdater(StopTimer.TimerManagerParams timerManagerParams, int caseIndex) {
        this.caseIndex = caseIndex;
        this.params = timerManagerParams;
    }
    public final int caseIndex;


    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TimerManagerEntity timerManagerEntity = (TimerManagerEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "it");
                ArrayList<TimerEntity> tempTimers = this.params.timerManagerEntity.timers;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempTimers, "tempTimers");
                // The same list object is assigned, not a copy, so both managers then share one
                // list.
                timerManagerEntity.timers = tempTimers;
                return timerManagerEntity;
            default:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                TimerManagerEntity paramsEntity = this.params.timerManagerEntity;
                // The cast requires the stream to deliver an ArrayList; any other List type throws
                // ClassCastException.
                ArrayList arrayList = (ArrayList) list;
                Objects.requireNonNull(paramsEntity);
                paramsEntity.timers = arrayList;
                return paramsEntity;
        }
    }
}

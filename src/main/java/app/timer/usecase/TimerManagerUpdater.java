/*
 * Maps an upstream value back to a fixed TimerManagerEntity, updating one of its fields along the
 * way depending on caseIndex. This lets a repository result flow into the manager: case 0 sets its
 * timers and case 1 its total run time. Case 2 and the default ignore a list or Integer result and
 * emit the manager unchanged.
 */
package app.timer.usecase;

import java.util.ArrayList;
import java.util.List;

import timer.model.TimerManagerEntity;

public final class TimerManagerUpdater implements io.reactivex.functions.Function {
    /**
     * Index 0 expects an ArrayList of timers, 1 a Long total time, 2 a List, and any other index
     * an Integer. The upstream value must match, or the cast throws ClassCastException.
     */
    public final int caseIndex;
    public final TimerManagerEntity timerManagerEntity;

    public TimerManagerUpdater(TimerManagerEntity timerManagerEntity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.timerManagerEntity = timerManagerEntity;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        TimerManagerEntity timerManagerEntity = this.timerManagerEntity;
        switch (caseIndex) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "$timerManagerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "it");
                timerManagerEntity.timers = arrayList;
                return timerManagerEntity;
            case 1:
                Long totalTime = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "$timerManagerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalTime, "it");
                timerManagerEntity.totalTimeToRan = totalTime.longValue();
                return timerManagerEntity;
            case 2:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "$timerManagerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "timerEntities");
                return timerManagerEntity;
            // Used with index 3 after repository update calls, so callers receive the entity they
            // wrote instead of the update's Integer result.
            default:
                Integer num = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerManagerEntity, "$timerManagerEntity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "it");
                return timerManagerEntity;
        }
    }
}

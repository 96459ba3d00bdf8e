/*
 * Rx consumer that applies timer manager events to the list adapter, with the kind chosen at
 * construction picking the action. Kind 1 removes a manager from the adapter's list and notifies
 * the RecyclerView; every other kind hands the model to replaceTimerManagerModel.
 */
package ui.timer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.decor.TimerManagerAdapter;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

import timer.TimerManagerModel;

public final class TimerManagerCallback implements Consumer {
    public final TimerManagerAdapter timerManagerAdapter;

    public TimerManagerCallback(
        final TimerManagerAdapter timerManagerAdapter,
        final int kind
    ) {
        this.kind = kind;
        this.timerManagerAdapter = timerManagerAdapter;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0: {
                TimerManagerAdapter adapter = this.timerManagerAdapter;
                TimerManagerModel model = (TimerManagerModel) value;
                Intrinsics.checkNotNullParameter(adapter, "$timerManagerAdapter");
                // checkNotNull throws if the emitted model is null, before the adapter is touched.
                Intrinsics.checkNotNull(model);
                adapter.replaceTimerManagerModel(model);
                break;
            }
            case 1: {
                TimerManagerAdapter adapter = this.timerManagerAdapter;
                TimerManagerModel model = (TimerManagerModel) value;
                Intrinsics.checkNotNullParameter(adapter, "$timerManagerAdapter");
                Intrinsics.checkNotNullExpressionValue(model, "it");
                // Removes the first item that has the same id as the deleted one.
                Iterable timerManagers = adapter.timerManagers;
                Iterator iterator = timerManagers.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (((TimerManagerModel) match).id != model.id);
                // When no id matches, the loop leaves match null, and the notifications below
                // still use the model's position.
                TypeIntrinsics.asMutableCollection(timerManagers).remove(match);
                // An empty list after the removal is announced by pushing a plain Object on
                // signalPublisher.
                if (adapter.timerManagers.size() < 1) {
                    adapter.signalPublisher.onNext(new Object());
                }
                // Positions come from the event's model, not from the found item; e.g. removing
                // position 1 from three managers notifies a removal at 1, then a change from 1 for
                // the 2 remaining items, so later rows rebind with their new positions.
                adapter.notifyItemRemoved(model.position);
                adapter.notifyItemRangeChanged(model.position, adapter.timerManagers.size());
                break;
            }
            case 2: {
                TimerManagerAdapter adapter = this.timerManagerAdapter;
                TimerManagerModel model = (TimerManagerModel) value;
                Intrinsics.checkNotNullParameter(adapter, "$timerManagerAdapter");
                Intrinsics.checkNotNull(model);
                adapter.replaceTimerManagerModel(model);
                break;
            }
            default: {
                TimerManagerAdapter adapter = this.timerManagerAdapter;
                TimerManagerModel model = (TimerManagerModel) value;
                Intrinsics.checkNotNullParameter(adapter, "$timerManagerAdapter");
                Intrinsics.checkNotNull(model);
                adapter.replaceTimerManagerModel(model);
                break;
            }
        }
    }

    /**
     * Read in accept; only the value 1 behaves differently, as 0, 2 and all other values replace
     * the model.
     */
    public final int kind;
}

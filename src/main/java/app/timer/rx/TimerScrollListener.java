/*
 * Scrolls the fragment's timer list in response to RxJava callbacks. accept receives the tick of a
 * delay timer and ignores its value. run serves as the completion action after the adapter loads
 * timers and moves to the running timer's index. Both read the manager object given at
 * construction rather than asking the fragment for it again.
 */
package app.timer.rx;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Action;

import com.welrara.oras.timer.view.expandedtimermanager.ExpandedTimerFragment;

import timer.TimerManagerModel;
import timer.binding.SettingsBinding;

/**
 * The kind value selects the run branch. Both branches share the same behaviour, and accept always
 * scrolls near the end of the list.
 */
public final class TimerScrollListener implements Consumer, Action {
    public final int kind;
    public final ExpandedTimerFragment fragment;
    /**
     * Manager whose timer list and running index decide where to scroll. The caller supplies it
     * and it is never replaced.
     */
    public final TimerManagerModel timerManagerModel;

    public TimerScrollListener(ExpandedTimerFragment fragment, TimerManagerModel timerManagerModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.timerManagerModel = timerManagerModel;
    }

    /**
     * The tick value is unused, and only its arrival matters. For example, a manager with 5 timers
     * scrolls to position 3, the second-to-last item.
     */
    @Override
    public void accept(Object obj) {
        ExpandedTimerFragment owner = this.fragment;
        TimerManagerModel timerManagerModel = this.timerManagerModel;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
        ((SettingsBinding) owner.getBinding()).recyclerView.smoothScrollToPosition(timerManagerModel.timers.size() - 2);
    }

    @Override
    public void run() {
        switch (kind) {
            // Completion action used after the adapter finishes binding the timers in onChanged
            // kind 0.
            case 1:
                {
                    ExpandedTimerFragment owner = this.fragment;
                    TimerManagerModel timerManagerModel = this.timerManagerModel;
                                Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");
                    // Scrolling happens only when the manager plays its timers in sequence;
                    // otherwise the list keeps its current scroll position.
                    if (timerManagerModel.playInSequence) {
                        ((SettingsBinding) owner.getBinding()).recyclerView.smoothScrollToPosition(timerManagerModel.currentIndexOfRunningTimer);
                    }
                    return;
                }
            // The only difference from case 1 is the parameter name given to the null check, which
            // changes just the exception message.
            default:
                {
                    ExpandedTimerFragment owner = this.fragment;
                    TimerManagerModel timerManagerModel = this.timerManagerModel;
                                Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(timerManagerModel, "$it");
                    if (timerManagerModel.playInSequence) {
                        ((SettingsBinding) owner.getBinding()).recyclerView.smoothScrollToPosition(timerManagerModel.currentIndexOfRunningTimer);
                    }
                    return;
                }
        }
    }
}

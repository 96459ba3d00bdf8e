/*
 * Checked-change listener that copies each new checked state onto the holder's
 * switchPlayAutomaticallyInSequence and then emits the captured TimerManagerModel on the
 * play-in-sequence publisher.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import timer.TimerManagerModel;

public final class SequenceToggleListener implements CompoundButton.OnCheckedChangeListener {
     public final TimerManagerViewHolder owner;
     public final PublishSubject playInSequencePublisher;
     public final TimerManagerModel timerManagerModel;
    public SequenceToggleListener(TimerManagerViewHolder owner, PublishSubject playInSequencePublisher,
                           TimerManagerModel timerManagerModel) {
        super();
          this.owner = owner;
          this.playInSequencePublisher = playInSequencePublisher;
         this.timerManagerModel = timerManagerModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        TimerManagerViewHolder holder = this.owner;
        PublishSubject playInSequencePublisher = this.playInSequencePublisher ;
        TimerManagerModel timerManagerModel= this.timerManagerModel;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(playInSequencePublisher, "$playInSequencePublisher");
        Intrinsics.checkNotNullParameter(timerManagerModel, "$timerManagerModel");

        // When this listener sits on that same switch, setChecked with the value it already has
        // does not call onCheckedChanged again, because CompoundButton only notifies on an actual
        // change.
        holder.binding.switchPlayAutomaticallyInSequence.setChecked(isChecked);
        // Only the model is emitted; isChecked is not part of the value.
        playInSequencePublisher.onNext(timerManagerModel);
    }
}

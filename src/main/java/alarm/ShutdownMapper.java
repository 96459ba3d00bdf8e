package alarm;

import app.dispatch.PomodoroMapper;

import com.welrara.oras.commons.core.ShutdownReceiver;

import interactor.UpdateStopWatch;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

import stopwatch.data.StopwatchEntity;
import stopwatch.data.StopwatchState;

import time.TimeRepository;

import java.util.Objects;

/**
 * One class serves several lambdas of ShutdownReceiver; kind chooses the behavior, and
 * 0 adds elapsed run time while any other value persists the stopwatch.
 */
public final class ShutdownMapper implements Function, Consumer {
   public final int kind;
   public final ShutdownReceiver receiver;

   @Override
   public Object apply(Object value) {
      switch (this.kind) {
         case 0: {
            ShutdownReceiver receiver = this.receiver;
            StopwatchEntity it = (StopwatchEntity) value;
            TimeRepository timeRepository = receiver.timeRepository;
            // Folds the time since the last start into the entity so that time is not lost at
            // shutdown; a running stopwatch is kept paused, since the clock restarts at boot.
            if (it.state == StopwatchState.START) {
               it.accumulateTimeRan(timeRepository.currentTime());
               it.setState(StopwatchState.PAUSE);
            }
            return it;
         }
         default: {
            ShutdownReceiver receiver = this.receiver;
            StopwatchEntity it = (StopwatchEntity) value;
            UpdateStopWatch updater = receiver.updateStopWatch;
            // Stamps the update time before saving, so the stored record carries it.
            it.updatedAt = updater.clock.now();
            Single updated = updater.stopWatchRepository.update(it);
            PomodoroMapper function = new PomodoroMapper(it, 15);
            Objects.requireNonNull(updated);
            return new SingleMap<>(updated, function);
         }
      }
   }

   @Override
   public void accept(Object t) {
      ShutdownReceiver receiver = this.receiver;
      // Ends the stopwatch subscription held by the receiver.
      receiver.getStopWatchDisposable.dispose();
   }

   public ShutdownMapper(ShutdownReceiver receiver, int kind) {
      this.kind = kind;
      this.receiver = receiver;
   }
}

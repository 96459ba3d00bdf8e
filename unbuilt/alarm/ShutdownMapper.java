package alarm;

import capture.CapturingFunction;

import com.welrara.oras.commons.core.ShutdownReceiver;

import app.function.Consumer;
import app.function.Mapper;

import reactive.Single;

import single.SingleOnSuccess;

import stopwatch.data.StopwatchEntity;

import time.TimeRepository;

import usecase.StopwatchUpdater;

import java.util.Objects;

/**
 * One class serves several lambdas of ShutdownReceiver; switching_field chooses the behavior, and
 * 0 adds elapsed run time while any other value persists the stopwatch.
 */
public final class ShutdownMapper implements Mapper, Consumer {
   public final int switching_field;
   public final ShutdownReceiver receiver;

   @Override
   public Object apply(Object value) {
      switch (this.switching_field) {
         case 0: {
            ShutdownReceiver receiver = this.receiver;
            StopwatchEntity it = (StopwatchEntity) value;
            TimeRepository timeRepository = receiver.timeRepository;
            // Folds the time since the last start into the entity so that time is not lost at
            // shutdown.
            it.accumulateTimeRan(timeRepository.currentTime());
            return it;
         }
         default: {
            ShutdownReceiver receiver = this.receiver;
            StopwatchEntity it = (StopwatchEntity) value;
            StopwatchUpdater updater = receiver.updateStopWatch;
            // Stamps the update time before saving, so the stored record carries it.
            it.updatedAt = updater.clock.now();
            Single updated = updater.stopWatchRepository.update(it);
            CapturingFunction function = new CapturingFunction(it, 15);
            Objects.requireNonNull(updated);
            return new SingleOnSuccess<>(updated, function);
         }
      }
   }

   @Override
   public void accept(Object t) {
      ShutdownReceiver receiver = this.receiver;
      // Ends the stopwatch subscription held by the receiver.
      receiver.getStopWatchDisposable.dispose();
   }

   public ShutdownMapper(ShutdownReceiver receiver, int switching_field) {
      this.switching_field = switching_field;
      this.receiver = receiver;
   }
}

/*
 * Holds a named group of timers together with the state for running them one after another.
 * togglePlayInSequence switches that mode, recording start and end times and resetting the running
 * index, and hasNextTimer compares that index with the list size. equals, hashCode and toString
 * cover the thirteen constructor fields but not the three working offsets.
 */
package timer.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TimerManagerEntity {
   public int id;
   public int currentIndexOfRunningTimer;
   public int position;
   public long playInSequenceTimeStarted;
   public long playInSequenceTimeToEnd;
   public long totalTimeToRan;
   public String name;
   public boolean playInSequence;
   public TimerState state;
   public Modifiability timerModifiability;
   public ArrayList<TimerEntity> timers;
   public long createdAt;
   public long updatedAt;
   // Working values of a play-in-sequence run; not stored.
   public long resumeOffset;
   public long sequenceOffset;
   public long nextTimerStart;

   public final boolean hasNextTimer() {
      // True while the index is below the list size: with three timers, index 2 gives true and
      // index 3 gives false. After the toggle sets the index to -1, this is true even for an empty
      // list.
      return this.timers.size() > this.currentIndexOfRunningTimer;
   }

   /**
    * Pass the current time; the running index is reset to -1 whichever way the mode flips.
    */
   public final void togglePlayInSequence(long timeStarted) {
      this.currentIndexOfRunningTimer = -1;
      this.playInSequence = !this.playInSequence;
      long timeToEnd;
      // Turning the mode on sets the end to start plus totalTimeToRan, so start 10000 and total
      // 1500 give an end of 11500; turning it off zeroes both times.
      if (this.playInSequence) {
         this.playInSequenceTimeStarted = timeStarted;
         timeToEnd = timeStarted + this.totalTimeToRan;
      } else {
         this.playInSequenceTimeStarted = 0L;
         timeToEnd = 0L;
      }

      this.playInSequenceTimeToEnd = timeToEnd;
   }

   /**
    * resumeOffset, sequenceOffset and nextTimerStart are left out, so two managers that differ
    * only in them are equal. timers is compared with the list's equals, which checks size and then
    * each TimerEntity in order.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimerManagerEntity)) {
         return false;
      } else {
         TimerManagerEntity entity = (TimerManagerEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (this.currentIndexOfRunningTimer != entity.currentIndexOfRunningTimer) {
            return false;
         } else if (this.position != entity.position) {
            return false;
         } else if (this.playInSequenceTimeStarted != entity.playInSequenceTimeStarted) {
            return false;
         } else if (this.playInSequenceTimeToEnd != entity.playInSequenceTimeToEnd) {
            return false;
         } else if (this.totalTimeToRan != entity.totalTimeToRan) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (this.playInSequence != entity.playInSequence) {
            return false;
         } else if (this.state != entity.state) {
            return false;
         } else if (this.timerModifiability != entity.timerModifiability) {
            return false;
         } else if (!Intrinsics.areEqual(this.timers, entity.timers)) {
            return false;
         } else if (this.createdAt != entity.createdAt) {
            return false;
         } else {
            return this.updatedAt == entity.updatedAt;
         }
      }
   }

   public int hashCode() {
      // Uses the same multiply-by-31 chain and long folding as TimerEntity, in the field order
      // that equals uses; the boolean adds 1 or 0.
      int result = ((this.id * 31 + this.currentIndexOfRunningTimer) * 31 + this.position) * 31;
      long timeStarted = this.playInSequenceTimeStarted;
      long timeToEnd = this.playInSequenceTimeToEnd;
      long totalTime = this.totalTimeToRan;
      result = (this.name.hashCode() + (((result + (int)(timeStarted ^ timeStarted >>> 32)) * 31 + (int)(timeToEnd ^ timeToEnd >>> 32)) * 31 + (int)(totalTime ^ totalTime >>> 32)) * 31) * 31;
      result = (result + (this.playInSequence ? 1 : 0)) * 31;
      result = (this.state.hashCode() + result) * 31;
      result = (this.timerModifiability.hashCode() + result) * 31;
      // The list hash is built from each contained timer's hash, so editing any timer in the list
      // changes this manager's hash and can strand it in a hash-based collection.
      result = (this.timers.hashCode() + result) * 31;
      long createdAt = this.createdAt;
      long updatedAt = this.updatedAt;
      return (result + (int)(createdAt ^ createdAt >>> 32)) * 31 + (int)(updatedAt ^ updatedAt >>> 32);
   }

   public String toString() {
      // Prints timers through the list's toString, which includes each TimerEntity's own toString.
      return "TimerManagerEntity(id=" + this.id + ", currentIndexOfRunningTimer=" + this.currentIndexOfRunningTimer + ", position=" + this.position + ", playInSequenceTimeStarted=" + this.playInSequenceTimeStarted + ", playInSequenceTimeToEnd=" + this.playInSequenceTimeToEnd + ", totalTimeToRan=" + this.totalTimeToRan + ", name=" + this.name + ", playInSequence=" + this.playInSequence + ", state=" + this.state + ", timerModifiability=" + this.timerModifiability + ", timers=" + this.timers + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
   }

   /**
    * Leaves the three working offsets at 0; name, state and timerModifiability must be non-null.
    */
   public TimerManagerEntity(int id, int currentIndexOfRunningTimer, int position, long playInSequenceTimeStarted, long playInSequenceTimeToEnd, long totalTimeToRan, String name, boolean playInSequence, TimerState state, Modifiability timerModifiability, ArrayList<TimerEntity> timers, long createdAt, long updatedAt) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(timerModifiability, "timerModifiability");
      this.id = id;
      this.currentIndexOfRunningTimer = currentIndexOfRunningTimer;
      this.position = position;
      this.playInSequenceTimeStarted = playInSequenceTimeStarted;
      this.playInSequenceTimeToEnd = playInSequenceTimeToEnd;
      this.totalTimeToRan = totalTimeToRan;
      this.name = name;
      this.playInSequence = playInSequence;
      this.state = state;
      this.timerModifiability = timerModifiability;
      this.timers = timers;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
   }
}

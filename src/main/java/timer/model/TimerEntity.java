/*
 * Holds one timer's stored data in mutable public fields, with value-style equals, hashCode and
 * toString that cover all fourteen fields. The constructor rejects null for name, modifiability,
 * state and hourReach, and hashCode then dereferences each of these.
 */
package timer.model;

import app.pomodoro.time.BaseModel;
import app.pomodoro.time.HourReach;

import kotlin.jvm.internal.Intrinsics;

public final class TimerEntity extends BaseModel {
   public int id;
   public int timerManagerId;
   public int color;
   public int position;
   public long timeToRan;
   public long timeToEnd;
   public long timeStarted;
   public long timeRan;
   public String name;
   public Modifiability timerModifiability;
   public TimerState state;
   public HourReach hourReach;
   public long createdAt;
   public long updatedAt;

   @Override
   public long getTimeRan() {
      return this.timeRan;
   }

   public final boolean isStopped() {
      // Only STOP counts; a timer in PAUSE is not stopped.
      return this.state == TimerState.STOP;
   }

   public final void setTimerModifiability(Modifiability modifiability) {
      // Keeps the constructor's non-null rule for this field, which hashCode dereferences.
      Intrinsics.checkNotNullParameter(modifiability, "modifiability");
      this.timerModifiability = modifiability;
   }

   /**
    * Compares every field in turn: enums and hourReach by reference, name by value through
    * Intrinsics.areEqual. All fields are mutable and take part here and in hashCode, so changing
    * one while the entity sits in a hash set or map makes it unreachable there.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimerEntity)) {
         return false;
      } else {
         TimerEntity entity = (TimerEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (this.timerManagerId != entity.timerManagerId) {
            return false;
         } else if (this.color != entity.color) {
            return false;
         } else if (this.position != entity.position) {
            return false;
         } else if (this.timeToRan != entity.timeToRan) {
            return false;
         } else if (this.timeToEnd != entity.timeToEnd) {
            return false;
         } else if (this.timeStarted != entity.timeStarted) {
            return false;
         } else if (this.timeRan != entity.timeRan) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (this.timerModifiability != entity.timerModifiability) {
            return false;
         } else if (this.state != entity.state) {
            return false;
         } else if (this.hourReach != entity.hourReach) {
            return false;
         } else if (this.createdAt != entity.createdAt) {
            return false;
         } else {
            return this.updatedAt == entity.updatedAt;
         }
      }
   }

   public int hashCode() {
      int result = this.id;
      result = (result * 31 + this.timerManagerId) * 31 + this.color;
      result = result * 31 + this.position;
      long timeToRan = this.timeToRan;
      long timeToEnd = this.timeToEnd;
      long timeStarted = this.timeStarted;
      long timeRan = this.timeRan;
      // Each long is folded to an int as (int)(v ^ v >>> 32): for timeRan 0x100000002 the high
      // word 1 is XORed in, giving 3. Widening to long and casting back yields the same bits as
      // plain int arithmetic with overflow.
      long hash = (long)((((result * 31 + (int)(timeToRan ^ timeToRan >>> 32)) * 31 + (int)(timeToEnd ^ timeToEnd >>> 32)) * 31 + (int)(timeStarted ^ timeStarted >>> 32)) * 31 + (int)(timeRan ^ timeRan >>> 32)) * 31;
      // result is reused here for the name hash, which the next line adds to the accumulated
      // value.
      result = this.name.hashCode();
      result = (int)hash + result;
      result = result * 31 + this.timerModifiability.hashCode();
      result = result * 31 + this.state.hashCode();
      result = result * 31 + this.hourReach.hashCode();
      long createdAt = this.createdAt;
      hash = (long)(result * 31 + (int)(createdAt ^ createdAt >>> 32)) * 31;
      long updatedAt = this.updatedAt;
      return (int)hash + (int)(updatedAt ^ updatedAt >>> 32);
   }

   public String toString() {
      // Lists fields in declaration order, as in TimerEntity(id=1, timerManagerId=2, ...).
      return "TimerEntity(id=" + this.id + ", timerManagerId=" + this.timerManagerId + ", color=" + this.color + ", position=" + this.position + ", timeToRan=" + this.timeToRan + ", timeToEnd=" + this.timeToEnd + ", timeStarted=" + this.timeStarted + ", timeRan=" + this.timeRan + ", name=" + this.name + ", timerModifiability=" + this.timerModifiability + ", state=" + this.state + ", hourReach=" + this.hourReach + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
   }

   public TimerEntity(int id, int timerManagerId, int color, int position, long timeToRan, long timeToEnd, long timeStarted, long timeRan, String name, Modifiability timerModifiability, TimerState state, HourReach hourReach, long createdAt, long updatedAt) {
      // The checks throw before any field is assigned, so a null argument never yields an entity.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(timerModifiability, "timerModifiability");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(hourReach, "hourReach");
      this.id = id;
      this.timerManagerId = timerManagerId;
      this.color = color;
      this.position = position;
      this.timeToRan = timeToRan;
      this.timeToEnd = timeToEnd;
      this.timeStarted = timeStarted;
      this.timeRan = timeRan;
      this.name = name;
      this.timerModifiability = timerModifiability;
      this.state = state;
      this.hourReach = hourReach;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
   }
}

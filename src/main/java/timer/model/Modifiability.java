/*
 * Two-state setting held as timerModifiability on timers and timer managers.
 */
package timer.model;

public enum Modifiability {
   MODIFIABLE,
   UNMODIFIABLE;
}

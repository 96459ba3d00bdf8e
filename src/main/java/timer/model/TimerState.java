/*
 * Three timer run states, each holding a fixed label of the form TimerState.NAME.
 */
package timer.model;

public enum TimerState {
   START("TimerState.START"),
   PAUSE("TimerState.PAUSE"),
   STOP("TimerState.STOP");

   public final String label;

   private TimerState(String label) {
      this.label = label;
   }
}

/*
 * Three stopwatch states held in StopwatchEntity.state.
 */
package stopwatch.data;

public enum StopwatchState {
    START, PAUSE, STOP
}

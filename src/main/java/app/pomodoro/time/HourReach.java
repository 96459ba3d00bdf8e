/*
 * Two buckets for durations below 24 hours or at least 24 hours.
 */
package app.pomodoro.time;

public enum HourReach {
	BELOW_24_HOURS,
	ABOVE_OR_EQUAL_24_HOURS;
}

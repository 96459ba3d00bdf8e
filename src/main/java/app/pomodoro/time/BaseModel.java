/*
 * Adds cached display strings on top of the TimeSpan formatters, with subclasses supplying the
 * elapsed time through getTimeRan. The setters must run before the matching getters, which
 * otherwise return null. Each setter call also overwrites the inherited hours, minutes and seconds
 * fields.
 */
package app.pomodoro.time;

import java.util.concurrent.TimeUnit;

public abstract class BaseModel extends TimeSpan {

	public abstract long getTimeRan();

	public String timeRanFormatted;

	public String timeFormatted;
	public String timeFormattedLabeled;

	public final void setFormattedTimes(long timeToFormat) {
		var clock = formatClock(timeToFormat);
		this.timeFormatted = clock;
		var duration = formatDuration(timeToFormat);
		this.timeFormattedLabeled = duration;
	}

	public final void setTimeRanFormatted() {
		var clock = formatClock(getTimeRan());

		this.timeRanFormatted = clock;
	}

	public final String getTimeFormatted() {
		return this.timeFormatted;
	}

	public final String getTimeFormattedLabeled() {
		return this.timeFormattedLabeled;
	}

	public final String getTimeRanFormatted() {
		return this.timeRanFormatted;
	}

	/**
	 * The check is strict, so exactly 86,400,000 ms returns false.
	 */
	public final boolean isOver24Hours() {
		return (getTimeRan() > TimeUnit.DAYS.toMillis(1));
	}
}

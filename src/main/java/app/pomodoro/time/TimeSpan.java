/*
 * Converts a millisecond count into clock-style and labeled strings. splitTime writes hours,
 * minutes, seconds and hundredths into public fields. formatClock and formatDuration call it first
 * and then read those fields through the padded and unpadded getters. Every call therefore
 * overwrites the values left by the previous one.
 */
package app.pomodoro.time;

import java.util.concurrent.TimeUnit;

public abstract class TimeSpan {
	public long hours;
	public long minutes;
	public long seconds;
	public long hundredths;

	public final String formatClock(long millis) {
		String hundredthsPadded;

		splitTime(millis);

		// From 24 hours on, the output is days:hours:minutes:seconds; for example 90,061,000 ms
		// splits into 25h 1m 1s and gives 01:01:01:01.
		if (hours >= 24) {
			StringBuilder sb = new StringBuilder();
			sb.append(getDaysPadded());
			sb.append(':');
			sb.append(getRemainingHoursPadded());
			sb.append(':');
			sb.append(getMinutesPadded());
			sb.append(':');
			sb.append(getSecondsPadded());
			return sb.toString();
		}

		// Between one and 24 hours, hundredths are dropped; 3,725,450 ms gives 01:02:05.
		if (hours >= 1) {
			StringBuilder sb = new StringBuilder();
			sb.append(getRemainingHoursPadded());
			sb.append(':');
			sb.append(getMinutesPadded());
			sb.append(':');
			sb.append(getSecondsPadded());
			return sb.toString();
		}
		// Below one hour, hundredths replace the hours part; 65,430 ms gives 1m 5s and hundredths
		// 43, so 01:05:43.
		StringBuilder sb = new StringBuilder();
		sb.append(getMinutesPadded());
		sb.append(':');
		sb.append(getSecondsPadded());
		sb.append(':');
		// hundredths ranges 0 to 99, so it is padded to two digits.
		if (hundredths < 10) {
			StringBuilder padded = new StringBuilder();

			padded.append('0');
			padded.append(hundredths);
			hundredthsPadded = padded.toString();
		} else {
			hundredthsPadded = String.valueOf(hundredths);
		}
		sb.append(hundredthsPadded);
		return sb.toString();
	}

	public final String formatDuration(long millis) {
		String secondsPart = "";
		splitTime(millis);
		// Zero parts are omitted after the days; for example 90,061,000 ms gives 1d1h1m1s and
		// 86,400,000 ms gives just 1d.
		if (hours >= 24) {
			String daysPart = getDays() + "d";
			// keep only the hours left over after the whole days
			long totalHours = hours;
			long hoursPerDay = 24;
			// Writes the leftover hours back into the field, so after this call getDays returns 0
			// until splitTime runs again.
			this.hours = totalHours - totalHours / hoursPerDay * hoursPerDay;

			StringBuilder sb = new StringBuilder(daysPart);
			sb.append(hours > 0 ? getRemainingHours() + "h" : "");
			sb.append(minutes > 0 ? minutes + "m" : "");
			sb.append(seconds > 0 ? seconds + "s" : secondsPart);
			return sb.toString();
		}
		StringBuilder sb;
		// The hours part is always printed here, so 3,600,000 ms gives 1h and 3,660,000 ms gives
		// 1h1m.
		if (hours >= 1) {
			sb = new StringBuilder();
			sb.append(getRemainingHours());
			sb.append('h');
			sb.append(minutes > 0 ? minutes + "m" : "");
			if (seconds > 0) {
				secondsPart = seconds + "s";
			}
			sb.append(secondsPart);
		} else {
			sb = new StringBuilder();
			// Under a minute, seconds are printed even when zero, so 0 ms gives 0s; from a minute
			// on, zero seconds are left out, so 120,000 ms gives 2m.
			if (minutes < 1) {
				sb.append(seconds);
				sb.append('s');
			} else {
				sb.append(minutes);
				sb.append('m');
				if (seconds > 0) {
					secondsPart = seconds + "s";
				}
				sb.append(secondsPart);
			}
		}
		return sb.toString();
	}

	public final String getMinutesPadded() {
		return ((minutes < 10) ? new StringBuilder().append('0').append(minutes).toString() : String.valueOf(minutes));
	}

	public final String getSecondsPadded() {
		return ((seconds < 10) ? new StringBuilder().append('0').append(seconds).toString() : String.valueOf(seconds));
	}

	/**
	 * Hours are not capped at 24. hundredths is the leftover milliseconds divided by 10, from 0 to 99.
	 * For example, 3,725,450 ms gives 1h, 2m, 5s and hundredths 45.
	 */
	public final void splitTime(long millis) {
		hours = TimeUnit.MILLISECONDS.toHours(millis);
		long afterHours = millis - TimeUnit.HOURS.toMillis(hours);
		minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours);
		long afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes);
		seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes);
		hundredths = (afterMinutes - TimeUnit.SECONDS.toMillis(seconds)) / 10;
	}

	public final long getDays() {
		return hours / 24L;
	}

	public final String getDaysPadded() {
		return ((getDays() < 10L) ? new StringBuilder().append('0').append((int) getDays()).toString() : String.valueOf(getDays()));
	}

	public final long getRemainingHours() {
		// Hours modulo 24; for example 49 hours leaves 1.
		return hours - 24L * (hours / 24L);
	}

	public final String getRemainingHoursPadded() {
		return ((getRemainingHours() < 10L) ? new StringBuilder().append('0').append(getRemainingHours()).toString() : String.valueOf(getRemainingHours()));
	}
}

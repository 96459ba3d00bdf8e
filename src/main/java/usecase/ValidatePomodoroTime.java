package usecase;

/** Checks the minutes typed for a work and a break item (app.dispatch.PomodoroMapper kind 8). */
public final class ValidatePomodoroTime {
    public static final class Params {
        /**
         * Raw typed text, so empty or non-numeric input arrives unparsed.
         */
        public final String focusMinutes;
        public final String breakMinutes;

        public Params(String focusMinutes, String breakMinutes) {
            this.focusMinutes = focusMinutes;
            this.breakMinutes = breakMinutes;
        }
    }
}

package timeinput;

/**
 * Steps the second field of the timer item editor by one; the stepping itself runs in
 * app.dispatch.PomodoroMapper.
 */
public final class TweakSecondCount {

    public TweakSecondCount() {
    }

    /** The typed text and the step direction (1 = down, 2 = up). */
    public static final class Input {
        public final String value;
        public final int direction;

        /**
         * tweakType becomes direction without a check; only 1 and 2 have a meaning, and the text
         * is kept as typed.
         */
        public Input(String value, int tweakType) {
            this.value = value;
            this.direction = tweakType;
        }
    }
}

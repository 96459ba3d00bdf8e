package usecase;

import android.support.v4.media.ViewModel;

public final class PomodoroStrings extends ViewModel {

    /**
     * Plain mutable pair of two strings; either may be null.
     */
    public static final class StringPair {
        public String first;
        public String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
